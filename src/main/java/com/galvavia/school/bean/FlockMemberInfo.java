/*
 * A group member known only by name.
 */
package com.galvavia.school.bean;

public class FlockMemberInfo {
	public String name;
}
