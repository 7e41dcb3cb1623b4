/*
 * Gson reads the SEND_EMAIL int into this one-field holder, and an absent or null key leaves it at
 * 0.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

public class CompanyNewJobSettingEntity {
    @SerializedName("SEND_EMAIL")
    private int sendEmail;

    public int getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(int sendEmail) {
        this.sendEmail = sendEmail;
    }
}
