package com.galvavia.school.bean;

import java.util.List;

/**
 * appraise is a single RepairsDisposeInfo, null when absent; listDuty may also be null.
 */
public class RepairsDetailsInfo  {

    /*维修id*/
    public String id;

    /*类型*/
    public String repairsType;

    /*学校id*/
    public String schId;

    /*创建人名称*/
    public String userName;

    /*班级名称*/
    public String className;

    /*创建时间*/
    public String createDate;

    /*详细地址*/
    public String addr;

    /*备注*/
    public String remark;

    /*班级id*/
    public String classId;

    /*创建人id*/
    public String creator;

    /*状态*/
    public String state;

    /*对应的详情*/
    public List<RepairsDisposeInfo> listDuty;

    /*评价*/
    public RepairsDisposeInfo appraise;
}
