/*
 * A file on a resume: id, type, URL, thumbnail URL and thumbnail status.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV3FileEntity {
    /**
     * The id, type and URL have setters, but the thumbnail URL and status below have only getters,
     * so only Gson can fill those two, when it reads JSON.
     */
    @SerializedName("FILE_ID")
    private String fileId;

    /**
     * An int code; a missing FILE_TYPE key reads as 0.
     */
    @SerializedName("FILE_TYPE")
    private int fileType;

    @SerializedName("FILE_URL")
    private String fileUrl;

    @SerializedName("FILE_THUMBNAIL_URL")
    private String fileThumbnailUrl;

    /**
     * A primitive int, so it is 0 when FILE_THUMBNAIL_STATUS is absent.
     */
    @SerializedName("FILE_THUMBNAIL_STATUS")
    private int fileThumbnailStatus;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Null until a JSON response that carries FILE_THUMBNAIL_URL is read into this object.
     */
    public String getFileThumbnailUrl() {
        return fileThumbnailUrl;
    }

    public int getFileThumbnailStatus() {
        return fileThumbnailStatus;
    }
}
