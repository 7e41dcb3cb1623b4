/*
 * Request body holding room_id and use_video with the same keys and types as the caller form;
 * use_video is a primitive int, so it is never omitted and starts at 0.
 */
package com.m104.cac.m104v2api.api.phone.entity;

import com.google.gson.annotations.SerializedName;

public class HangUpFromReceiverForm {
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
