/*
 * Holds one ANNOUNCEMENT and a MESSAGES list, both of the same detail type, filled by Gson from
 * one response. Either may be null when its key is absent, so callers must check each before use.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushedMessageDetailResultEntity {
    @SerializedName("ANNOUNCEMENT")
    private PushedMessageDetailEntity announcement;

    @SerializedName("MESSAGES")
    private List<PushedMessageDetailEntity> messages;

    public PushedMessageDetailEntity getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(PushedMessageDetailEntity announcement) {
        this.announcement = announcement;
    }

    public List<PushedMessageDetailEntity> getMessages() {
        return messages;
    }

    public void setMessages(List<PushedMessageDetailEntity> messages) {
        this.messages = messages;
    }
}
