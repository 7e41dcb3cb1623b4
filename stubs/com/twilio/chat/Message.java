/*
 * Stand-in for Twilio Programmable Chat's Message (com.twilio:chat-android 2.x/3.x API, not served). One chat message: its text, author, index, time and attributes.
 */
package com.twilio.chat;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Message {

    public enum UpdateReason {
        BODY,
        ATTRIBUTES
    }

    /**
     * What to send: built with Message.options().withBody(text).
     */
    public static class Options {
        private String body;
        private JSONObject attributes = new JSONObject();

        public Options withBody(String body) {
            this.body = body;
            return this;
        }

        public Options withAttributes(JSONObject attributes) {
            this.attributes = attributes;
            return this;
        }

        String getBody() {
            return body;
        }

        JSONObject getAttributes() {
            return attributes;
        }
    }

    private final String messageBody;
    private final String author;
    private final long messageIndex;
    private final String timeStamp;
    private final JSONObject attributes;

    Message(String messageBody, String author, long messageIndex, String timeStamp, JSONObject attributes) {
        this.messageBody = messageBody;
        this.author = author;
        this.messageIndex = messageIndex;
        this.timeStamp = timeStamp;
        this.attributes = attributes;
    }

    public static Options options() {
        return new Options();
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getAuthor() {
        return author;
    }

    public long getMessageIndex() {
        return messageIndex;
    }

    /**
     * ISO 8601 time in UTC, e.g. "2026-12-17T01:30:00.000Z".
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public Date getTimeStampAsDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(timeStamp);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public JSONObject getAttributes() {
        return attributes;
    }
}
