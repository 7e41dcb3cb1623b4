/*
 * Base fields shared by resume records: a version number kept as a String, a display name, an int
 * type and a master flag, each bound to its upper-case JSON key.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeBaseEntity {
    @SerializedName("VERSION_NO")
    private String versionNo;

    @SerializedName("RESUME_NAME")
    private String resumeName;

    /**
     * Read from RESUME_TYPE, whereas AvailableResumeEntity reads its type from TYPE, so the two
     * classes do not parse each other's type key.
     */
    @SerializedName("RESUME_TYPE")
    private int resumeType;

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
