/*
 * One reader of a principal recommendation: name, user id and a pinyin initial.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class PrincipalRecommendationLookPersonInfo implements Serializable {

	/**
	 * 姓名
	 */
	public String name;

	/**
	 * userId
	 */
	public String userId;

	/**
	 * 首写字节
	 */
	public String pinyin;
}
