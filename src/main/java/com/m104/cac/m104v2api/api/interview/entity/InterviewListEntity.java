/*
 * Extends JobListBaseEntity with the contact, timing, expiry and status fields of an interview
 * row, all strings read from upper-case JSON keys. Gson fills the inherited job fields from the
 * same JSON object.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.JobListBaseEntity;

public class InterviewListEntity extends JobListBaseEntity {

    /**
     * 聯絡人姓名
     */
    @SerializedName("CONTACT_NAME")
    private String contactName;

    /**
     * 聯絡人電話
     */
    @SerializedName("CONTACT_PHONE")
    private String contactPhone;

    /**
     * 是否過期
     */
    @SerializedName("EXPIRED")
    private String expired;

    /**
     * 面試時間
     */
    @SerializedName("INTERVIEW_TIME")
    private String interviewTime;

    /**
     * UTC 面試時間
     */
    @SerializedName("INTERVIEW_TIME_UTC")
    private String interviewTimeUtc;

    /**
     * 記錄狀態
     */
    @SerializedName("STATUS")
    private String status;


    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Returns the raw EXPIRED text, and no boolean conversion happens here, so a missing key gives
     * null, not false.
     */
    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    /**
     * interviewTime and interviewTimeUtc are filled independently from two keys, and nothing here
     * parses either one or keeps them in step.
     */
    public String getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    public String getInterviewTimeUtc() {
        return interviewTimeUtc;
    }

    public void setInterviewTimeUtc(String interviewTimeUtc) {
        this.interviewTimeUtc = interviewTimeUtc;
    }

    /**
     * status holds the raw STATUS string, and nothing here checks it against a fixed set of
     * values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
