package com.galvavia.school.bean;

import java.io.Serializable;

/**
 * Compare state with "1".equals(state); parse count before arithmetic; image reads 0 when unset.
 */
public class HomeListInfo implements Serializable {

	public String uid;
	/**
	 * 首页列表名称
	 */
	public String name;

	/**
	 * 图标
	 */
	public int image;
	public String icon;

	/**
	 * 判断软引用词条
	 */
	public String identifier;


	/**
	 * 查询条件
	 */
	public String option;

	/**
	 * 简介
	 */
	public String abstracts;

	/**
	 * 内容
	 */
	public String content;

	/**
	 * 文档状态 数字 1为已处理
	 */
	public String state;

	public String id;

	/**
	 * 消息个数
	 */
	public String count;

}
