/*
 * A group verification message: requester name and avatar, group name, remark, intro, title, state
 * and option.
 */
package com.galvavia.school.bean;

public class VerifyMessageInfo {

    /**
     * These status codes are strings, so compare them with equals rather than ==.
     */
    public static final String AGREE = "2";
    public static final String REJECT = "0";
    public static final String UNDISPOSE = "1";

    /**
     * 群主内容
     */
    public  String verifymessageIntro;
    /**
     * 标题
     */
    public  String verifymessageTitle;
    /**
     * 状态
     */
    public  String state;

    public  String id;
    public  String name;

    public  String avatar;

    public String groupName;

    public String remark;
    /**
     * 拒绝  未处理  同意
     */
    public  String option;


}
