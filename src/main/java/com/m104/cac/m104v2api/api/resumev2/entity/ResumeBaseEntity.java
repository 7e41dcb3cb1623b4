/*
 * Describes one resume by version number, name, type and master flag, filled by Gson from the
 * matching keys. ResumeCloneListEntity extends it, and ResumeSettingEntity lists it under
 * COMPLETED_RESUME.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeBaseEntity {

    @SerializedName("VERSION_NO")
    private String versionNo;
    @SerializedName("RESUME_NAME")
    private String resumeName;
    @SerializedName("RESUME_TYPE")
    private int resumeType;
    /**
     * A boolean here, so a missing IS_MASTER key reads as false; the getter is named getIsMaster
     * to match the field.
     */
    @SerializedName("IS_MASTER")
    private boolean isMaster;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public int getResumeType() {
        return resumeType;
    }

    public void setResumeType(int resumeType) {
        this.resumeType = resumeType;
    }

    public boolean getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }
}
