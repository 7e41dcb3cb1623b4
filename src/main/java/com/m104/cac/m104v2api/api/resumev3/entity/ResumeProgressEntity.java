/*
 * Describes one resume's progress view as Gson maps it from JSON. It has status flags, background
 * image data, status and violation strings, a progress alert and number, a preview link, lists of
 * edited and unedited sections, hints and two ad payloads. Every field is filled independently.
 * Missing keys leave null, false or 0, and no field is derived from another.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;
import com.m104.cac.m104v2api.api.company.entity.LinkDataEntity;

import java.util.List;

public class ResumeProgressEntity {

    //點選履歷
    @SerializedName("RESUME_NAME")
    private String resumeName;

    //是否已完成
    @SerializedName("IS_COMPLETED")
    private boolean isCompleted;

    //是否為master
    @SerializedName("IS_MASTER")
    private boolean isMaster;

    //僱用狀態不一致
    @SerializedName("EMPLOYEE_STATUS_INCONSISTENT")
    private boolean employeeStatusInconsistent;

    //當下背景圖
    @SerializedName("BACKGROUND_IMG_URL")
    private String backgroundImgUrl;

    //是否有背景檔案
    @SerializedName("HAS_BACKGROUND")
    private boolean hasBackground;

    //背景檔案
    @SerializedName("BACKGROUND")
    private ResumeBackgroundFileEntity background;

    //Master履歷ID
    @SerializedName("SWITCH_STATUS")
    private String switchStatus;

    //違規履歷 KEY
    @SerializedName("VIOLATION")
    private String violation;

    //進度條警語
    @SerializedName("PROGRESS_ALERT")
    private String progressAlert;

    //進度百分比數值
    @SerializedName("PROGRESS_TOTAL")
    private int progressTotal;

    //顯示設定訊息
    @SerializedName("SHOW_SETTING_MSG")
    private String showSettingMsg;

    //預覽連結
    @SerializedName("RESUME_PREVIEW_LINK")
    private String resumePreviewLink;

    //已完成列表
    @SerializedName("EDIT_LIST")
    private List<ResumeMenuTagEntity> editList;

    //未完成列表
    @SerializedName("UNEDIT_LIST")
    private List<ResumeUnEditEntity> uneditList;

    //提示
    @SerializedName("HINTS")
    private List<LinkDataEntity> hints;

    //履歷健檢廣告
    @SerializedName("RESUME_CLINIC")
    private AdListEntity resumeClinic;

    //議薪廣告
    @SerializedName("WAGE_NEGOTIATION_AD")
    private AdListEntity wageNegotiationAd;

    //履歷完整性錯誤訊息
    @SerializedName("INCOMPLETED_MESSAGE")
    private String incompletedMessage;

    //是否包含AI資料
    @SerializedName("INCLUDE_AI_DATA")
    private boolean includeAiData;

    //標籤
    @SerializedName("TAGS")
    private List<String> tags;

    /**
     * Null when RESUME_NAME is absent.
     */
    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    /**
     * Getter and setter keep the "Is" prefix. Gson ignores these names and reads IS_COMPLETED
     * through the annotation.
     */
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

    /**
     * Reads false when EMPLOYEE_STATUS_INCONSISTENT is absent.
     */
    public boolean getEmployeeStatusInconsistent() {
        return employeeStatusInconsistent;
    }

    public void setEmployeeStatusInconsistent(boolean employeeStatusInconsistent) {
        this.employeeStatusInconsistent = employeeStatusInconsistent;
    }

    /**
     * A URL string kept apart from the BACKGROUND object; neither is filled from the other.
     */
    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    /**
     * HAS_BACKGROUND and BACKGROUND are separate keys. The flag can be true while getBackground
     * returns null, so code that shows a background should check both.
     */
    public boolean getHasBackground() {
        return hasBackground;
    }

    public void setHasBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
    }

    /**
     * Null when BACKGROUND is absent from the JSON.
     */
    public ResumeBackgroundFileEntity getBackground() {
        return background;
    }

    public void setBackground(ResumeBackgroundFileEntity background) {
        this.background = background;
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

    /**
     * A raw int from PROGRESS_TOTAL with no clamping, so a value of 75 stays 75 and an absent key
     * gives 0.
     */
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

    /**
     * Kept as a plain string; nothing here checks that it is a URL.
     */
    public String getResumePreviewLink() {
        return resumePreviewLink;
    }

    public void setResumePreviewLink(String resumePreviewLink) {
        this.resumePreviewLink = resumePreviewLink;
    }

    /**
     * Edited sections come as ResumeMenuTagEntity items, each with its own COMPLETED flag and
     * SORT_ID. The list is returned as is and is null when EDIT_LIST is absent.
     */
    public List<ResumeMenuTagEntity> getEditList() {
        return editList;
    }

    public void setEditList(List<ResumeMenuTagEntity> editList) {
        this.editList = editList;
    }

    /**
     * Unedited sections use a different element type, ResumeUnEditEntity, so the two lists cannot
     * be merged without converting one of them.
     */
    public List<ResumeUnEditEntity> getUneditList() {
        return uneditList;
    }

    public void setUneditList(List<ResumeUnEditEntity> uneditList) {
        this.uneditList = uneditList;
    }

    /**
     * Returns the hint list itself, or null when HINTS is absent.
     */
    public List<LinkDataEntity> getHints() {
        return hints;
    }

    public void setHints(List<LinkDataEntity> hints) {
        this.hints = hints;
    }

    /**
     * Null when RESUME_CLINIC is absent, so callers must check it before use.
     */
    public AdListEntity getResumeClinic() {
        return resumeClinic;
    }

    public void setResumeClinic(AdListEntity resumeClinic) {
        this.resumeClinic = resumeClinic;
    }

    /**
     * Null when WAGE_NEGOTIATION_AD is absent.
     */
    public AdListEntity getWageNegotiationAd() {
        return wageNegotiationAd;
    }

    public void setWageNegotiationAd(AdListEntity wageNegotiationAd) {
        this.wageNegotiationAd = wageNegotiationAd;
    }

    /**
     * Null when INCOMPLETED_MESSAGE is absent. Nothing here links it to isCompleted.
     */
    public String getIncompletedMessage() {
        return incompletedMessage;
    }

    public void setIncompletedMessage(String incompletedMessage) {
        this.incompletedMessage = incompletedMessage;
    }

    /**
     * Reads false when INCLUDE_AI_DATA is missing.
     */
    public boolean getIncludeAiData() {
        return includeAiData;
    }

    public void setIncludeAiData(boolean includeAiData) {
        this.includeAiData = includeAiData;
    }

    /**
     * Returns the tag list itself, or null when TAGS is absent.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
