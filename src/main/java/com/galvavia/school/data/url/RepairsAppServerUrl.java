/*
 * Builds repair-request endpoint addresses under /repairs from getAppServerUrl at call time,
 * covering listing, type lookup, detail, insert, complaint, transfer, appraisal, process and
 * statistics.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class RepairsAppServerUrl extends BaseAppServerUrl {

    /**
     * The all, mine and received list getters return the identical queryMyRepairs address, so the
     * URL alone does not separate those three lists.
     */
    public static String getALL_REPAIRS_LIST() {
        return getAppServerUrl() + "/repairs/queryMyRepairs";
    }

    public static String getMY_REPAIRS_LIST() {
        return getAppServerUrl() + "/repairs/queryMyRepairs";
    }

    public static String getMY_RECEIVED_REPAIRS_LIST() {
        return getAppServerUrl() + "/repairs/queryMyRepairs";
    }

    public static String getREPAIRS_ADD_INFO() {
        return getAppServerUrl() + "/repairs/queryRepairsType";
    }

    public static String getREPAIRS_DETAILS() {
        return getAppServerUrl() + "/repairs/queryRepairsDetail";
    }

    public static String getREPAIRS_ADD() {
        return getAppServerUrl() + "/repairs/insertRepairs";
    }

    public static String getREPAIRS_COMPLAINT() {
        return getAppServerUrl() + "/repairs/repairsComplaint";
    }

    public static String getREPAIRS_TRANSFERRED() {
        return getAppServerUrl() + "/repairs/repairsTransferred";
    }

    public static String getREPAIRS_APPRAISE() {
        return getAppServerUrl() + "/repairs/insertAppraise";
    }

    /**
     * Shares its name with DocumentAppServerUrl.getDISPOSE_FLOW, but this one returns a full
     * address built on the base, while that one returns a bare relative path.
     */
    public static String getDISPOSE_FLOW() {
        return getAppServerUrl() + "/repairs/queryRepairsProcess";
    }

    public static String getPEOPLE_STATISTICS() { //个人统计
        return getAppServerUrl() + "/repairs/statistics/count";
    }

    public static String getAPPRAISE_STATISTICS() { //统计
        return getAppServerUrl() + "/repairs/statistics/satisfaction";
    }
}
