/*
 * Adds a SUMMARY_DISPLAY list of integers to the profile. ResumeV2LayoutEntity reads the same key
 * as strings, so values do not pass between the two without conversion.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2ProfileWithSummaryDisplayEntity extends ResumeV2ProfileEntity {

	@SerializedName("SUMMARY_DISPLAY")
	private List<Integer> summaryDisplay;

    public List<Integer> getSummaryDisplay() {
        return summaryDisplay;
    }

    public void setSummaryDisplay(List<Integer> summaryDisplay) {
        this.summaryDisplay = summaryDisplay;
    }
}
