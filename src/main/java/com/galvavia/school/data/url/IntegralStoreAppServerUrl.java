/*
 * Builds integral-store endpoint addresses from getAppServerUrl, which is read at each call.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class IntegralStoreAppServerUrl extends BaseAppServerUrl {

    public static String getINTEGRALSTORE() {
        return getAppServerUrl() + "/integralstore";
    }

    public static String getINTEGRALLIST() {
        return getAppServerUrl() + "/integrallist";
    }

    public static String getINTEGRALDETAILS() {
        return getAppServerUrl() + "/integraldetails";
    }

    public static String getINTEGRALEXCHANGE() {
        // Appended with no leading slash; because the base ends in /app/, the result is the host
        // followed by /app/integralexchange.
        return getAppServerUrl() + "integralexchange";
    }

}
