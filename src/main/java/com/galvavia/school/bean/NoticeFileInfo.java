/*
 * Attachment metadata: ids, names, state and contributions, a server url, original and current
 * file names, stream text, and download and preview paths.
 */
package com.galvavia.school.bean;

import java.io.Serializable;

public class NoticeFileInfo implements Serializable {

    public String contributions;
    public String id;

    public String name;

    public String fileName;

    public String fileId;
    public String state;

    /**
     * /uploads/file/file/original/201905/78b59c10cacb4eaead2c39b30a8011d6.docx
     */
    public String url;
    public String originalFile;
    public String nowFile;
    public String streamByte;
    public String downLoadPath;
    public String previewPath;

    /**
     * The only setter in the class; the other fields are assigned directly.
     */
    public void setFileId(String fileId) {
        this.fileId = fileId;
    }


}
