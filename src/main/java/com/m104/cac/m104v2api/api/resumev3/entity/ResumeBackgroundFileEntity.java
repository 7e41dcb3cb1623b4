/*
 * The background of a resume: colour or file (id, type, URL, thumbnail and its status).
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Only getters are declared, so the fields are set by Gson through reflection when JSON is read,
 * not by callers.
 */
public class ResumeBackgroundFileEntity {
    /**
     * The colour is a string as received and is not parsed here.
     */
    @SerializedName("BACKGROUND_COLOR")
    private String backgroundColor;

    @SerializedName("FILE_ID")
    private String fileId;

    /**
     * File type and thumbnail status are raw ints; a missing key reads as 0, which looks the same
     * as a 0 that was sent.
     */
    @SerializedName("FILE_TYPE")
    private int fileType;

    @SerializedName("FILE_URL")
    private String fileUrl;

    @SerializedName("FILE_THUMBNAIL_URL")
    private String fileThumbnailUrl;

    @SerializedName("FILE_THUMBNAIL_STATUS")
    private int fileThumbnailStatus;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFileId() {
        return fileId;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileThumbnailUrl() {
        return fileThumbnailUrl;
    }

    public int getFileThumbnailStatus() {
        return fileThumbnailStatus;
    }
}
