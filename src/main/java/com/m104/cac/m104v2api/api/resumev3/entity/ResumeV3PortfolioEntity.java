/*
 * One portfolio item: title, type, link, file and thumbnail, and its place.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

/**
 * This class has only getters, so its fields are filled only when Gson reads a JSON object.
 * ResumeV3PortfolioUpdateEntity carries FILE_TOKEN and THUMBNAIL_TOKEN instead of FILE_ID,
 * FILE_URL and THUMBNAIL_ID.
 */
public class ResumeV3PortfolioEntity {
    @SerializedName("TITLE")
    private String title;

    /**
     * TYPE is an int code, and it is 0 when the key is missing.
     */
    @SerializedName("TYPE")
    private int type;

    @SerializedName("URL")
    private String url;

    @SerializedName("FILE_ID")
    private String fileId;

    /**
     * The file name and file URL stay null when the JSON holds no such keys, for example for an
     * item that is only a link.
     */
    @SerializedName("FILE_NAME")
    private String fileName;

    @SerializedName("FILE_URL")
    private String fileUrl;

    @SerializedName("THUMBNAIL_ID")
    private String thumbnailId;

    /**
     * The place in the list; 0 when SORT is absent.
     */
    @SerializedName("SORT")
    private int sort;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getThumbnailId() {
        return thumbnailId;
    }

    public int getSort() {
        return sort;
    }
}
