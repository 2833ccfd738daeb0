/*
 * Shared literal values: a refresh delay in milliseconds, string flags, and status labels whose
 * exact text, including the Chinese labels, is what any comparison using these constants matches.
 */
package com.galvavia.school.sys;

/**
 * 静态常量类
 */
public class AppConstans {
    public static final int REFRESH_HIDE_DELAYMILLIS = 1000; //持续毫秒
    /**
     * Read state is the string "0" or "1", not an int, so it must be compared with equals.
     */
    public static final String UNREAD = "0";//未读;
    public static final String READ = "1";//已读;
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    //常用的Y\N
    public static final String YES = "Y";
    public static final String NO = "N";

    //待办事宜类别
    public static final String NOTICE = "1";//通知
    public static final String ANNOUNCEMENT = "0";//公告

    //配置参数category
    public static final String CONFIG_TYPE_USER = "1";//个人

    //公文的类别
    public static final String INTERIOR = "interior";//内发
    public static final String EXTERNAL = "external";//外发
    public static final String FORMAL_DOC = "正式文";//正式发文

    //公文的状态
    public static final String EXECUTING = "未处理";//执行中
    public static final String HAVESTOP = "已终止";//已终止
    public static final String HAVEDONE = "已完成";//已完成

    //收文
    public static final String WAIT_DISPOSE = "待处理";//待处理
    public static final String TURN_DO = "转办";
    public static final String HAVEDISPOSE = "已处理";
    /**
     * HAVENODISPOSE and EXECUTING hold the same text, so an equals test against either accepts the
     * same value.
     */
    public static final String HAVENODISPOSE = "未处理";
    public static final String HAVE_EVALUATE = "已评价";
    public static final String WAIT_EVALUATE = "待评价";
}
