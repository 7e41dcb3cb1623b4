/*
 * Extends the basic resume summary with STATUS text and a TOTAL_RESUME count, so one JSON object
 * yields all five fields.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class MasterResumeInfoEntity extends AvailableResumeEntity {

    @SerializedName("STATUS")
    private String status;
    /**
     * Stays 0 when the key is absent, so a missing count looks the same as a real zero.
     */
    @SerializedName("TOTAL_RESUME")
    private int totalResume;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalResume() {
        return totalResume;
    }

    public void setTotalResume(int totalResume) {
        this.totalResume = totalResume;
    }
}
