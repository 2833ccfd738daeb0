/*
 * Data for editing a school calendar event: date, title, place, content and time point, with hosts
 * picked as ChooseReceiverInfo entries and a school id.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolCalendarUpdateInfo implements Serializable{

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

    /**
     * 主持人
     */
    public List<ChooseReceiverInfo> master;

    public String timePoint;

    public String schId;
}
