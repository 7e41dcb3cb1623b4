/*
 * Carries resume visibility settings read from one JSON object: a version string, a master switch,
 * three int flags (insurance, direct sale and mortician), a resume version number and a list of
 * resumes. Every field is a plain Gson-bound value with a getter and setter. Nothing here checks
 * ranges or ties the fields to one another.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeVisibilityEntity {
    @SerializedName("VERSION_NO")
    private String versionNo;

    /**
     * Kept as an int rather than a boolean, so any number the JSON sends passes through unchanged.
     * It is 0 when the key is absent.
     */
    @SerializedName("MASTER_SWITCH")
    private int masterSwitch;

    // INSURANCE
    @SerializedName("INSURANCE")
    private int insurance;

    // DIRECT_SALE
    @SerializedName("DIRECT_SALE")
    private int directSale;

    // MORTICIAN
    @SerializedName("MORTICIAN")
    private int mortician;

    // RESUME_VERSION
    @SerializedName("RESUME_VERSION")
    private int resumeVersion;

    // RESUME
    @SerializedName("RESUME")
    private List<AvailableResumeEntity> resume;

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

    public int getResumeVersion() {
        return resumeVersion;
    }

    public void setResumeVersion(int resumeVersion) {
        this.resumeVersion = resumeVersion;
    }

    /**
     * With no import, AvailableResumeEntity here resolves to the class in this package, not to the
     * resumev3 class of the same name.
     */
    public List<AvailableResumeEntity> getResume() {
        return resume;
    }

    public void setResume(List<AvailableResumeEntity> resume) {
        this.resume = resume;
    }
}
