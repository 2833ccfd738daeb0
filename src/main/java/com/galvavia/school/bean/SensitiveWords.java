/*
 * A sensitive word entry: the word, the text that replaces it, and a remark.
 */
package com.galvavia.school.bean;

public class SensitiveWords {

    public String  id;

    /**
     * 推荐词
     */
    public  String word;

    /**
     * 用来替换
     */
    public  String replaceWord;

    /**
     *备注
     */
    public  String remark;
}
