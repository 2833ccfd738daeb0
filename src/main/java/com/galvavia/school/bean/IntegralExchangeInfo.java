/*
 * One points-exchange list entry: its intro text and uid.
 */
package com.galvavia.school.bean;

public class IntegralExchangeInfo {

    /**
     * 列表内容
     */
    public String integralexchangeIntro;

    /**
     * id
     */
    public String uid;
}
