package com.galvavia.school.bean;

/**
 * startWriteDate and endWriteDate are Strings, so nothing here enforces the write window.
 */
public class ReportRecordInfo {

    /*id*/
    public String id;

    /*日报id*/
    public String uid;

    /*日期*/
    public String date;

    /*内容*/
    public String content;

    /*标题*/
    public String title;

    /*图片*/
    public String image;

    /*按钮*/
    public String btn;

    /*指定人*/
    public String uuid;

    /*开始写日报的时间*/
    public String startWriteDate;

    /*截至写日报的时间*/
    public String endWriteDate;

    public String userUidByWriteName;
}
