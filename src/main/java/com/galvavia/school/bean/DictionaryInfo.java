/*
 * One dictionary entry belonging to a school: its class id and name, entry id, priority, state,
 * type and the s_ values, all kept as strings.
 */
package com.galvavia.school.bean;

public class DictionaryInfo {
    /**
     * 类别id
     */
    public String classId;

    /**
     * 类别名称
     */
    public String className;

    public String id;

    public String priority;

    /**
     * 优先度
     */
    public String s_mark;

    /**
     * 姓名 id 发给别人
     */
    public String s_remark;

    /**
     * 级别名称
     */
    public String s_val;

    /**
     * 学校id
     */
    public String schId;

    public String state;

    /**
     * 类型
     */
    public String type;
}
