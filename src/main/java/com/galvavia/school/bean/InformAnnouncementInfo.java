/*
 * One announcement row: id, title, time, attachment, read and handled markers, long-press type,
 * publisher, and a uid used to load its content. Every field is a string, including the markers.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class InformAnnouncementInfo implements Serializable{
	
	/**
	 * 公告id
	 */
	public String id;
	
	/**
	 * 公告标题
	 */
	public String title;
	
	/**
	 * 公告时间
	 */
	public String time;
	
	/**
	 * 是否有附件
	 */
	public String isHasFile;
	
	/**
	 * 是否已阅读
	 */
	public String isOur;
	
	/**
	 * 是否已处理
	 */
	public String islooked;
	
	/**
	 * 长按标识
	 */
	public String type;
	
	/**
	 * 往期公告标识
	 * 1为往期公告,0或null为最新公告
	 */
	public String dept;
	
	/**
	 * 发布人（往期公告）
	 */
	public String publishPerson;

	/**
	 * 添加uid用于获取内容，同步过程
	 */
	public String uid;
	
	
}
