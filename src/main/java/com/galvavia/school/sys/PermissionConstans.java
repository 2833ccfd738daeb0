/*
 * Permission codes written as colon-separated module:feature:action text; checks that use them
 * depend on the exact spelling and case of each string.
 */
package com.galvavia.school.sys;

/**
 * 权限控制常量
 */

public class PermissionConstans {
    //公告添加
    public static final String ANNOUNCEMENT_ADD = "message:announcements:addmessage";
    /**
     * Differs from ANNOUNCEMENT_ADD only in the last segment, addnotice against addmessage, so the
     * two are distinct codes.
     */
    public static final String INFORM_ADD = "message:announcements:addnotice";
    //学校日历编辑
    public static final String SCHOOL_CALENDAR_MODIFY = "schoolinfo:schoolcalendar:add";
    //学校日历添加
    public static final String SCHOOL_CALENDAR_ADD = "schoolinfo:schoolcalendar:add";
    //工作计划添加
    public static final String WORK_PLAN_ADD = "job:manage:add";
    //校长推荐
    public static final String PRINCIPAL_RECOMMENDATION_ADD = "schoolinfo:schoolmasterrec:add";
    //值班计划
    public static final String WATCH_PLAN_ADD = "schoolinfo:arrangementDuty:add";
    //值班计划统计
    public static final String WATCH_PLAN_STATISTICS = "schoolinfo:arrangementDuty:count";
    //信息审核
    public static final String NEWS_CHECK = "news:messageInfo:audit";
    /*-----------------------------公文------------------------------*/
    public static final String RECEIVE_REGISTER = "document:received";//收文
    /*-----------------------------报修管理------------------------------*/
    public static final String REPAIRS_ADD = "repairs:manager:add";
    /**
     * Ends in view rather than add, so it is a distinct code from REPAIRS_ADD.
     */
    public static final String REPAIRS_STATISTICS = "repairs:statistics:view";
}
