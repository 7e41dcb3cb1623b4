/*
 * Whether a job can be done remotely: the text shown, the remote type code and a note.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

public class JobRemoteEntity {
    @SerializedName("DISPLAY")
    private String display;

    @SerializedName("TYPE")
    private int type;

    @SerializedName("NOTE")
    private String note;

    public String getDisplay() {
        return display;
    }

    public int getType() {
        return type;
    }

    public String getNote() {
        return note;
    }
}
