/*
 * Stand-in for Twilio Programmable Chat's Member (com.twilio:chat-android 2.x/3.x API, not served). A participant of a channel.
 */
package com.twilio.chat;

public class Member {

    public enum UpdateReason {
        LAST_CONSUMED_MESSAGE_INDEX,
        ATTRIBUTES
    }

    private final String identity;

    public Member(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }
}
