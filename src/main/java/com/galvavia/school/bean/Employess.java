/*
 * An employee's id, name and sex, with sex coded as a string.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class Employess implements Serializable {

	/**
	 * id
	 */
	public String id;

	/**
	 * 姓名
	 */
	public String name;

	/**
	 * 男 0 女是 1
	 */
	public String sex;
}
