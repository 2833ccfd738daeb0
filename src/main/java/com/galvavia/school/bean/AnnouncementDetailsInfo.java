/*
 * Carries one announcement's full detail: date, title, sender name, body text and attachment list,
 * plus who should receive it, who has read it and who hasn't. Every value except the attachment
 * list is kept as a string.
 */
package com.galvavia.school.bean;

import java.util.List;

public class AnnouncementDetailsInfo {

    /**
     * 所有应接收人
     */
    public String allReceivePerson;

    /**
     * 公告总id
     */
    public String id;

    /**
     * 公告日期
     */
    public String date;

    /**
     * 标题
     */
    public String title;

    /**
     * 发送人姓名
     */
    public String name;

    /**
     * 公告内容
     */
    public String content;

    /**
     * 公告附件
     */
    public List<NoticeFileInfo> fileList;

    public String smsCount;

    /**
     * 已读人员
     */
    public String lookedPerson;
    /**
     * 未读人员
     */
    public String notLooked;
    /**
     * 用户的uid
     */
    public String uid;
}
