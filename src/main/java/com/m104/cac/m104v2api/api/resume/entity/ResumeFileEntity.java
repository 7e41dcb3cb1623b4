/*
 * An attachment on a resume: its id, name and download link.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Read from FILE_ID, FILE_NAME and FILE_LINK and settable in code; all three are strings and stay
 * null when their key is missing.
 */
public class ResumeFileEntity {
    @SerializedName("FILE_ID")
    private String fileId;

    @SerializedName("FILE_NAME")
    private String fileName;

    /**
     * The link is kept as given; nothing here builds, checks or encodes it.
     */
    @SerializedName("FILE_LINK")
    private String fileLink;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }
}
