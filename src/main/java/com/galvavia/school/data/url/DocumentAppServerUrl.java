/*
 * Returns relative official-document endpoint paths under document/, with no base prepended. The
 * getters split into issued and receive families covering lists, views and check saves.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class DocumentAppServerUrl extends BaseAppServerUrl {


    /**
     * Each getter returns a literal, so the path is fixed and setAppServerUrl does not affect it.
     */
    public static String getSEND() {
        return "document/query/issued/list";
    }

    public static String getRECEIVE() {
        return "document/query/receive/list";
    }

    public static String getRECEIVEDETAIL() {
        return "document/query/receive/view";
    }

    public static String getRECEIVEDETAIL_CHECKLIST() {
        return "document/query/receive/check/list";
    }

    public static String getSENDDETAIL() {
        return "document/query/issued/view";
    }

    public static String getSENDSAVE() {
        return "document/issued/check/save";
    }

    public static String getRECEIVESAVE() {
        return "document/receive/check/save";
    }

    /**
     * receive/register and receive/select are distinct paths for registration and for its query.
     */
    public static String getRECEIVEREGISTER() {
        return "document/receive/register";
    }

    public static String getRECEIVE_REGISTER_QUERY() {
        return "document/receive/select";
    }

    public static String getDOCUMENT_RECOVER() {
        return "document/check/recover";
    }

    public static String getDISPOSE_FLOW() {
        return "document/process";
    }

    public static String getQUICK_DISPOSE() {
        return "document/opinion/query";
    }



}
