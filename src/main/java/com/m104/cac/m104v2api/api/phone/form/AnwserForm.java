/*
 * Answers a call in a room.
 */
package com.m104.cac.m104v2api.api.phone.form;

import com.google.gson.annotations.SerializedName;

/**
 * Written as a single ROOM_ID key; the room id is whatever string the caller sets, and null until
 * then.
 */
public class AnwserForm {
    @SerializedName("ROOM_ID")
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
