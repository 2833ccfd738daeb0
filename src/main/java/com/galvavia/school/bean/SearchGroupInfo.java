/*
 * A group search result's title and intro text.
 */
package com.galvavia.school.bean;

public class SearchGroupInfo {

    /**
     * 内容
     */
    public String searchgroupIntro;
    /**
     * 标题
     */
    public String searchgroupTitle;
}
