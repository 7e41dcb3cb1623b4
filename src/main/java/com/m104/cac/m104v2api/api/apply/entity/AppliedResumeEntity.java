/*
 * Describes the resume attached to an applied record, the RESUME object inside
 * AppliedDetailEntity: its snapshot number, version text and the CAN_ANALYSIS flag. Missing keys
 * leave 0, null and false respectively.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;

public class AppliedResumeEntity {

    @SerializedName("SNAPSHOT_ID")
    private int snapshotId;

    @SerializedName("VERSION_NO")
    private String versionNo;

    @SerializedName("CAN_ANALYSIS")
    private boolean canAnalysis;

    public int getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(int snapshotId) {
        this.snapshotId = snapshotId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public boolean getCanAnalysis() {
        return canAnalysis;
    }

    public void setCanAnalysis(boolean canAnalysis) {
        this.canAnalysis = canAnalysis;
    }
}
