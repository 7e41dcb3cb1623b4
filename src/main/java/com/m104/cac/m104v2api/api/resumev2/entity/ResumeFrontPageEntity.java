/*
 * Carries everything for the resume home screen in one Gson-parsed object: account details, the
 * status and warning texts, the limits on standard and short resumes, feature codes that are
 * turned off, an upload hint and approval, and the list of resumes. Each entry in RESUME_LIST is a
 * ResumeListEntity, so it holds the inherited version, name and type plus its own progress and
 * links. Gson sets the fields directly by reflection, so the setters are not run during parsing.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeFrontPageEntity {

    /**
     * User name and mail come straight from the response and are not checked here.
     */
    @SerializedName("USERNAME")
    private String username;
    @SerializedName("USER_MAIL")
    private String userMail;
    @SerializedName("ACCOUNT_CENTER_PATH")
    private String accountCenterPath;
    /**
     * SWITCH_STATUS, VIOLATION and SHOW_SETTING_MSG are kept as raw strings; nothing here maps
     * them to flags.
     */
    @SerializedName("SWITCH_STATUS")
    private String switchStatus;
    @SerializedName("VIOLATION")
    private String violation;
    @SerializedName("WARNING_MSG")
    private String warningMsg;
    @SerializedName("SHOW_SETTING_MSG")
    private String showSettingMsg;
    @SerializedName("PROFILE_EXAMPLE_URL")
    private String profileExampleUrl;
    /**
     * Both limits default to 0 when their keys are absent, so a missing value and a limit of zero
     * look the same.
     */
    @SerializedName("STANDARD_RESUME_LIMIT")
    private int standardResumeLimit;
    @SerializedName("SHORT_RESUME_LIMIT")
    private int shortResumeLimit;
    /**
     * The key is spelled DISALBED_FEATURE and must stay exactly so to match the JSON; the list
     * holds integer codes and is null when absent.
     */
    @SerializedName("DISALBED_FEATURE")
    private List<Integer> disalbedFeature;
    /**
     * Null rather than empty when RESUME_LIST is missing, so check it before iterating.
     */
    @SerializedName("RESUME_LIST")
    private List<ResumeListEntity> resumeList;
    @SerializedName("UPLOAD_HINT")
    private String uploadHint;
    /**
     * A missing UPLOAD_APPROVAL reads as false.
     */
    @SerializedName("UPLOAD_APPROVAL")
    private boolean uploadApproval;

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

    public String getAccountCenterPath() {
        return accountCenterPath;
    }

    public void setAccountCenterPath(String accountCenterPath) {
        this.accountCenterPath = accountCenterPath;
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

    public int getStandardResumeLimit() {
        return standardResumeLimit;
    }

    public void setStandardResumeLimit(int standardResumeLimit) {
        this.standardResumeLimit = standardResumeLimit;
    }

    public int getShortResumeLimit() {
        return shortResumeLimit;
    }

    public void setShortResumeLimit(int shortResumeLimit) {
        this.shortResumeLimit = shortResumeLimit;
    }

    public List<Integer> getDisalbedFeature() {
        return disalbedFeature;
    }

    public void setDisalbedFeature(List<Integer> disalbedFeature) {
        this.disalbedFeature = disalbedFeature;
    }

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

    public List<ResumeListEntity> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<ResumeListEntity> resumeList) {
        this.resumeList = resumeList;
    }
}
