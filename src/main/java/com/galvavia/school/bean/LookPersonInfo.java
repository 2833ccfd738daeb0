/*
 * A reader shown in a list: name, id and a pinyin initial key.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class LookPersonInfo implements Serializable {

	/**
	 * 姓名
	 */
	public String name;

	/**
	 * id
	 */
	public String id;

	/**
	 * 首写字节
	 */
	public String pinyin;
}
