/*
 * Returns relative announcement endpoint paths under announcementsController; none has a base
 * prepended, so callers must join them to one.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class InformAnnouncementAppServerUrl extends BaseAppServerUrl {

    public static String getINFORMANNOUNCEMENT() {
        return "announcementsController/queryAnnouncements";
    }

    public static String getANNOUNCEMENTPUBLISH() {
        return "announcementsController/insertAnnouncements";
    }

    /**
     * The detail lookup by id and the per-person detail query are separate endpoints.
     */
    public static String getANNOUNCEMENTDETAILS() {
        return "announcementsController/queryAnnouncementsById";
    }

    public static String getQUERY_PERSON_DETAIL() {
        return "announcementsController/queryPersonDetail";
    }

}
