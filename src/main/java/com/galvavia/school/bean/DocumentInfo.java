/*
 * Describes one official document: titles and intro text, unit, attachments, creation timestamps,
 * view state, urgency, secrecy level and the latest handling record and opinion. The hasNext flag
 * tells whether a following item exists. The state and termination fields are ints, so they
 * default to 0 when unset.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DocumentInfo implements Serializable{

	public String id;

    /**
     * uuid
     */
    public String uid;

    /**
     * 文件标题
     */
    public String documentTitle;

    /**
     * 文件描述
     */
    public String documentIntro;

    public String unit;

    /**
     * 描述
     */
    public String title;

    /**
     * 描述
     */
    public String text;

    /**
     * id  进行附件下载
     */
    public ArrayList<OfficeFileInfo> accessory;

    /**
     * createTime
     */
    public String documentTime;

    public String createTime;

    /**
     * 查阅状态
     */
   public  String  viewState;

    /**
     * 下一个有没有值
     */
    public  boolean  hasNext;

    /**
     * 紧急程度
     */
    public int state;

    /**
     * 密级
     */
    public int termination;

    public String create;

    public String operating;

    public  String pName;
    public String contributions;

    /**
     * 办理记录id
     */
    public String  checkId;
    /**
     * 核查记录
     */
    public String opinion;

}
