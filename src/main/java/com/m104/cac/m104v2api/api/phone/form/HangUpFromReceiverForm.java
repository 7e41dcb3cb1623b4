/*
 * Request body with room_id and use_video, matching the caller form's keys; use_video is
 * primitive, so it is always present and starts at 0.
 */
package com.m104.cac.m104v2api.api.phone.form;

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
