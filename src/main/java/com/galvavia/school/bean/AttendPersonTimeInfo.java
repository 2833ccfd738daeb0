/*
 * One clock-in slot: required time, actual time and an Integer exception type that stays null when
 * unset.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class AttendPersonTimeInfo implements Serializable {
	/**
	 * 规定时间
	 */
	public String ruleTime;
	/**
	 * 实际打卡时间
	 */
	public String actualTime;

	/**
	 * 当前异常类型
	 */
	public Integer abnormalType;
}
