/*
 * Late, early-leave and missed clock-in counts for one period, stored as strings rather than
 * numbers.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class AttendCountInfo implements Serializable {
	/**
	 * 迟到统计
	 */
	public String lateCount;
	/**
	 * 早退统计
	 */
	public String leaveEarlyCount;
	/**
	 * 未打卡统计
	 */
	public String noClockCount;
}
