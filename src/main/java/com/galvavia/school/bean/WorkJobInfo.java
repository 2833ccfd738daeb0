/*
 * Data holder for a work task: text, date range, priority, an attached file and two
 * ChooseReceiverInfo lists.
 */
package com.galvavia.school.bean;

import java.util.List;

/**
 * 工作任务用到的类
 */
public class WorkJobInfo {
    public String title;
    public String remark;
    public String startDate;
    public String endDate;
    public String priority;
    public String fileName;
    public OfficeFileInfo accessory;
    public List<ChooseReceiverInfo> choice_ids;
    public List<ChooseReceiverInfo> personIds;

}
