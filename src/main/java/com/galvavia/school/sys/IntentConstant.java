/*
 * Keys for values carried between screens in Intent extras or Bundles. Each key is plain
 * case-sensitive text, so the writer and the reader must use the same constant and the same value
 * type. A read with a different key or type yields the type's default, such as null for objects.
 */
package com.galvavia.school.sys;

/**
 * 用于传递到下个页面的常量
 */
public class IntentConstant {
    //下面为Intent或者Bundle用到的常量
    public static final String YES = "Y";
    public static final String SCHID = "schId";
    /**
     * LOAD_URL, DOWNLOAD_URL and DOWNLOAD_FILE_NAME are the three extras written by
     * ActivityNav.startAccessoryActivity.
     */
    public static final String LOAD_URL = "loadUrl";
    public static final String DOWNLOAD_URL = "downloadUrl";//下载地址
    public static final String DOWNLOAD_FILE_NAME = "downloadFileName";//下载地址，文件的全名
    //学校日历
    public static final String SchoolCalendar = "scId";//学校日历Id
    public static final String SCHOOLCALENDAR_INFO = "SchoolCalendarInfo";
    public static final String MODEL_ID = "modelId";//公告id
    public static final String MEMBER_INFO = "memberInfo";//成员信息
    public static final String MEMBER_IDS = "memberIds";//成员接参id
    public static final String DOC_ID = "docId";//公文id
    public static final String FLAG = "flag";//标签命名
    public static final String NEWS_ID = "newsId";
    /**
     * The stored key text is "newType", not the constant's name, so readers must use this constant
     * rather than a typed literal.
     */
    public static final String NEWS_TYPE = "newType";//信息类型
    /**
     * GROUP_ID and QUN_ID are separate keys with different text, so a value put under one cannot
     * be read with the other.
     */
    public static final String GROUP_ID = "groupId";//群组id
    public static final String QUN_ID = "qunId";//群组id
    public static final String QUN_GROUP_ID = "qunGroupId";//群聊id
    public static final String QUN_GROUP_NAME = "qunGroupName";//群聊名字
    public static final String FILE_PARENT_ID = "fileParentId";//文件夹id
    public static final String PR_ID = "prId";
    public static final String CLASS_ID = "classId";//班级id
    public static final String REFRESH_QUN_LIST = "refreshQunList";
    /**
     * This is an extra key; the broadcast action strings themselves live in BroadcastConstant.
     */
    public static final String BROADCAST_REFRESH = "refresh";//通知刷新广播
    public static final String UID = "uid";
    public static final String OPTION = "option";
    public static final String STATE = "state";//状态
    public static final String BROADCAST_MODULE = "module";//广播模块
    public static final String MASTER = "masterInfo";
    public static final String CREATOR = "creator";//创建者
    public static final String START_TIME = "startTime";//开始时间
    public static final String END_TIME = "endTime";//结束时间
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String CHECK_ID = "checkId";
    public static final String TIME = "time";
    public static final String GRADE_ID = "gradeId";
    /**
     * Written by ActivityNav.startAttendStudentHistoryActivity as a String.
     */
    public static final String STUDENT_NAME = "studentName";
    public static final String INFORM_ID = "informId";
    public static final String CHOOSE_PERSON = "choosePerson";
    public static final String CHOOSE_PERSONS = "choosePersons";
    public static final String WORK_ID = "workId";
    public static final String DISCUSSION_GROUP_MEMBER = "discussionGroup";
    public static final String EXAM_FILE_LIST = "examFileList";
    /**
     * Shared by the document detail, file and dispose launches in ActivityNav to carry one
     * DocumentInfo.
     */
    public static final String DOCUMENT_DETAIL = "docDetail";
    public static final String DOC_CONTENT_URL = "docContentUrl";
    public static final String PLATE_TYPE = "plateType";
    public static final String PLATE_NAME = "plateName";
    public static final String PLATE_ID = "plateId";
    public static final String TERMINATION = "termination";
    public static final String EMAIL_ID = "emId";
    public static final String MAILINFO = "mailInfo";
    /**
     * Carries the InformAnnouncementInfo for the notice detail screen; its text is spelled
     * announcementInfo although the constant name is not.
     */
    public static final String ANNOUCEMENT_INFO = "announcementInfo";
    public static final String ANNOUCEMENTID = "announcementId";
    public static final String TABLE_UID = "tableUid";//多个uid拼接
    public static final String WEB_VIEW_URL = "webViewUrl";//webView地址
    public static final String CHAT_DATA = "chatData";
    public static final String REPAIRS_ID = "repairsId";//报修单id

    public static final String CHOOSE_WATCH = "chooseWatch";
    /**
     * The key text starts with a capital letter, and because keys are case-sensitive a lowercase
     * read misses it.
     */
    public static final String PERSON_SCHEDUBLE_INFO = "PersonSchedubleInfo";
    //值班计划
    public static final String WATCH_PLAN_ID = "watchPlanId";//值班计划Id
    public static final String WATCH_INFO_INDEX = "watchInfoIndex";
    public static final String WATCH_INFO = "watchInfo";
    public static final String TEMP_ID = "tempId";//考勤模板id
    public static final String CHECKUID = "checkUid";//考勤id
    public static final String CHECKTYPE = "checkType";//考勤类型
    public static final String TEMPLET_INFO = "templetInfo";
    public static final String HOME_INFO = "homeInfo";
    public static final String HOME_INDEX = "homeIndex";//标识为家长或是老师
    /**
     * Written by ActivityNav.startWageDetailActivity with a WageInfo value.
     */
    public static final String WAGE_INFO = "wageInfo";//工资条
}
