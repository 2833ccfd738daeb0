/*
 * A contact home-list entry with id, pinyin, name, a type string and a selection flag that starts
 * false.
 */
package com.galvavia.school.bean;

public class ContactHomeMemberInfo {
	public static final String COLLEAGUE_MEMBER = "emp";
	public static final String GROUP_MEMBER = "group";
	public boolean isSelected = false;
	public String id;

	public String pinyin;

	public String name;
	public String type;
}
