/*
 * Both getters return the same /message/messageInfo/querySub address that
 * HomeAppCloudServerUrl.getHomeSlide builds, read from getAppServerUrl at each call.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class SchedubleAppServerUrl extends BaseAppServerUrl {

    public static String getPERSON_SCHEDUBLE() {
        return getAppServerUrl() + "/message/messageInfo/querySub";
    }

    public static String getADD_SCHEDUBLE() {
        return getAppServerUrl() + "/message/messageInfo/querySub";
    }


}
