/*
 * One step in a handling flow: who acted and when, its content, remark and read comment, an
 * attached file name and url, and the parentId and pId link values.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class DisposeFlowInfo implements Serializable{
    /**
     * 内容
     */
    public  String  content;
    /**
     * 名称
     */
    public  String  name;
    /**
     * id
     */
    public  String  id;
    /**
     * 时间
     */
    public  String  checkDate;
    /**
     * 文件路径
     */
    public  String  fileName;

    public  String  url;


    public  String  remark;

    public  String  parentId;

    public  String  pId;

    /**
     * 阅读时间
     */
    public String receiveComment;
}
