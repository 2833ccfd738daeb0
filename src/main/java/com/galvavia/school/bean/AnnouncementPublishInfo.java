/*
 * Holds a user uid and a title string used when publishing an announcement.
 */
package com.galvavia.school.bean;

public class AnnouncementPublishInfo {

	/**
	 * 用户uid
	 */
	public String uid;
	/**
	 * 收名人名称
	 */
	public String title;
}
