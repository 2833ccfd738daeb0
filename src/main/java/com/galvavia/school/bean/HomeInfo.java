/*
 * A home-page item with a title and ids, an int image reference or a network image url, and a
 * start flag.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class HomeInfo implements Serializable {


	/**
	 * 描述及title
	 */
	public String title;

	/**
	 * 主键id
	 */
	public String id;

	public String uid;
	/**
	 * 首页图片
	 */
	public int image;

	/**
	 * 首页图片网络连接
	 */
	public String img;

	public boolean isStart;

}
