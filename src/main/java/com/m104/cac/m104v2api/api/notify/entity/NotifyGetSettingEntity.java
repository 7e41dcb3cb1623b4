/*
 * Extends the setting holder with EMAIL and RESUME_STATUS strings, so one Gson parse fills these
 * two and the inherited PUSH and COMPANY_NEW_JOB objects; absent strings stay null.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

public class NotifyGetSettingEntity extends NotifySettingEntity{
    @SerializedName("EMAIL")
    private String email;

    @SerializedName("RESUME_STATUS")
    private String resumeStatus;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getResumeStatus() {
        return resumeStatus;
    }

    public void setResumeStatus(String resumeStatus) {
        this.resumeStatus = resumeStatus;
    }
}
