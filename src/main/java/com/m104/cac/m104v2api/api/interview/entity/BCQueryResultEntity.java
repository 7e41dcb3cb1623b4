/*
 * Gson-mapped query result holding a channel, events and messages, each kept as a string, and a
 * HAS_MORE flag.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

public class BCQueryResultEntity {

    @SerializedName("CHANNEL")
    private String channel;

    /**
     * EVENTS and MESSAGES are plain strings here, and any structure inside them is left for the
     * caller to parse.
     */
    @SerializedName("EVENTS")
    private String events;

    @SerializedName("MESSAGES")
    private String messages;

    @SerializedName("HAS_MORE")
    private boolean hasMore;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getEvents() {
        return events;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    /**
     * The getter uses a get prefix instead of is, and the primitive boolean reads false when
     * HAS_MORE is absent.
     */
    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
