/*
 * Represents one row of the resume list on the home screen: the inherited version number, name and
 * type, plus completion, status, violation text, update time, download, preview and print links,
 * and a progress number. ResumeFrontPageEntity holds a list of these under RESUME_LIST. STATUS is
 * declared here separately from MasterResumeInfoEntity, which extends the same parent, so each
 * subclass carries its own copy.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeListEntity extends AvailableResumeEntity {

    /**
     * isCompleted and progress come from separate keys, so the flag is not derived from the
     * number.
     */
    @SerializedName("IS_COMPLETED")
    private boolean isCompleted;
    @SerializedName("STATUS")
    private String status;
    @SerializedName("VIOLATION")
    private String violation;
    /**
     * The update time stays a raw string and is not parsed into a date here.
     */
    @SerializedName("UPDATED_TIME")
    private String updatedTime;
    /**
     * Download name and links are passed through as received; any of them may be null when the
     * server omits it.
     */
    @SerializedName("RESUME_DOWNLOAD_NAME")
    private String resumeDownloadName;
    @SerializedName("RESUME_DOWNLOAD_LINK")
    private String resumeDownloadLink;
    @SerializedName("RESUME_PREVIEW_LINK")
    private String resumePreviewLink;
    @SerializedName("RESUME_PRINT_LINK")
    private String resumePrintLink;
    /**
     * A plain int that defaults to 0; no range is enforced here.
     */
    @SerializedName("PROGRESS")
    private int progress;

    public boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getViolation() {
        return violation;
    }

    public void setViolation(String violation) {
        this.violation = violation;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getResumeDownloadName() {
        return resumeDownloadName;
    }

    public void setResumeDownloadName(String resumeDownloadName) {
        this.resumeDownloadName = resumeDownloadName;
    }

    public String getResumeDownloadLink() {
        return resumeDownloadLink;
    }

    public void setResumeDownloadLink(String resumeDownloadLink) {
        this.resumeDownloadLink = resumeDownloadLink;
    }

    public String getResumePreviewLink() {
        return resumePreviewLink;
    }

    public void setResumePreviewLink(String resumePreviewLink) {
        this.resumePreviewLink = resumePreviewLink;
    }

    public String getResumePrintLink() {
        return resumePrintLink;
    }

    public void setResumePrintLink(String resumePrintLink) {
        this.resumePrintLink = resumePrintLink;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
