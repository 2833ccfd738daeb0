/*
 * Case-insensitive prefix test for index-letter filtering; a null value or a null keyword gives
 * false instead of throwing.
 */
package com.galvavia.school.util;

/**
 * 索引字母匹配
 */
public class StringMatcher {

    /**
     * value 是否以 keyword 开头（不区分大小写）
     */
    public static boolean match(String value, String keyword) {
        if (value == null || keyword == null) {
            return false;
        }
        return value.toUpperCase().startsWith(keyword.toUpperCase());
    }
}
