/*
 * One person's attendance on a date, with a separate list of required-time versus actual-time
 * entries for each of morning, afternoon and night.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.List;

public class AttendPersonInfo implements Serializable {
	/**
	 * 姓名
	 */
	public String name;

	/**
	 * 上午列表数据
	 */
	public List<AttendPersonTimeInfo> morningInfo;
	/**
	 * 下午列表数据
	 */
	public List<AttendPersonTimeInfo> afternoonInfo;
	/**
	 * 夜间列表数据
	 */
	public List<AttendPersonTimeInfo> nightInfo;

	/**
	 * 日期
	 */
	public String date;
}
