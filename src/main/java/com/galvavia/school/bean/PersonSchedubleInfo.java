/*
 * One personal schedule entry for a user: id, date, title, content, and start and end times, all
 * stored as strings.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class PersonSchedubleInfo implements Serializable{

	/**
     * id
     */
	public String id;

    /**
     * 日期
     */
	public String date;

    /**
     * 标题
     */
	public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 开始时间
     */
    public String start;

    /**
     * 结束时间
     */
    public String end;
}
