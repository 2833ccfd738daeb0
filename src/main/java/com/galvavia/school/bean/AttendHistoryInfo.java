/*
 * Links a date to that day's morning, afternoon and night attendance counts.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class AttendHistoryInfo implements Serializable {
	/**
	 * 日期
	 */
	public String date;
	/**
	 * 当前数据
	 */
	public AttendAbnormalInfo dataInfo;
}
