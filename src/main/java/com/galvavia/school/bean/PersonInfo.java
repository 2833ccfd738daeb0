/*
 * A person's name, address and email, all held as strings.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class PersonInfo implements Serializable {

	/**
	 * 名字
	 */
	public String name;

	/**
	 * 职位
	 */
	public String address;

	/**
	 * 邮箱
	 */
	public String email;
}
