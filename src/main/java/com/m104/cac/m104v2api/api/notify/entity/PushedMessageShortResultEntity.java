/*
 * Wraps the MESSAGES array as a list of short message entities, and Gson leaves the list null when
 * the key is absent.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushedMessageShortResultEntity {
    @SerializedName("MESSAGES")
    private List<PushedMessageShortEntity> messages;

    public List<PushedMessageShortEntity> getMessages() {
        return messages;
    }

    public void setMessages(List<PushedMessageShortEntity> messages) {
        this.messages = messages;
    }
}
