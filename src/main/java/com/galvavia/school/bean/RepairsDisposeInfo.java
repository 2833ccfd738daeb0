package com.galvavia.school.bean;

import java.util.List;

/**
 * One record type serves comments, scores and handling; which fields are filled depends on state.
 */
public class RepairsDisposeInfo {

    /*id*/
    public String id;

    /*创建时间*/
    public String createDate;

    /*创建人名称*/
    public String creName;

    /*内容  评论 处理*/
    public String content;

    /*创建人*/
    public String creatorId;

    /*类型 1  评论 2 评分 3 处理*/
    public String state;

    /*处理人名称*/
    public String manName;

    /*处理人ID*/
    public String manager;

    /*维修单ID*/
    public String repairsDutyId;

    /*名称*/
    public String name;

    /*用户id*/
    public String userName;

    /*转发的处理人*/
    public List<ChooseReceiverInfo> acceptIds;
}
