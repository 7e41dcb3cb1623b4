/*
 * Request body with a room_id and a master_no, both strings; under Gson's default settings a null
 * one is dropped from the JSON rather than written as null.
 */
package com.m104.cac.m104v2api.api.phone.form;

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
