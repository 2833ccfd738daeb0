package com.galvavia.school.bean;

import java.io.Serializable;

/**
 * Has only String fields, so it serializes without nested types.
 */
public class RepairsInfo  implements Serializable{

    /*维修id*/
    public String id;

    /*类型*/
    public String repairsType;

    /*学校id*/
    public String schId;

    /*班级id*/
    public String classId;

    /*创建时间*/
    public String createDate;

    /*详细地址*/
    public String addr;

    /*备注*/
    public String remark;

    /*创建人id*/
    public String creator;

    /*查阅状态*/
    public String viewState;

    /*状态*/
    public String state;

    /*uid*/
    public String uid;

}
