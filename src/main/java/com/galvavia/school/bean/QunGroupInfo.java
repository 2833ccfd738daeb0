/*
 * A named group with its group id, member list, member count string and a checked flag that
 * defaults to false.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.List;

public class QunGroupInfo implements Serializable{
	public String id;
	public String name;
	public String groupId;

	public List<QunMemberInfo> listPerson;
	public boolean isChecked = false;

	public String count;
}
