/*
 * One repair statistics row: type, evaluation, name and a count kept as a string.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class RepairsStatisticsInfo implements Serializable {

    /*类型*/
    public String type;

    /*评价*/
    public String evaluation;

    /*名称*/
    public String name;

    /*数量*/
    public String count;

}
