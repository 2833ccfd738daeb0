/*
 * A handling record with a date, uid, title, intro, unit and a list of attached document files.
 */
package com.galvavia.school.bean;

import java.util.List;

public class DisposeInfo {

    public  String disposeDate;
    /**
     * 字符id
     */
    public  String uid;
    public  String disposeTitle;
    public  String disposeIntro;
    public  String disposeUnit;
    public  List<DocumentFileInfo>  files;

}
