/*
 * Plain data holder pairing a contact's name and phone with the name of the contacts list it is
 * added to.
 */
package com.galvavia.school.bean;

public class AddContactsListInfo {

	/**
	 * 名字
	 */
	public String name;

	/**
	 * 电话号码
	 */
	public String phone;

	/**
	 * 通讯录名字
	 */
	public String addcontactslistName;
}
