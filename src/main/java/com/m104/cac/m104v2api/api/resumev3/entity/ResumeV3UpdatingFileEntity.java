/*
 * Describes an upload slot: an int FILE_TYPE plus the UPLOAD_KEY and UPLOAD_URL strings that go
 * with it.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV3UpdatingFileEntity {
    /**
     * A primitive int, so a payload without FILE_TYPE yields 0, which cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("FILE_TYPE")
    private int fileType;
    @SerializedName("UPLOAD_KEY")
    private String uploadKey;
    @SerializedName("UPLOAD_URL")
    private String uploadUrl;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
