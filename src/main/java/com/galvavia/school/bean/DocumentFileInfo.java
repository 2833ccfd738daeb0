/*
 * A document file's name paired with its time string.
 */
package com.galvavia.school.bean;

public class DocumentFileInfo {

    public String documentTime;
    public String documentFileName;

}
