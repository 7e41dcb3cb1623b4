/*
 * The change of one chat event (interview invitation and the like): the room and message it
 * belongs to, the event's id, type and new status, a note, the meeting time, the channel type and
 * the job source.
 */
package com.m104.cac.m104v2api.api.interview.form;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes each field under its upper-case key. Nothing is checked when a value is set, so a
 * form holds exactly what the caller put in, including null.
 */
public class BCEventUpdateForm {
    @SerializedName("CHAT_ROOM_ID")
    private String chatRoomId;

    @SerializedName("MSG_ID")
    private String msgId;

    @SerializedName("EVENT_ID")
    private String eventId;

    /**
     * eventType and eventStatus are primitive ints. If they are never set, the form carries 0
     * rather than leaving the key out, so a caller cannot express "no value" for either one.
     */
    @SerializedName("EVENT_TYPE")
    private int eventType;

    @SerializedName("EVENT_STATUS")
    private int eventStatus;

    @SerializedName("CONTENT")
    private String content;

    /**
     * The meeting time is stored exactly as given. No format is checked here, so the caller must
     * supply the text in whatever form the receiving side reads.
     */
    @SerializedName("MEETING_TIME")
    private String meetingTime;

    /**
     * channelType and source are plain Strings with no validation. An unset one stays null, unlike
     * the int fields above, which fall back to 0.
     */
    @SerializedName("CHANNEL_TYPE")
    private String channelType;

    @SerializedName("SOURCE")
    private String source;

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(int eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
