/*
 * Groups attendance counts into morning, afternoon and night, each held as an AttendCountInfo.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class AttendAbnormalInfo implements Serializable {
	/**
	 * 上午统计数据
	 */
	public AttendCountInfo morningInfo;
	/**
	 * 下午数据统计
	 */
	public AttendCountInfo afternoonInfo;
	/**
	 * 晚上统计数据
	 */
	public AttendCountInfo nightInfo;


}
