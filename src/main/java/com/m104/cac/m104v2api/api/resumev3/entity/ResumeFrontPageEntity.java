/*
 * Holds the data for the resume front page. Gson maps it from upper-case JSON keys: the inherited
 * RESUME_LIST, plus user name and mail, status strings, two resume-count limits, disabled-feature
 * codes, upload flags and ad payloads. Gson writes the fields directly by reflection, so the
 * accessors serve only callers. Each getter returns the stored reference as it is, and each setter
 * replaces it with no checks.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;

import java.util.List;

/**
 * Because this extends ResumeListResultEntity, Gson also fills the superclass's resumeList from
 * RESUME_LIST in the same JSON object, so one response carries both the list and the front-page
 * extras.
 */
public class ResumeFrontPageEntity extends ResumeListResultEntity{
    //用戶名稱
    @SerializedName("USERNAME")
    private String username;
    //用戶信箱
    @SerializedName("USER_MAIL")
    private String userMail;
    //Master履歷ID
    @SerializedName("SWITCH_STATUS")
    private String switchStatus;
    //違規履歷Key
    @SerializedName("VIOLATION")
    private String violation;
    //履歷進度警告訊息
    @SerializedName("WARNING_MSG")
    private String warningMsg;
    //設定頁顯示訊息
    @SerializedName("SHOW_SETTING_MSG")
    private String showSettingMsg;
    //範例履歷URL
    @SerializedName("PROFILE_EXAMPLE_URL")
    private String profileExampleUrl;
    //完整履歷上限
    @SerializedName("STANDARD_RESUME_LIMIT")
    private int standardResumeLimit;
    //精簡履歷上限
    @SerializedName("SHORT_RESUME_LIMIT")
    private int shortResumeLimit;
    //關閉Feature
    @SerializedName("DISALBED_FEATURE")
    private List<Integer> disalbedFeature;
    //上傳履歷審核權限
    @SerializedName("UPLOAD_APPROVAL")
    private boolean uploadApproval;
    //上傳履歷提示
    @SerializedName("UPLOAD_HINT")
    private String uploadHint;
    //履歷健檢廣告
    @SerializedName("RESUME_CLINIC")
    private AdListEntity resumeClinic;
    //完善履歷建議廣告
    @SerializedName("SUGGESTION_AD")
    private List<AdListEntity> suggestionAd;

    /**
     * Null when USERNAME is absent from the JSON, since Gson only assigns keys that are present.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    /**
     * SWITCH_STATUS arrives as a plain string, and nothing here parses or checks it.
     */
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

    public String getWarningMsg() {
        return warningMsg;
    }

    public void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }

    public String getShowSettingMsg() {
        return showSettingMsg;
    }

    public void setShowSettingMsg(String showSettingMsg) {
        this.showSettingMsg = showSettingMsg;
    }

    public String getProfileExampleUrl() {
        return profileExampleUrl;
    }

    public void setProfileExampleUrl(String profileExampleUrl) {
        this.profileExampleUrl = profileExampleUrl;
    }

    /**
     * Gson leaves an absent int at 0, so a missing STANDARD_RESUME_LIMIT and an explicit 0 read
     * the same here.
     */
    public int getStandardResumeLimit() {
        return standardResumeLimit;
    }

    public void setStandardResumeLimit(int standardResumeLimit) {
        this.standardResumeLimit = standardResumeLimit;
    }

    /**
     * Stored apart from the standard limit; nothing here relates or sums the two values.
     */
    public int getShortResumeLimit() {
        return shortResumeLimit;
    }

    public void setShortResumeLimit(int shortResumeLimit) {
        this.shortResumeLimit = shortResumeLimit;
    }

    /**
     * Returns the list Gson built itself, or null if DISALBED_FEATURE was absent; changes made
     * through it show in this entity. Gson matches the key exactly as spelled in the annotation,
     * so changing the spelling there would stop the list from being read.
     */
    public List<Integer> getDisalbedFeature() {
        return disalbedFeature;
    }

    public void setDisalbedFeature(List<Integer> disalbedFeature) {
        this.disalbedFeature = disalbedFeature;
    }

    /**
     * Defaults to false when UPLOAD_APPROVAL is missing, the same as an explicit false.
     */
    public boolean getUploadApproval() {
        return uploadApproval;
    }

    public void setUploadApproval(boolean uploadApproval) {
        this.uploadApproval = uploadApproval;
    }

    public String getUploadHint() {
        return uploadHint;
    }

    public void setUploadHint(String uploadHint) {
        this.uploadHint = uploadHint;
    }

    /**
     * Null when RESUME_CLINIC is absent, so callers must check it before reading the ad.
     */
    public AdListEntity getResumeClinic() {
        return resumeClinic;
    }

    public void setResumeClinic(AdListEntity resumeClinic) {
        this.resumeClinic = resumeClinic;
    }

    /**
     * Returns the live ad list, or null when SUGGESTION_AD is missing; an empty JSON array gives
     * an empty list instead.
     */
    public List<AdListEntity> getSuggestionAd() {
        return suggestionAd;
    }

    public void setSuggestionAd(List<AdListEntity> suggestionAd) {
        this.suggestionAd = suggestionAd;
    }
}
