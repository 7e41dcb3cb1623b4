/*
 * Request body with a room_id string and a use_video int; being primitive, use_video is always
 * written and is 0 if its setter is never called.
 */
package com.m104.cac.m104v2api.api.phone.entity;

import com.google.gson.annotations.SerializedName;

public class HangUpFromCallerForm {
    @SerializedName("room_id")
    private String roomId;

    @SerializedName("use_video")
    private int useVideo;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getUseVideo() {
        return useVideo;
    }

    public void setUseVideo(int useVideo) {
        this.useVideo = useVideo;
    }
}
