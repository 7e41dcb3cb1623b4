/*
 * Adds a status string and a total resume count to the resume entry fields it inherits.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class MasterResumeInfoEntity extends AvailableResumeEntity {
    @SerializedName("STATUS")
    private String status;

    /**
     * Read as sent; it is not derived from any list held here, and it stays 0 when the key is
     * absent.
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
