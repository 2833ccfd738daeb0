/*
 * Builds full attendance-check endpoint addresses by appending paths to getAppServerUrl, which is
 * read on every call, so a later setAppServerUrl changes all results. Paths fall into tiers:
 * record queries for grade, class and student; recount queries for late counts; recountDe queries
 * for statistics; and /check/all paths for the teacher second-level views.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class CheckonAppServerUrl extends BaseAppServerUrl {

    /**
     * Uses grade_recDeAll, a different path from the grade_recDe used by
     * getCheckonStatisticsGrade.
     */
    public static String getCheckonList() {
        return getAppServerUrl() + "/check/recount/grade_recDeAll/query";
    }

    public static String getCheckonQuery() {
        return getAppServerUrl() + "/checkonquery";
    }

    public static String getCheckonTemplate() {
        return getAppServerUrl() + "/check/template/query";
    }

    /**
     * The three GradeTwo getters share the /check/all prefix and differ only in record, recountDe
     * and recount.
     */
    public static String getCheckonGradeTwo() {  //教师二级考勤
        return getAppServerUrl() + "/check/all/record/query";
    }

    public static String getCheckonGrade() {
        return getAppServerUrl() + "/check/record/grade_rec/query";
    }

    public static String getCheckonClass() {
        return getAppServerUrl() + "/check/record/clazz_rec/query";
    }

    public static String getCheckonPerson() {
        return getAppServerUrl() + "/check/record/stu_rec/query";
    }

    public static String getCheckonLateGradeTwo() {  //教师二级出勤明细
        return getAppServerUrl() + "/check/all/recountDe/query";
    }

    public static String getCheckonLateGrade() {
        return getAppServerUrl() + "/check/recount/grade_rec/query";
    }

    public static String getCheckonLateClass() {
        return getAppServerUrl() + "//check/recount/clazz_rec/query";
    }

    public static String getCheckonLatePerson() {
        return getAppServerUrl() + "/check/recount/stu_rec/query";
    }

    public static String getCheckonStatisticsGradeTwo() {//教师二级考勤历史记录
        return getAppServerUrl() + "/check/all/recount/query";
    }

    /**
     * The statistics getters use the recDe variant of each level's recount path, for example
     * clazz_recDe versus clazz_rec.
     */
    public static String getCheckonStatisticsGrade() {
        return getAppServerUrl() + "/check/recount/grade_recDe/query";
    }

    public static String getCheckonStatisticsClass() {
        return getAppServerUrl() + "/check/recount/clazz_recDe/query";
    }

    public static String getCheckonStatisticsPerson() {
        return getAppServerUrl() + "/check/recount/stu_recDe/query";
    }


}
