/*
 * Serializable list item for a work plan: id, title, priority, creation data, intro, view state
 * and an int state.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class WorkPlanInfo implements Serializable {

    public String id;
    public String title;
    public String priority;
    public String createTime;
    public String checkId;
    public String workplanIntro;
    public String viewState;
    public String uid;
    public String createEmp;
    public int state;

}
