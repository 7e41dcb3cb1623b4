/*
 * Holds one resume summary that Gson fills straight from the VERSION_NO, RESUME_NAME and TYPE keys
 * into the private fields. MasterResumeInfoEntity and ResumeListEntity extend it, so these three
 * keys are inherited by both.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class AvailableResumeEntity {

    @SerializedName("VERSION_NO")
    private String versionNo;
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
