/*
 * Builds the school calendar endpoint URLs. Each getter appends a fixed /schcalendar path to a
 * fresh getAppServerUrl() call rather than a cached value, so a base B yields B +
 * "/schcalendar/queryList", and so on.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class SchoolCalendarAppServerUrl extends BaseAppServerUrl {
    /**
     * 校历
     */
    public static String getSCHOOL_CALENDAR() {
        return getAppServerUrl()+"/schcalendar/queryList";
    }

    /**
     * 校历
     */
    public static String getSCHOOL_CALENDAR_ALL() {
        return getAppServerUrl()+"/schcalendar/queryTermInfo";
    }

    /**
     * 校历详情
     */
    public static String getSCHOOL_CALENDAR_DETAILS() {
        return getAppServerUrl()+"/schcalendar/queryDetail";
    }

    /**
     * 发布校历
     */
    public static String getSCHOOL_CALENDAR_UPDATE_DETAILS() {
        // Returns the insert path, which its doc ties to publishing a calendar; changing an
        // existing one goes through the update path below.
        return getAppServerUrl()+"/schcalendar/insert";
    }

    /**
     * 修改校历
     */
    public static String getSCHOOL_CALENDAR_UPDATE() {
        return getAppServerUrl()+"/schcalendar/update";
    }

}
