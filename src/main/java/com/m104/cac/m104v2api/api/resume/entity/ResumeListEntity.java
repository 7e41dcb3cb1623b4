/*
 * One resume in the user's list: its version number, name, type, status, completeness, whether it
 * is the master resume, and when it was last updated.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Fields come in three types: version, name, status and update date and time are strings, type and
 * progress are ints, and the two flags are booleans. A missing key gives null, 0 or false
 * according to the type.
 */
public class ResumeListEntity {
    /**
     * The version number is a string, so it is kept exactly as sent, leading zeros included.
     */
    @SerializedName("VERSION_NO")
    private String versionNo;

    @SerializedName("RESUME_NAME")
    private String resumeName;

    @SerializedName("TYPE")
    private int type;

    @SerializedName("STATUS")
    private String status;

    /**
     * The accessors are named getIsCompleted and setIsCompleted, but Gson reads the fields
     * directly, so the keys stay IS_COMPLETED and IS_MASTER.
     */
    @SerializedName("IS_COMPLETED")
    private boolean isCompleted;

    @SerializedName("IS_MASTER")
    private boolean isMaster;

    /**
     * Progress is an int separate from IS_COMPLETED; nothing here ties a full progress value to
     * the flag or keeps it within a range.
     */
    @SerializedName("PROGRESS")
    private int progress;

    /**
     * The date and time of the last update come as two separate strings and are never combined or
     * parsed here.
     */
    @SerializedName("UPDATED_DATE")
    private String updatedDate;

    @SerializedName("UPDATED_TIME")
    private String updatedTime;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public boolean getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
