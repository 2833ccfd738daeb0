/*
 * A group chat entry with display data, message-receiving settings, the user's name in the group
 * and user id. The user's role comes from state. Each of the three role checks tests one exact
 * code, so at most one is true, and a null or unknown state makes all three false.
 */
package com.galvavia.school.bean;

public class QunInfo {
	public String id;
	public String name;
	public String head;
	public String state;
	public String remark;
	public boolean isSelected;
	public String groupNumber;
	public boolean isChecked;
	public String isLook;
	public String count;

	public Integer recieveMsg;

	public Integer recieveShortMsg;

    /**
     * 用户在群聊中的名字
     */
	public String user;

	/**
	 * 用户id
	 */
	public String userId;

	/***
	 * 是否为群主
	 * @return false：不是群主
	 */
	public boolean isMaster() { return "0".equals(state); }


	/**
	 * 是否为管理者
	 * @return false：不是管理者
	 */
	public boolean isManager() { return "1".equals(state); }


	/**
	 * 是否为普通成员
	 * @return false：不是普通成员
	 */
	public boolean isNormal() { return "2".equals(state); }


}
