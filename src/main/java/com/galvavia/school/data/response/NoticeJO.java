/*
 * Response shape splitting LookPersonInfo entries into looked and unlooked lists.
 */
package com.galvavia.school.data.response;

import com.galvavia.school.bean.LookPersonInfo;

import java.util.ArrayList;

public class NoticeJO {

    public static class LookPersonResult {
        public ArrayList<LookPersonInfo> looked;
        public ArrayList<LookPersonInfo> unlooked;
    }
}
