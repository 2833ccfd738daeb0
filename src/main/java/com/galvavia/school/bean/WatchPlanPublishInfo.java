/*
 * Data holder for publishing a watch plan: title, content, time range, its WatchInfo duty list, an
 * OfficeFileInfo accessory and ChooseReceiverInfo recipients.
 */
package com.galvavia.school.bean;

import java.util.List;

public class WatchPlanPublishInfo {

    public String id;
    public String title;
    public String content;
    public List<WatchInfo> dutyList;
    public String startTime;
    public String endTime;
    public String attachment;
    public String uid;
    public OfficeFileInfo accessory;
    public List<ChooseReceiverInfo> person;

}
