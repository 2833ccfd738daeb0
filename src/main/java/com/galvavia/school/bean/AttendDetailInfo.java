/*
 * Links a person's name to their morning, afternoon and night attendance counts.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class AttendDetailInfo implements Serializable {
	/**
	 * 名字
	 */
	public String name;
	/**
	 * 当前数据
	 */
	public AttendAbnormalInfo dataInfo;
}
