/*
 * A principal recommendation post: ids, date, title, author name, content, read and unread counts,
 * start and end times, creator, btn value, read and attachment markers, and the attached files.
 */
package com.galvavia.school.bean;

import java.util.List;

public class PrincipalRecomendInfo {

    /**
     * id
     */
    public String id;
	/**
	 * 日期
	 */
	public String dateTime;

    /**
     * 内容
     */
    public String title;

    /**
     * 名字
     */
    public String name;

    /**
     * 内容
     */
    public String content;

    /**
     * 未阅人数
     */
    public String unlook;

    public String looked;


	public String uid;
	public String btn;
	public String starttime;
	public String endtime;
	public String creator;
	public String isLooked;
	public String isHasFile;

    /*附件*/
    public List<NoticeFileInfo> fileList;
}
