/*
 * A plain Gson data holder for VERSION_NO, RESUME_NAME, SWITCH_STATUS, IS_MASTER and
 * IS_ONLY_RESUME, whose accessors only store and return the fields.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeShortInfoEntity {
    @SerializedName("VERSION_NO")
    private String versionNo;
    @SerializedName("RESUME_NAME")
    private String resumeName;
    /**
     * SWITCH_STATUS is kept as a raw String with no parsing, so any comparison against its values
     * happens in the caller.
     */
    @SerializedName("SWITCH_STATUS")
    private String switchStatus;
    /**
     * A missing IS_MASTER or IS_ONLY_RESUME key reads as false, not as unknown.
     */
    @SerializedName("IS_MASTER")
    private boolean isMaster;
    @SerializedName("IS_ONLY_RESUME")
    private boolean isOnlyResume;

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

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public boolean getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public boolean getIsOnlyResume() {
        return isOnlyResume;
    }

    public void setIsOnlyResume(boolean isOnlyResume) {
        this.isOnlyResume = isOnlyResume;
    }
}
