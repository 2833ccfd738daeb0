/*
 * One uploaded score image: id, name, upload time, grade id and file path.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class ScoreFileInfo implements Serializable{


    /**
     * 代码id
     */
    public String id;

    /**
     * 图片名称
     */
    public String name;

    /**
     * 上传时间
     */
    public  String uploadTime;

    public String gradeid;

    public String path;
}
