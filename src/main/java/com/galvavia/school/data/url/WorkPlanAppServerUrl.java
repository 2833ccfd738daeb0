package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

/**
 * Received and sent lists share the /job/query/ prefix. Create and check are separate paths. The
 * base is read on each call.
 */
public class WorkPlanAppServerUrl extends BaseAppServerUrl {

    /**
     * 工作 工作计划 已接受 接口
     */
    public static String getACCEPTED() {
        return getAppServerUrl()+"/job/query/receive";
    }


    /**
     * 工作 工作计划 已发送 接口
     */
    public static String getSENT() {
        return getAppServerUrl()+"/job/query/send";
    }




    /**
     * 工作 工作计划 制定 接口
     */
    public static String getSET() {
        return getAppServerUrl()+"/job/create";
    }



    /**
     * 工作 工作计划详情 接口
     */
    public static String getWORK_PLAN_DETAILS() {
        return getAppServerUrl()+"/job/query/view";
    }

    /**
     * 工作 工作计划详情  处理审核接口
     */
    public static String getWORK_PLAN_DETAILS_DISPOSE() {
        return getAppServerUrl()+"/job/check";
    }

}
