/*
 * Wraps the SUMMARY_DISPLAY array. The JSON key is singular but maps to a list, so the payload
 * must send an array under that name.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV3SummaryDisplayListEntity {
    @SerializedName("SUMMARY_DISPLAY")
    private List<ResumeV3SummaryDisplayEntity> summaryDisplay;

    public List<ResumeV3SummaryDisplayEntity> getSummaryDisplay() {
        return summaryDisplay;
    }

    public void setSummaryDisplay(List<ResumeV3SummaryDisplayEntity> summaryDisplay) {
        this.summaryDisplay = summaryDisplay;
    }
}
