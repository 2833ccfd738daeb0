/*
 * Builds recommendation endpoint addresses under /recommen from getAppServerUrl at each call:
 * list, insert, detail, and the query for people who looked.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class PrincipalRDAppServerUrl extends BaseAppServerUrl {

    public static String getPrincipalRecommendation() {
        return getAppServerUrl() + "/recommen/queryRecoList";
    }

    public static String getPrincipalRecommendationPublish() {
        return getAppServerUrl() + "/recommen/insertRec";
    }

    public static String getPrincipalRecommendationDetails() {
        return getAppServerUrl() + "/recommen/queryRecDetail";
    }

    /**
     * Returns the queryLookPerson path, separate from the detail query.
     */
    public static String getPrincipalRecommendationPerson() {
        return getAppServerUrl() + "/recommen/queryLookPerson";
    }

}
