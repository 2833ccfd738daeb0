package com.galvavia.school.bean;

import java.io.Serializable;

/**
 * Clazz, Grade, Student and CheckTemplate do not implement Serializable, so those fields must be
 * null when this is serialized.
 */
public class CheckonInfo implements Serializable{


	public String id;

	/**
	 * 用户id
	 */
	public String uid;

	/**
	 * 规则id
	 */
	public String checkUid;

	/**
	 * 签到日期
	 */
	public String date;

	/**
	 * 签到类型
	 */
	public String checkType;

	/**
	 * 日常课程（3）
	 * 活动（1）
	 * 调课（2）
	 */
	public String sum;

	/**
	 * 班级
	 */
	public Clazz clazz;

	/**
	 * 年级
	 */
	public Grade grade;

	/**
	 * 班级id
	 */
	public String clazzId;

	/**
	 * 年级id
	 */
	public String gradeId;

	/**
	 * 发布教师
	 */
	public Student student;

	/**
	 * 打卡名称
	 */
	public String name;

	/**
	 * 打卡内容
	 */
	public String content;

	/**
	 * 打卡规则模板
	 */
	public CheckTemplate checkTemplate;

	/**
	 * 签到模板id
	 */
	public String tempId;

	/**
	 * 打卡时间
	 */
	public String begin1;
	/**
	 * begin1 to begin6 use the same names and order as the six CheckTemplate bounds.
	 */
	public String begin2;
	public String begin3;
	public String begin4;
	public String begin5;
	public String begin6;

	/**
	 * 上午统计
	 */
	public String count1;
	/**
	 * 下午统计
	 */
	public String count2;
	/**
	 * 夜间统计
	 */
	public String count3;
	/**
	 * 保留
	 */
	public String count4;
	/**
	 * 理论人数
	 */
	public String theoryCount;

	/**
	 * 实际人数
	 */
	public String count5;

	/**
	 * 应打卡人数
	 */
	public String count6;

	/**
	 * 图片
	 */
	public String image;
}
