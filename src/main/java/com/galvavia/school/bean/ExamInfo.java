/*
 * One exam with its id, name, exam time and the list of uploaded score image files.
 */
package com.galvavia.school.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamInfo implements Serializable {
    public String id;

    /**
     * 名称
     */
    public String name;

    /**
     * 考试时间
     */
    public String examTime;

    /*图片*/
    public ArrayList<ScoreFileInfo> files;


}
