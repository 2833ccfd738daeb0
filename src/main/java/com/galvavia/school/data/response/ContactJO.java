/*
 * Groups response shapes for contact queries: each nested class pairs an int count with a data
 * list of either members or colleague groups.
 */
package com.galvavia.school.data.response;

import com.galvavia.school.bean.ColleagueGroupInfo;
import com.galvavia.school.bean.ContactMemberInfo;

import java.util.List;

public class ContactJO {

    public static class ContactMemberResult {
        public int count;
        public List<ContactMemberInfo> data;
    }

    public static class ColleagueResult{
        public int count;
        public List<ColleagueGroupInfo> data;
    }
}
