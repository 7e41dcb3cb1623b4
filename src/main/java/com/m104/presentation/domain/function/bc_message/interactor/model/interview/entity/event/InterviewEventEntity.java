/*
 * An interview invitation event: its reply status, the reply deadline (days and date-time), the
 * meeting time or the times offered to choose from, the place, the contact person and phone, and
 * attached files. selectedReplyMeetingTimeList holds the times the user ticks on screen; it is not
 * read from the server.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event;

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.AttachmentFileEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Interview invitation on top of BaseEventEntity; unlike the offer and willingness events it
 * carries both a fixed meetingTime and a list of offered times, and keeps the user's picks next to
 * them.
 */
public class InterviewEventEntity extends BaseEventEntity {

    /**
     * status and replyDay are boxed Integers that read as null when unset; unboxing either into an
     * int throws NullPointerException.
     */
    private Integer status;
    private Integer replyDay;
    private String replyDateTime;
    private String meetingTime;
    /**
     * The times offered to choose from; null until set, so callers must check before iterating.
     */
    private List<String> replyMeetingTimeList;
    /**
     * Marked transient, so Java serialization and Gson with its default settings skip it; it
     * starts as an empty list on construction, and passing null to the setter brings back null
     * checks for callers that add to it.
     */
    private transient List<String> selectedReplyMeetingTimeList = new ArrayList<>();
    private String address;
    private String contactName;
    private String contactTel;
    private List<AttachmentFileEntity> file;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getReplyDay() {
        return replyDay;
    }

    public void setReplyDay(Integer replyDay) {
        this.replyDay = replyDay;
    }

    public String getReplyDateTime() {
        return replyDateTime;
    }

    public void setReplyDateTime(String replyDateTime) {
        this.replyDateTime = replyDateTime;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public List<String> getReplyMeetingTimeList() {
        return replyMeetingTimeList;
    }

    public void setReplyMeetingTimeList(List<String> replyMeetingTimeList) {
        this.replyMeetingTimeList = replyMeetingTimeList;
    }

    public List<String> getSelectedReplyMeetingTimeList() {
        return selectedReplyMeetingTimeList;
    }

    /**
     * Replaces the whole selection list instead of copying it, so later changes the caller makes
     * to the passed list show up here.
     */
    public void setSelectedReplyMeetingTimeList(List<String> selectedReplyMeetingTimeList) {
        this.selectedReplyMeetingTimeList = selectedReplyMeetingTimeList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public List<AttachmentFileEntity> getFile() {
        return file;
    }

    public void setFile(List<AttachmentFileEntity> file) {
        this.file = file;
    }
}
