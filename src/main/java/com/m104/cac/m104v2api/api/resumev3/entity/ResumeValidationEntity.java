/*
 * One blocked-company entry that failed the check: its position, the input, the reason and the
 * source.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeValidationEntity {
    @SerializedName("INDEX")
    private int index;

    @SerializedName("INPUT")
    private String input;

    @SerializedName("REASON")
    private String reason;

    @SerializedName("SOURCE")
    private String source;

    public int getIndex() {
        return index;
    }

    public String getInput() {
        return input;
    }

    public String getReason() {
        return reason;
    }

    public String getSource() {
        return source;
    }
}
