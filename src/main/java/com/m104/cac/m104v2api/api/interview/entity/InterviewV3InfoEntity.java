/*
 * One interview: sequence, company name, time (epoch seconds), address, status, contact, channel,
 * message and event ids, calendar link.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is read-only once Gson has filled it. A key absent from the response leaves its
 * String null and seq at 0.
 */
public class InterviewV3InfoEntity {
    /**
     * SEQ is a primitive int, so a missing or null value becomes 0, which looks the same as a real
     * sequence of 0.
     */
    @SerializedName("SEQ")
    private int seq;

    @SerializedName("NAME")
    private String name;

    /**
     * The interview time is kept as a String, not a number. Callers must parse it themselves, and
     * null here means the key was absent.
     */
    @SerializedName("INTERVIEW_TIME_UTC")
    private String interviewTimeUtc;

    @SerializedName("ADDRESS")
    private String address;

    @SerializedName("STATUS")
    private String status;

    @SerializedName("CONTACT_NAME")
    private String contactName;

    @SerializedName("CONTACT_PHONE")
    private String contactPhone;

    @SerializedName("CHANNEL_ID")
    private String channelId;

    @SerializedName("MESSAGE_ID")
    private String messageId;

    @SerializedName("EVENT_ID")
    private String eventId;

    @SerializedName("CALENDAR_URL")
    private String calendarUrl;

    public int getSeq() {
        return seq;
    }

    public String getName() {
        return name;
    }

    public String getInterviewTimeUtc() {
        return interviewTimeUtc;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getCalendarUrl() {
        return calendarUrl;
    }
}
