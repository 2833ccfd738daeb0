/*
 * Builds agenda event endpoint addresses (add, per-day query, update, delete) from
 * getAppServerUrl, which is read on each call, so base changes apply immediately.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class PersonSchedubleAppServerUrl extends BaseAppServerUrl {

    public static String getADD_CHEDUBLE() {
        return getAppServerUrl() + "/agenda/addEvent";
    }

    public static String getCHEDUBLE_LIST() {
        return getAppServerUrl() + "/agenda/queryEventsOnDay";
    }

    public static String getUPDAT_EEVENT() {
        return getAppServerUrl() + "/agenda/updateEvent";
    }

    public static String getDELETE_EVENT() {
        return getAppServerUrl() + "/agenda/deleteEvent";
    }


}
