/*
 * Builds report-message endpoint addresses from getAppServerUrl at call time, mostly under
 * /information.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class ReportMessageAppServerUrl extends BaseAppServerUrl {

    /**
     * getReportMessageHistory and getReportMessageWeiTianXie return the same queryNoWriteTablePush
     * address.
     */
    public static String getReportMessageHistory() { //历史
        return getAppServerUrl() + "/information/queryNoWriteTablePush";
    }

    public static String getReportMessageWeiTianXie() {  //未填写
        return getAppServerUrl() + "/information/queryNoWriteTablePush";
    }

    /**
     * The filled-in view uses queryAllowLookInformation, a different path from the unfilled
     * queryNoWriteTablePush.
     */
    public static String getReportMessageHaveReceive() {  //已填写
        return getAppServerUrl() + "/information/queryAllowLookInformation";
    }

    public static String getReportMessageAdd() {  //补填
        return getAppServerUrl() + "/information/queryJustOverdueTablePush";
    }

    /**
     * Only this getter sits outside /information.
     */
    public static String getReportMessageAmended() {  //修改报表
        return getAppServerUrl() + "/reportmessageAmended";
    }

    /**
     * Both Handed getters return queryTablePushListByInformationUuid, so the URL alone does not
     * separate submitted from unsubmitted.
     */
    public static String getRepoetMessageHandedhave() {  //已填写下级 已上交
        return getAppServerUrl() + "/information/queryTablePushListByInformationUuid";
    }

    public static String getRepoetMessageHandedno() {  //已填写下级 允许未上交
        return getAppServerUrl() + "/information/queryTablePushListByInformationUuid";
    }
}
