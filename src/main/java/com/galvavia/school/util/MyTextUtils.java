package com.galvavia.school.util;

/**
 * 字符串判断
 */
public class MyTextUtils {

    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }
}
