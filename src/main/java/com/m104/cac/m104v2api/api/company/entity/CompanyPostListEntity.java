/*
 * One company post: key, company name and logo, title, text, creation time, tags, cover, view key
 * and count, channel, origin and attached files.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds a post from its upper-case keys: TAGS becomes a list of LinkDataEntity links, while
 * COVER and each FILES element become the nested PostFileEntity, so the cover and the attachments
 * share one shape. Only getters exist, so values come from parsing alone; absent strings, lists
 * and objects stay null, and an absent VIEW_COUNT stays 0.
 */
public class CompanyPostListEntity {
    @SerializedName("POST_KEY")
    private String postKey;

    @SerializedName("COMPANY_NAME")
    private String companyName;

    @SerializedName("COMPANY_LOGO")
    private String companyLogo;

    @SerializedName("TITLE")
    private String title;

    @SerializedName("CONTENT")
    private String content;

    /**
     * CREATED_AT is kept as the server's text, with no date parsing here.
     */
    @SerializedName("CREATED_AT")
    private String createdAt;

    @SerializedName("TAGS")
    private List<LinkDataEntity> tags;

    @SerializedName("COVER")
    private PostFileEntity cover;

    @SerializedName("VIEW_KEY")
    private String viewKey;

    /**
     * VIEW_COUNT is parsed as an int, and a non-integer value there fails the whole parse;
     * VIEW_DISPLAY is a separate string kept beside it.
     */
    @SerializedName("VIEW_COUNT")
    private int viewCount;

    @SerializedName("VIEW_DISPLAY")
    private String viewDisplay;

    @SerializedName("CHANNEL")
    private String channel;

    @SerializedName("ORIGIN")
    private String origin;

    @SerializedName("FILES")
    private List<PostFileEntity> files;

    public String getPostKey() {
        return postKey;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<LinkDataEntity> getTags() {
        return tags;
    }

    /**
     * COVER is a single PostFileEntity, not a list, unlike FILES.
     */
    public PostFileEntity getCover() {
        return cover;
    }

    public String getViewKey() {
        return viewKey;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getViewDisplay() {
        return viewDisplay;
    }

    public String getChannel() {
        return channel;
    }

    public String getOrigin() {
        return origin;
    }

    public List<PostFileEntity> getFiles() {
        return files;
    }

    /**
     * A file of a post: its type, name, URL and preview URL.
     */
    public static class PostFileEntity {
        /**
         * Because the nested class is static, it can be created without an enclosing post object;
         * its fields map from FILE_TYPE, FILE_NAME, FILE_URL and FILE_PREVIEW.
         */
        @SerializedName("FILE_TYPE")
        private String fileType;

        @SerializedName("FILE_NAME")
        private String fileName;

        @SerializedName("FILE_URL")
        private String fileUrl;

        @SerializedName("FILE_PREVIEW")
        private String filePreview;

        public String getFileType() {
            return fileType;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFilePreview() {
            return filePreview;
        }
    }
}
