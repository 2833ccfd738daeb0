/*
 * Describes one attendance exception: the person's name, class and actual clock-in time, all as
 * strings.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class AttendAbnormalDetailInfo implements Serializable {
	/**
	 * 班级
	 */
	public String className;
	/**
	 * 名字
	 */
	public String name;
	/**
	 * 实际打卡时间
	 */
	public String actualTime;
}
