/*
 * Builds mail endpoint addresses from getAppServerUrl at call time: three box queries, a detail
 * fetch and one insert path.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class MailAppServerUrl extends BaseAppServerUrl {

    public static String getMailOutBox() {
        return getAppServerUrl() + "/mail/mailInfo/send/query";
    }

    public static String getMailInBox() {
        return getAppServerUrl() + "/mail/mailInfo/rec/query";
    }

    public static String getMailDraft() {
        return getAppServerUrl() + "/mail/mailInfo/draft/query";
    }

    public static String getMAIL_DETAILS() {
        return getAppServerUrl() + "/mail/mailInfo/getDetail";
    }

    /**
     * getMailWrite, getTranspondWrite and getReplyWrite all return the same mail/mailInfo/insert
     * address, so the URL alone does not distinguish the three.
     */
    public static String getMailWrite() {
        return getAppServerUrl() + "/mail/mailInfo/insert";
    }

    public static String getTranspondWrite() {
        return getAppServerUrl() + "/mail/mailInfo/insert";
    }

    public static String getReplyWrite() {
        return getAppServerUrl() + "/mail/mailInfo/insert";
    }
}
