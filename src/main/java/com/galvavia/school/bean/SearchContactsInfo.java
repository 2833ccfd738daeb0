/*
 * A contacts search result's title and intro text.
 */
package com.galvavia.school.bean;

public class SearchContactsInfo {

    /**
     * 内容
     */
   public  String searchcontactsIntro;
    /**
     * 标题
     */
  public  String searchcontactsTitle;
}
