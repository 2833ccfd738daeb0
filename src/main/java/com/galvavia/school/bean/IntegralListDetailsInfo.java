/*
 * One points-detail list entry: its content text and uid.
 */
package com.galvavia.school.bean;

public class IntegralListDetailsInfo {

    /**
     * 列表内容
     */
  public String integrallistdetailsContent;

    /**
     * id
     */
   public String uid;
}
