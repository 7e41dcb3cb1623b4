/*
 * Holds a resume's visibility settings: a string version number, several int flags, an int resume
 * version and the list of available resumes under RESUME. All flags are primitive ints, so a
 * missing key reads as 0, which the existing comments define as 無 for the three industry flags.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeVisibilityEntity {
    /**
     * VERSION_NO is a String while RESUME_VERSION below is an int. They are separate keys and must
     * not be swapped.
     */
    @SerializedName("VERSION_NO")
    private String versionNo;
    // 履歷是否上架
    @SerializedName("MASTER_SWITCH")
    private int masterSwitch;
    // 是否有金控 0:無  1:有
    @SerializedName("INSURANCE")
    private int insurance;
    // 是否有直銷 0:無  1:有
    @SerializedName("DIRECT_SALE")
    private int directSale;
    // 是否有殮法 0:無  1:有
    @SerializedName("MORTICIAN")
    private int mortician;
    // 履歷版本
    @SerializedName("RESUME_VERSION")
    private int resumeVersion;

    /**
     * Unlike the int flags, this list has no default value: it stays null, not empty, when RESUME
     * is absent.
     */
    @SerializedName("RESUME")
    private List<AvailableResumeEntity> resume;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * The field holds whatever int the payload sends, or 0 if MASTER_SWITCH is missing. No range
     * is checked here.
     */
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

    public List<AvailableResumeEntity> getResume() {
        return resume;
    }

    public void setResume(List<AvailableResumeEntity> resume) {
        this.resume = resume;
    }
}
