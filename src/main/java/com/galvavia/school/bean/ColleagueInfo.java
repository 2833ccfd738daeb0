/*
 * A colleague's name, id, phone and avatar, plus a selection flag that defaults to false.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class ColleagueInfo implements Serializable {

	/**
	 * 名字
	 */
	public String name;

	/**
	 * id
	 */
	public String id;

	/**
	 * 电话
	 */
	public String phone;

	public boolean isSelected;

	public String avatar;


}
