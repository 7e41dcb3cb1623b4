/*
 * What the server answers when a call is placed or answered: the Twilio room to join, the access
 * token for it and the identity the token was issued to.
 */
package com.m104.presentation.feature.video_call.domain.model;

import com.m104.presentation.model.base.BaseModel;

public class JoinCallModel implements BaseModel {
    private String roomId;
    private String accessToken;
    private String identity;

    @Override
    public String getId() {
        return roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
