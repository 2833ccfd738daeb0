/*
 * Serializable duty-roster entry holding a time, two display strings, watch people with duties and
 * duty receivers, plus an int copyStatus with COPY and PASTE constants.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WatchInfo implements Serializable {
    public static final int COPY = 0;
    public static final int PASTE = 1;

    public String time;
    public String watchPersonShowContent;
    public String dutyPersonShowContent;
    public int copyStatus;
    public ArrayList<WatchPersonDutyInfo> watchPersons;
    public ArrayList<ChooseReceiverInfo> dutyPersons;
}
