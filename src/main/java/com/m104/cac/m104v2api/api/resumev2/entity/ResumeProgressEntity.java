/*
 * Carries the state of one resume's edit page as parsed by Gson: its name, master and completion
 * flags, status and violation texts, preview link, background image, overall progress with an
 * alert text, and hint links. Sections are split into EDIT_LIST of ResumeEditStatusEntity and
 * UNEDIT_LIST of ResumeUnEditEntity, two separate arrays filled by the server; nothing here moves
 * a section from one to the other. Unlike ResumeListEntity it does not extend the summary class,
 * so fields such as version and type are absent.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.company.entity.LinkDataEntity;

import java.util.List;

public class ResumeProgressEntity {

    @SerializedName("RESUME_PREVIEW_LINK")
    private String resumePreviewLink;
    @SerializedName("VIOLATION")
    private String violation;
    /**
     * Both flags default to false when their keys are missing.
     */
    @SerializedName("IS_COMPLETED")
    private boolean isCompleted;
    @SerializedName("SWITCH_STATUS")
    private String switchStatus;
    @SerializedName("RESUME_NAME")
    private String resumeName;
    @SerializedName("IS_MASTER")
    private boolean isMaster;
    /**
     * Either list is null rather than empty when its key is missing, so callers should check both
     * before reading them.
     */
    @SerializedName("EDIT_LIST")
    private List<ResumeEditStatusEntity> editList;
    @SerializedName("UNEDIT_LIST")
    private List<ResumeUnEditEntity> uneditList;
    /**
     * BACKGROUND_IMG_URL and HAS_BACKGROUND come from separate keys; a URL may be present while
     * the flag is false, since nothing here links them.
     */
    @SerializedName("BACKGROUND_IMG_URL")
    private String backgroundImgUrl;
    /**
     * PROGRESS_TOTAL is a plain int, 0 when absent, with no range check; the alert text is a
     * separate string.
     */
    @SerializedName("PROGRESS_TOTAL")
    private int progressTotal;
    @SerializedName("PROGRESS_ALERT")
    private String progressAlert;
    @SerializedName("SHOW_SETTING_MSG")
    private String showSettingMsg;
    /**
     * Each hint is a LinkDataEntity from the company entity package, reused here rather than
     * declared for resumes.
     */
    @SerializedName("HINTS")
    private List<LinkDataEntity> hints;
    @SerializedName("HAS_BACKGROUND")
    private boolean hasBackground;

    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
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

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public boolean getHasBackground() {
        return hasBackground;
    }

    public void setHasBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getViolation() {
        return violation;
    }

    public void setViolation(String violation) {
        this.violation = violation;
    }

    public String getProgressAlert() {
        return progressAlert;
    }

    public void setProgressAlert(String progressAlert) {
        this.progressAlert = progressAlert;
    }

    public int getProgressTotal() {
        return progressTotal;
    }

    public void setProgressTotal(int progressTotal) {
        this.progressTotal = progressTotal;
    }

    public String getShowSettingMsg() {
        return showSettingMsg;
    }

    public void setShowSettingMsg(String showSettingMsg) {
        this.showSettingMsg = showSettingMsg;
    }

    public String getResumePreviewLink() {
        return resumePreviewLink;
    }

    public void setResumePreviewLink(String resumePreviewLink) {
        this.resumePreviewLink = resumePreviewLink;
    }

    public List<ResumeEditStatusEntity> getEditList() {
        return editList;
    }

    public void setEditList(List<ResumeEditStatusEntity> editList) {
        this.editList = editList;
    }

    public List<ResumeUnEditEntity> getUneditList() {
        return uneditList;
    }

    public void setUneditList(List<ResumeUnEditEntity> uneditList) {
        this.uneditList = uneditList;
    }

    public List<LinkDataEntity> getHints() {
        return hints;
    }

    public void setHints(List<LinkDataEntity> hints) {
        this.hints = hints;
    }
}
