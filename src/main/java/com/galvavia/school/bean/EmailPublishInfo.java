/*
 * Data for sending an email: sender uid, recipient id and name, title and content. Chosen
 * receivers are held in two ChooseReceiverInfo lists and attachments in two file lists.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.List;

public class EmailPublishInfo implements Serializable{

    /*用户uid*/
    public String uid;

    /*收件人id*/
    public String id;

    /*收件人姓名*/
    public String name;

    /*邮件内容*/
    public String content;

    /*邮件标题*/
    public String title;

    public List<ChooseReceiverInfo> person;

    public List<ChooseReceiverInfo> recEmpId;

    public List<OfficeFileInfo> accessory;

    public List<NoticeFileInfo> fileList;
}
