/*
 * Holds short summary flags and names for a resume: whether it is master, whether it is the only
 * resume, its name, a status string and a version string.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeShortInfoEntity {

    //是否為master
    @SerializedName("IS_MASTER")
    private boolean isMaster;

    //是否僅有一份履歷
    @SerializedName("IS_ONLY_RESUME")
    private boolean isOnlyResume;

    //點選履歷
    @SerializedName("RESUME_NAME")
    private String resumeName;

    //Master履歷ID
    @SerializedName("SWITCH_STATUS")
    private String switchStatus;

    //版本號
    @SerializedName("VERSION_NO")
    private String versionNo;

    /**
     * Kept as text and never parsed here.
     */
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

    /**
     * Reads false when IS_MASTER is absent.
     */
    public boolean getIsMaster() {
        return isMaster;
    }

    /**
     * The parameter is named master, so the plain assignment sets the isMaster field without
     * needing this.
     */
    public void setIsMaster(boolean master) {
        isMaster = master;
    }

    /**
     * IS_ONLY_RESUME is a separate flag. Nothing here checks it against a resume count.
     */
    public boolean getIsOnlyResume() {
        return isOnlyResume;
    }

    public void setIsOnlyResume(boolean onlyResume) {
        isOnlyResume = onlyResume;
    }
}
