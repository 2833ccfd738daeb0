/*
 * Builds the duty-plan endpoint URLs, each getter appending a fixed /arrDuty path to a fresh
 * getAppServerUrl() call. Management uses queryDuty and queryDutyDetail. The viewing side uses the
 * statistical list and its details plus a per-person detail. insertDuty and updateDuty publish and
 * modify a plan.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class WatchPlanAppServerUrl extends BaseAppServerUrl {

    /**
     * 值班计划管理 列表
     */
    public static String getWatchPlan() {
        return getAppServerUrl()+"/arrDuty/queryDuty";
    }


    /**
     * 值班计划管理 详情
     */
    public static String getWatchPlanDetails() {
        return getAppServerUrl()+"/arrDuty/queryDutyDetail";
    }



    /**
     * 值班计划管理 查看 列表
     */
    public static String getWatchPlanSee() {
        // The viewing list reads statistics from queryStatistical rather than the duty list that
        // management uses.
        return getAppServerUrl()+"/arrDuty/queryStatistical";
    }


    /**
     * 值班计划管理 查看 详情
     */
    public static String getWatchPlanSeeDetails() {
        return getAppServerUrl()+"/arrDuty/queryStatisticalDetails";
    }

    /**
     * 值班计划管理 查看 个人详情
     */
    public static String getQUERY_PERSON_DETAIL() {
        return getAppServerUrl()+"/arrDuty/queryDetailPerson";
    }

    /**
     * 值班计划发布
     */
    public static String getWatchPlanPublish() {
        return getAppServerUrl()+"/arrDuty/insertDuty";
    }

    /**
     * 值班计划修改
     */
    public static String getWatchPlanModify() {
        return getAppServerUrl()+"/arrDuty/updateDuty";
    }
}
