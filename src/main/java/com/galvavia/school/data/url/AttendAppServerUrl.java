/*
 * Returns relative attendance endpoint paths under attend/v3; no base address is prepended, so the
 * caller must join each path to a server base.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class AttendAppServerUrl extends BaseAppServerUrl {

    /**
     * 获取年级数据
     */
    public static String getGradeData() {
        return "attend/v3/queryGrade";
    }

    public static String getClassData() {
        return "attend/v3/queryClazz";
    }

    /**
     * getStudentData and getHomeData return the same queryAbnormal path, so editing one string
     * leaves the other unchanged.
     */
    public static String getStudentData() {
        return "attend/v3/queryAbnormal";
    }

    public static String getHomeData() {
        return "attend/v3/queryAbnormal";
    }

    /**
     * Differs from getAbnormalDetail only by the trailing Count.
     */
    public static String getAttendDetail() {
        return "attend/v3/queryAbnormalDetailCount";
    }

    public static String getAttendHistory() {
        return "attend/v3/queryHistoryAbnormal";
    }

    public static String getAbnormalDetail() {
        return "attend/v3/queryAbnormalDetail"; //异常情况详情。
    }

    public static String getAttendClassDetail() {
        return "attend/v3/queryClassDetail"; //班级明细。
    }

    public static String getAttendStudentHistory() {
        return "attend/v3/queryStudentHistory"; // 学生历史信息。
    }

}
