/*
 * The contact-information visibility of a resume.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The status is an unparsed string from STATUS; a missing key leaves it null, and callers must
 * handle that.
 */
public class ResumePrivacyEntity {
    @SerializedName("STATUS")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
