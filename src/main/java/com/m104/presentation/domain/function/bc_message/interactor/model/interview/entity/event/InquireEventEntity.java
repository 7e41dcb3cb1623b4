/*
 * An offer notification event: its reply status, the reply deadline (days and date-time), the
 * onboarding time, the place, the contact person and phone, and attached files.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event;

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.AttachmentFileEntity;
import java.util.List;

/**
 * Holds offer-inquiry fields on top of the content, type and id inherited from BaseEventEntity;
 * every field starts null and stays null until its setter runs, so a reader must null-check each
 * one.
 */
public class InquireEventEntity extends BaseEventEntity {

    /**
     * Boxed Integer, so a missing status reads as null rather than 0; unboxing it into an int, as
     * in a switch or an == against an int constant, throws NullPointerException.
     */
    private Integer status;
    private Integer replyDay;
    private String replyDateTime;
    private String onBoardTime;
    private String address;
    private String contactName;
    private String contactTel;
    /**
     * Not initialized, so getFile returns null rather than an empty list when no files were set;
     * the getter hands back this same list object, so changes made through it alter the event.
     */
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

    public String getOnBoardTime() {
        return onBoardTime;
    }

    public void setOnBoardTime(String onBoardTime) {
        this.onBoardTime = onBoardTime;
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
