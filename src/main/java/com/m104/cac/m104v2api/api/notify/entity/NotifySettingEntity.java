/*
 * Groups two nested setting objects that Gson builds from the PUSH and COMPANY_NEW_JOB keys; a
 * subclass adds more fields, and either nested object is null when its key is missing.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

public class NotifySettingEntity {
    @SerializedName("PUSH")
    private NotifySwitchEntity push;

    @SerializedName("COMPANY_NEW_JOB")
    private CompanyNewJobSettingEntity companyNewJob;

    public NotifySwitchEntity getPush() {
        return push;
    }

    public void setPush(NotifySwitchEntity push) {
        this.push = push;
    }

    public CompanyNewJobSettingEntity getCompanyNewJob() {
        return companyNewJob;
    }

    public void setCompanyNewJob(CompanyNewJobSettingEntity companyNewJob) {
        this.companyNewJob = companyNewJob;
    }
}
