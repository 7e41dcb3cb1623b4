/*
 * Request body pairing a room_id with a master_no; both are strings, so under Gson's default
 * settings one left null is left out of the JSON.
 */
package com.m104.cac.m104v2api.api.phone.entity;

import com.google.gson.annotations.SerializedName;

public class GetContactInfoForm {
    @SerializedName("room_id")
    private String roomId;

    @SerializedName("master_no")
    private String masterNo;

    public String getMasterNo() {
        return masterNo;
    }

    public void setMasterNo(String masterNo) {
        this.masterNo = masterNo;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
