/*
 * One school news article: title and subtitle, content text, ids, creation time, cover image and
 * content image list. It also holds the read count, a string deciding whether details show, an
 * HTML page url and a share summary.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolNewsInfo implements Serializable {

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 副标题
	 */
	public String name;

	/**
	 * 内容介绍
	 */
	public String content;

	/**
	 * id
	 */
	public String id;

	/**
	 * 物理id
	 */
	public String uid;

	/**
	 * 时间
	 */
	public String createDate;

	/**
	 * 封面图片
	 */
	public String image;

	/**
	 * 内容图片
	 */
	public List<String> img;

    /**
     * 阅读量
     */
    public String readCount;

    /**
     * 是否显示详情进行判断
     */
    public String isopen;

	/**
	 * htmlUrl
	 */
	public String htmlUrl;

	/**
	 * 文章摘要
	 */
	public String shareContent;
}
