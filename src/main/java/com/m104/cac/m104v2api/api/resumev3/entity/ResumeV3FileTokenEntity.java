/*
 * Holds the two string tokens returned for an uploaded file, read from FILE_TOKEN and
 * THUMBNAIL_TOKEN.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV3FileTokenEntity {
    @SerializedName("FILE_TOKEN")
    private String fileToken;
    /**
     * Kept apart from fileToken, and either one can be null on its own when its key is absent.
     */
    @SerializedName("THUMBNAIL_TOKEN")
    private String thumbnailToken;

    public String getFileToken() {
        return fileToken;
    }

    public void setFileToken(String fileToken) {
        this.fileToken = fileToken;
    }

    public String getThumbnailToken() {
        return thumbnailToken;
    }

    public void setThumbnailToken(String thumbnailToken) {
        this.thumbnailToken = thumbnailToken;
    }
}
