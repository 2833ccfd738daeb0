/*
 * Plain data holder for one watch plan's details: text, start and end times, attachment, read
 * counts and its list of WatchInfo entries.
 */
package com.galvavia.school.bean;

import java.util.List;

public class WatchPlanDetailsInfo {
    public String id;
    public String title;
    public String content;
    public String starTime;
    public String endTime;
    public String attachment;
    public String uid;
    public String looked;
    public String allRecieve;
    public List<WatchInfo> dutyList;
    public int unLooked;
    public String fileName;
    public String contributions;


}
