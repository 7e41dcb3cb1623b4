/*
 * A portfolio item as sent when saved.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The caller fills this through its setters and Gson reads it on serialization. Unlike
 * ResumeV3PortfolioEntity, it holds tokens for the file and the thumbnail rather than their ids,
 * and it has no sort field.
 */
public class ResumeV3PortfolioUpdateEntity {
    @SerializedName("TITLE")
    private String title;

    /**
     * A primitive int is always written, as 0 when setType was never called.
     */
    @SerializedName("TYPE")
    private int type;

    @SerializedName("URL")
    private String url;

    /**
     * By default Gson leaves null fields out when it writes JSON, so a token that was never set
     * does not appear in the body.
     */
    @SerializedName("FILE_TOKEN")
    private String fileToken;

    @SerializedName("FILE_NAME")
    private String fileName;

    @SerializedName("THUMBNAIL_TOKEN")
    private String thumbnailToken;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileToken() {
        return fileToken;
    }

    public void setFileToken(String fileToken) {
        this.fileToken = fileToken;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getThumbnailToken() {
        return thumbnailToken;
    }

    public void setThumbnailToken(String thumbnailToken) {
        this.thumbnailToken = thumbnailToken;
    }
}
