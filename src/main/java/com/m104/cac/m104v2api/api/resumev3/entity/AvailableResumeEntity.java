/*
 * Describes one resume entry: a version number kept as a String, a master flag, a display name and
 * an int type, each parsed from an upper-case JSON key.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class AvailableResumeEntity {
    @SerializedName("VERSION_NO")
    private String versionNo;

    /**
     * Gson matches this field through the IS_MASTER annotation, so the getIsMaster and setIsMaster
     * names have no effect on the JSON key.
     */
    @SerializedName("IS_MASTER")
    private boolean isMaster;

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

    public boolean getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(boolean isMaster) {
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
