/*
 * Holds header constants; HEADER_APPLICATION_JSON packs both header lines into one literal string.
 */
package com.galvavia.school.data;

public class RequestConstant {
    public static final String HEADER_APPLICATION_JSON = "{\"Content-Type: application/json\",\"Accept: application/json\"}";
    public static final String CONTENT_TYPE_APPLICATION_JSON = "";
}
