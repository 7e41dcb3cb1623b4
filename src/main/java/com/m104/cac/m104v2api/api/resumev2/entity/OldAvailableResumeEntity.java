/*
 * Holds a resume summary with the same VERSION_NO, RESUME_NAME and TYPE keys as
 * AvailableResumeEntity plus IS_MASTER, but it declares every field itself instead of inheriting
 * them.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class OldAvailableResumeEntity {

    @SerializedName("VERSION_NO")
    private String versionNo;
    /**
     * IS_MASTER is kept as a String here, unlike the boolean in ResumeBaseEntity, so callers
     * compare text rather than test a flag.
     */
    @SerializedName("IS_MASTER")
    private String isMaster;
    @SerializedName("RESUME_NAME")
    private String resumeName;
    @SerializedName("TYPE")
    private int type;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
