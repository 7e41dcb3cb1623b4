/*
 * Gson-mapped holder for a resume visibility payload: a version string, four integer settings read
 * from upper-case JSON keys, and a list of AvailableResumeEntity entries. Accessors only get and
 * set, with no checks. A key missing from the JSON leaves Java's default: 0 for the ints and null
 * for the String and the list.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeVisibilityEntity {
    @SerializedName("VERSION_NO")
    private String versionNo;


    /**
     * The annotation string, not the Java field name, decides which JSON key fills this field.
     * Renaming the field is harmless, but the string must stay exactly "MASTER_SWTICH" to keep
     * matching the payload.
     */
    @SerializedName("MASTER_SWTICH")
    private int masterSwtich;
    @SerializedName("INSURANCE")
    private int insurance;
    @SerializedName("DIRECT_SALE")
    private int directSale;
    @SerializedName("MORTICIAN")
    private int mortician;

    /**
     * Stays null when "RESUME" is absent, so callers must null-check before iterating.
     */
    @SerializedName("RESUME")
    private List<AvailableResumeEntity> resume;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public int getMasterSwtich() {
        return masterSwtich;
    }

    public void setMasterSwtich(int masterSwtich) {
        this.masterSwtich = masterSwtich;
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

    public List<AvailableResumeEntity> getResume() {
        return resume;
    }

    public void setResume(List<AvailableResumeEntity> resume) {
        this.resume = resume;
    }
}
