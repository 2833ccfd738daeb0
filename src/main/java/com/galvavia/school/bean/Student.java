/*
 * A student's id and name pair, used by the student field of CheckonInfo.
 */
package com.galvavia.school.bean;

public class Student {
	public String id;
	public String name;
}
