/*
 * Bundles the group list together with the list of all group members.
 */
package com.galvavia.school.bean;

import java.util.List;

public class ParentDataInfo {

    /**
     * 群组列表
     */
    public List<QunInfo> groupList;

    /**
     * 群组人员列表
     */
   public List<ContactMemberInfo> groupAllPerson;
}
