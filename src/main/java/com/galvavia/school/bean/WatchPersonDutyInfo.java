/*
 * Serializable record pairing a person's id and name with a duty string.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class WatchPersonDutyInfo implements Serializable {
    public String id;
    public String name;
    public String duty;
}
