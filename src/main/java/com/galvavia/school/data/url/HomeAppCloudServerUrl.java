/*
 * Home-screen menu addresses on the cloud base, plus a slide address on the app base.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

//首页请求地址
public class HomeAppCloudServerUrl extends BaseAppServerUrl {

    /**
     * Computed once at class initialization, so a later setCloudServerUrl does not change these
     * three.
     */
    public static String HAVE_STARTED_HOME_LIST = getCloudServerUrl() + "/menu/queryMenu";
    public static String START_HOME_APPLY = getCloudServerUrl() + "/menu/enable";
    public static String STOP_HOME_APPLY = getCloudServerUrl() + "/menu/disable";

    public static String getHomeSlide() {
        return getAppServerUrl() + "/message/messageInfo/querySub";
    }


}
