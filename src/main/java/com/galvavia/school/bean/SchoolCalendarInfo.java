/*
 * One school calendar event: date, title, place, content, time point, date time and week strings,
 * masterShowContent text, and the list of hosting employees.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SchoolCalendarInfo implements Serializable{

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
     * 地址
     */
    public String addr;

    /**
     * 内容
     */
    public String content;

    public String masterShowContent;

    public String timePoint;

    public String dateTime;

    public String week;

    /**
     * 主持人
     */
    public ArrayList<Employess> master;
}
