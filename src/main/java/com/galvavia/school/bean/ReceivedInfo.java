/*
 * Data for a received document: attachments, receivers, title, unit, dates, class, secrecy and
 * time-limit values, sender, content, keywords and remarks. The accessory and contributions fields
 * stay as raw fastjson arrays. The priorities field is an Integer that stays null when unset.
 */
package com.galvavia.school.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class ReceivedInfo {


	/*接受id*/
	 public  List<OfficeFileInfo> files;
	/*接受文件id*/
	public List<ChooseReceiverInfo> choice_ids;
	/*发送标识*/
	public List<ChooseReceiverInfo> personIds;
	/**
	 * 机密程度
	 */
	public String confidentiality;


	public String fileName;
	public String title;
	/**
	 * 单位
	 */
	public String unit;
	public String startDate;
	public String endDate;
	public String className;
	/**
	 * 密级
	 */
	public String priority;
	/**
	 * 时限
	 */
    public Integer priorities;
	public String classId;
	public String empId;
	public String content;
    public String receivedType;

	public JSONArray accessory;

	/**
	 * 主题词
	 */
	public String symbol;

	public JSONArray contributions;
	public String remark;

	public String address;
	public String presentation;
}
