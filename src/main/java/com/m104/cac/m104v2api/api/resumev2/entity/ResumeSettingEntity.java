/*
 * Holds the settings of one resume version as read by Gson: a master switch, four integer switches
 * for insurance, direct sale, mortician and job journal, and the list of completed resumes.
 * COMPLETED_RESUME entries are ResumeBaseEntity, so each carries its own version number, name,
 * type and master flag, separate from this object's VERSION_NO.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeSettingEntity {

    @SerializedName("VERSION_NO")
    private String versionNo;
    /**
     * Each switch is an int code that is 0 when its key is absent, so a missing key and an
     * explicit 0 cannot be told apart.
     */
    @SerializedName("MASTER_SWITCH")
    private int masterSwitch;
    @SerializedName("INSURANCE")
    private int insurance;
    @SerializedName("DIRECT_SALE")
    private int directSale;
    @SerializedName("MORTICIAN")
    private int mortician;
    @SerializedName("JOB_JOURNAL")
    private int jobJournal;
    @SerializedName("COMPLETED_RESUME")
    private List<ResumeBaseEntity> completedResume;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public int getMasterSwitch() {
        return masterSwitch;
    }

    public void setMasterSwitch(int masterSwitch) {
        this.masterSwitch = masterSwitch;
    }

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

    public int getJobJournal() {
        return jobJournal;
    }

    public void setJobJournal(int jobJournal) {
        this.jobJournal = jobJournal;
    }

    public List<ResumeBaseEntity> getCompletedResume() {
        return completedResume;
    }

    public void setCompletedResume(List<ResumeBaseEntity> completedResume) {
        this.completedResume = completedResume;
    }
}
