/*
 * A named group of members with a checked flag that starts false.
 */
package com.galvavia.school.bean;

import java.util.List;

public class FlockGroupInfo {
	public String groupName;
	public List<FlockMemberInfo> members;
	public boolean isChecked = false;
}
