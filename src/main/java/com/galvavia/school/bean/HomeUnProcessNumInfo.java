/*
 * Counts of unhandled announcements and documents; both are ints, so they start at 0.
 */
package com.galvavia.school.bean;

public class HomeUnProcessNumInfo {
	/**
	 * 未处理公告
	 */
	public int noticeNum;
	/**
	 * 未处理公文
	 */
	public int docNum;
}
