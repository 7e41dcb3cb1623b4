/*
 * One picture sent in a chat room: the message it came with, its name, URL and status.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

public class BCImageListEntity {
    @SerializedName("MSG_ID")
    private String msgId;

    @SerializedName("FILE_NAME")
    private String fileName;

    @SerializedName("IMAGE_URL")
    private String imageUrl;

    @SerializedName("IMAGE_STATUS")
    private int imageStatus;

    public String getMsgId() {
        return msgId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageStatus() {
        return imageStatus;
    }
}
