/*
 * Request body holding a room_id string and a use_video int; the int is always serialized and is 0
 * until setUseVideo is called.
 */
package com.m104.cac.m104v2api.api.phone.form;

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
