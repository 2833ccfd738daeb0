/*
 * A quick-reply entry: content, remark, employee id and sort value.
 */
package com.galvavia.school.bean;

public class QuickDisposeInfo {
    public String  remark;
    public String  empId;
    public String  content;
    public String  sort;


}
