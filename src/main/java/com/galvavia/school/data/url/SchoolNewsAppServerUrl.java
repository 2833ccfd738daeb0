/*
 * Builds the school and department news endpoint URLs, each getter appending a fixed /message path
 * to a fresh getAppServerUrl() call. News lists, details, review lists and review status changes
 * sit under /message/messageInfo, while column lists sit under /message/column.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class SchoolNewsAppServerUrl extends BaseAppServerUrl {

    /**
     * 校园新闻
     */
    public static String getSCHOOL_NEWS() {
        return getAppServerUrl()+"/message/messageInfo/query";
    }

    /**
     * 部门新闻
     */
    public static String getDEPARTMENT_NEWS() {
        return getAppServerUrl()+"/message/column/queryInternalList";
    }

    /**
     * 校园新闻专栏
     */
    public static String getSCHOOL_NEWS_COLUMN() {
        // This getter and the next two return the identical column list URL, so whatever separates
        // school columns, department columns and second-level columns has to travel in the
        // request, not the path.
        return getAppServerUrl()+"/message/column/queryList";
    }

    /**
     * 部门新闻专栏
     */
    public static String getDEPARTMENT_NEWS_COLUMN() {
        return getAppServerUrl()+"/message/column/queryList";
    }

    /**
     * 校园新闻中专栏二级目录
     */
    public static String getSCHOOL_NEWS_COLUMN_TWO() {
        return getAppServerUrl()+"/message/column/queryList";
    }

    /**
     * 校园新闻 详情
     */
    public static String getSCHOOL_NEWS_DETAILS() {
        return getAppServerUrl()+"/message/messageInfo/queryDetail";
    }

    /**
     * 校园新闻 审核列表
     */
    public static String getCHECK_SCHOOL_NEWS_LIST() {
        return getAppServerUrl()+"/message/messageInfo/queryMesSub";
    }

    /**
     * 校园新闻 审核
     */
    public static String getCHECK_SCHOOL_NEWS() {
        // The review action goes to updateSta, a status update, while the list of items to review
        // comes from queryMesSub above.
        return getAppServerUrl()+"/message/messageInfo/updateSta";
    }


}
