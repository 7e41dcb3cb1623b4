/*
 * A connected call: the video room, the access token for it and the caller's identity there.
 */
package com.m104.cac.m104v2api.api.phone.entity;

import com.google.gson.annotations.SerializedName;

public class ConnectCompletedEntity {
    @SerializedName("ROOM_ID")
    private String roomId;

    @SerializedName("ACCESS_TOKEN")
    private String accessToken;

    @SerializedName("IDENTITY")
    private String identity;

    public String getRoomId() {
        return roomId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getIdentity() {
        return identity;
    }
}
