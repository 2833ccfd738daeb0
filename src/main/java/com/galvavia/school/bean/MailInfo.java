package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Sender and receiver are Employess objects, separate from empId and recState; fileCount is a
 * String.
 */
public class MailInfo implements Serializable{

	/**
	 * 类型
	 */
	public String type;

	/**
	 * id
	 */
	public String id;

	/**
	 * 人名字
	 */
	public String name;

	/*用户id*/
	public String empId;

	/*收件人id*/
	public String recState;

	/*创建时间*/
	public String createDate;

	/*文件总数*/
	public String fileCount;

	/*邮件内容*/
	public String content;

	/*邮件标题*/
	public String title;

	/*头像*/
	public String avatar;

	/*发件人*/
	public Employess employees;

	/*收件人*/
	public Employess recEmp;

	/*附件*/
	public List<NoticeFileInfo> mailFiles;
}
