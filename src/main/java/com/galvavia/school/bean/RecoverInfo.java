/*
 * A clock-in status code together with the message to display for it.
 */
package com.galvavia.school.bean;

public class RecoverInfo {
    /**
     * 共7种状况
     * 1未打卡,2已打卡,3考勤组,4非工作日,5未开始上课,6上课结束,7表示打卡未开始
     */
    public String state;

    /**
     * 显示内容
     */
    public String message;

}
