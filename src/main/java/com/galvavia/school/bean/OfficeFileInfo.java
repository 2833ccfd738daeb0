package com.galvavia.school.bean;

import java.io.Serializable;

/**
 * 公文附件
 */
public class OfficeFileInfo implements Serializable {
    private String fileName;
    private String filePath;
    private String filePreviewPath;
    private String streamByte;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilePreviewPath() {
        return filePreviewPath;
    }

    public void setStreamByte(String streamByte) {
        this.streamByte = streamByte;
    }
}
