/*
 * Flat data holder for one work plan's detail view, mixing strings with a boolean hasNext and int
 * state and termination fields; it has no methods, so whatever fills it decides every value.
 */
package com.galvavia.school.bean;

public class WorkPlanDetailsInfo {
    public String id;
    public String title;
    public String operating;
    public String createTime;
    public String create;
    public String opinion;
    public String text;
    public String viewState;
    public boolean hasNext;
    public int state;
    public String uid;
    public String pName;
    public String documentTitle;
    public String documentTime;
    public String checkId;
    public String documentIntro;
    public String unit;
    public int termination;
    public String accessory;
    public String contributions;
}
