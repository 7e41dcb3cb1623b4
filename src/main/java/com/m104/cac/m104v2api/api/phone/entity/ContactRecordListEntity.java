/*
 * Holds one contact record as raw JSON strings: start and end time, creation date, source and
 * phone status, with getters only.
 */
package com.m104.cac.m104v2api.api.phone.entity;

import com.google.gson.annotations.SerializedName;

public class ContactRecordListEntity {
    @SerializedName("START_TIME")
    private String startTime;

    @SerializedName("END_TIME")
    private String endTime;

    /**
     * Only this key says UTC; no time here is parsed or converted.
     */
    @SerializedName("CREATED_DATE_UTC")
    private String createdDateUtc;

    @SerializedName("SOURCE")
    private String source;

    @SerializedName("TEL_STATUS")
    private String telStatus;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreatedDateUtc() {
        return createdDateUtc;
    }

    public String getSource() {
        return source;
    }

    public String getTelStatus() {
        return telStatus;
    }
}
