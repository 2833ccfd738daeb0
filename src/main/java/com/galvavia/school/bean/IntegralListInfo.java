/*
 * One points list entry: its intro text and uid.
 */
package com.galvavia.school.bean;

public class IntegralListInfo {

    /**
     * 列表内容
     */
  public String integrallistIntro;

    /**
     * id
     */
  public  String uid;
}
