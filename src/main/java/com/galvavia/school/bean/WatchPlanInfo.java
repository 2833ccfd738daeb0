/*
 * Plain data holder for a watch plan list item: times, title, content, flags and counts; every
 * field, count included, is a String.
 */
package com.galvavia.school.bean;

public class WatchPlanInfo {
    public String startTime;
    public String endTime;
    public String id;
    public String title;
    public String per_name;
    public String isHasFile;//attachment
    public String content;
    public String isLooked;
    public String uid;
    public String dataTime;
    public String count;
    public String isHasMine;
    public String btn;
    public String name;

}
