/*
 * A reply posted to a chat room: the room, the message type, the job and company it is about, the
 * text and the ids of attached files.
 */
package com.m104.cac.m104v2api.api.interview.form;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson writes each field under its upper-case key. The setters accept any value, including null,
 * and none of them checks the others, so a form may be partly filled.
 */
public class BCRoomReplyForm {
    @SerializedName("CHAT_ROOM_ID")
    private String chatRoomId;

    /**
     * messageType is a primitive int, so a form whose type was never set carries 0.
     */
    @SerializedName("MESSAGE_TYPE")
    private int messageType;

    @SerializedName("JOB_NO")
    private String jobNo;

    @SerializedName("JOB_NAME")
    private String jobName;

    @SerializedName("CUST_NO")
    private String custNo;

    @SerializedName("CUST_NAME")
    private String custName;

    @SerializedName("CONTENT")
    private String content;

    /**
     * FILE holds the ids of the attached files. setFile stores the caller's list reference itself
     * and getFile returns that same list, so later changes to it by either side show up in the
     * form.
     */
    @SerializedName("FILE")
    private List<String> file;

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFile() {
        return file;
    }

    public void setFile(List<String> file) {
        this.file = file;
    }
}
