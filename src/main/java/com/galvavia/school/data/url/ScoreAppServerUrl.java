/*
 * Builds the URLs that list grades, classes and students, each a fixed /school path appended to a
 * fresh getAppServerUrl() call.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class ScoreAppServerUrl extends BaseAppServerUrl {

    /**
     * 查询年级列表
     */
    public static String getQUERY_GRADE_LIST() {
        return getAppServerUrl()+"/school/queryGrade";
    }

    /**
     * 查询班级列表
     */
    public static String getQUERY_CLASS_LIST() {
        return getAppServerUrl()+"/school/queryClazz";
    }

    /**
     * 查询学生列表
     */
    public static String getQUERY_STUDENT_LIST() {
        return getAppServerUrl()+"/school/queryStudent";
    }

}
