/*
 * One chat room in the list: job, company, logo and name, statuses, last message and its date,
 * read flag, socket id and events.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BCChannelListEntity {
    @SerializedName("JOBNO")
    private String jobno;

    @SerializedName("CUSTNO")
    private String custno;

    @SerializedName("LOGO")
    private String logo;

    @SerializedName("NAME")
    private String name;

    @SerializedName("JOB")
    private String job;

    @SerializedName("JOB_STATUS")
    private String jobStatus;

    @SerializedName("CUST_STATUS")
    private String custStatus;

    @SerializedName("CHANNEL_ID")
    private String channelId;

    @SerializedName("MESSAGE_DATE")
    private String messageDate;

    @SerializedName("MESSAGE_ID")
    private String messageId;

    @SerializedName("MESSAGE")
    private String message;

    /**
     * C_READ is a primitive boolean, so an absent or null key reads as false, the same as an
     * explicit false.
     */
    @SerializedName("C_READ")
    private boolean cRead;

    @SerializedName("SOCKET_ID")
    private String socketId;

    /**
     * EVENTS becomes a list of EventEntity. If the key is absent, getEvents returns null rather
     * than an empty list, so callers that loop over it must check for null first.
     */
    @SerializedName("EVENTS")
    private List<EventEntity> events;

    public String getJobno() {
        return jobno;
    }

    public String getCustno() {
        return custno;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getJob() {
        return job;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public String getCustStatus() {
        return custStatus;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    public boolean getCRead() {
        return cRead;
    }

    public String getSocketId() {
        return socketId;
    }

    public List<EventEntity> getEvents() {
        return events;
    }

    /**
     * The latest event of a room: its type code and name.
     */
    public static class EventEntity {
        /**
         * EVENT_TYPE is a primitive int, so a missing key reads as 0 and cannot be told apart from
         * a type sent as 0.
         */
        @SerializedName("EVENT_TYPE")
        private int eventType;

        @SerializedName("EVENT_NAME")
        private String eventName;

        public int getEventType() {
            return eventType;
        }

        public String getEventName() {
            return eventName;
        }
    }
}
