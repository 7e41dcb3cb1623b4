/*
 * Holds resume settings as Gson reads them: a master switch, three participation ints, a journal
 * int, a nested privacy object, a list of completed resumes and a version string. The int settings
 * are raw codes with no range check.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeSettingEntity {

    //MASTER開關
    @SerializedName("MASTER_SWITCH")
    private int masterSwitch;

    //保險參與
    @SerializedName("INSURANCE")
    private int insurance;

    //直銷參與
    @SerializedName("DIRECT_SALE")
    private int directSale;

    //殯葬參與
    @SerializedName("MORTICIAN")
    private int mortician;

    //履歷日誌
    @SerializedName("JOB_JOURNAL")
    private int jobJournal;

    /**
     * The PRIVACY object is read into ResumePrivacyEntity, and the field is null when the key is
     * absent.
     */
    @SerializedName("PRIVACY")
    private ResumePrivacyEntity privacy;

    /**
     * Each element of COMPLETED_RESUME becomes a ResumeBaseEntity. The list is null when the key
     * is missing.
     */
    @SerializedName("COMPLETED_RESUME")
    private List<ResumeBaseEntity> completedResume;

    //版本號
    @SerializedName("VERSION_NO")
    private String versionNo;

    /**
     * VERSION_NO is a string, so callers compare it as text, not as a number.
     */
    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * An int read from MASTER_SWITCH, which gives 0 when absent, the same as an explicit 0.
     */
    public int getMasterSwitch() {
        return masterSwitch;
    }

    public void setMasterSwitch(int masterSwitch) {
        this.masterSwitch = masterSwitch;
    }

    /**
     * INSURANCE, DIRECT_SALE and MORTICIAN are each a separate int, and nothing here makes them
     * exclusive.
     */
    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    public int getDirectSale() {
        return directSale;
    }

    public void setDirectSale(int directSale) {
        this.directSale = directSale;
    }

    public int getMortician() {
        return mortician;
    }

    public void setMortician(int mortician) {
        this.mortician = mortician;
    }

    /**
     * JOB_JOURNAL is read as an int, with 0 when missing.
     */
    public int getJobJournal() {
        return jobJournal;
    }

    public void setJobJournal(int jobJournal) {
        this.jobJournal = jobJournal;
    }

    public ResumePrivacyEntity getPrivacy() {
        return privacy;
    }

    public void setPrivacy(ResumePrivacyEntity privacy) {
        this.privacy = privacy;
    }

    public List<ResumeBaseEntity> getCompletedResume() {
        return completedResume;
    }

    public void setCompletedResume(List<ResumeBaseEntity> completedResume) {
        this.completedResume = completedResume;
    }
}
