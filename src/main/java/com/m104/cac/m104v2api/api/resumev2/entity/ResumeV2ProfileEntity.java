/*
 * Extends ResumeShortProfileEntity with the longer set of profile keys, from ENGLISH_NAME to
 * NATIONALITY. Gson writes inherited and own fields into one JSON object, so no key here may
 * repeat a superclass key without Gson rejecting the class. Every accessor only stores or returns
 * its field, with no checks or conversions.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2ProfileEntity extends ResumeShortProfileEntity {
    @SerializedName("ENGLISH_NAME")
    private String englishName;
    /**
     * The key is MARTIAL and the field is martial. Gson binds by the annotation string, so
     * renaming the Java field is harmless, but changing the string breaks existing payloads.
     */
    @SerializedName("MARTIAL")
    private int martial;
    /**
     * MILITARY is an int code, while MILITARY_RETIRE_DATE is a raw string that is not parsed or
     * checked as a date here. The two are set independently.
     */
    @SerializedName("MILITARY")
    private int military;
    @SerializedName("MILITARY_RETIRE_DATE")
    private String militaryRetireDate;
    @SerializedName("ROLE_NOW")
    private int roleNow;
    /**
     * The three phone fields are separate nested objects, each null when its key is missing. The
     * setters keep the PhoneEntity passed in rather than a copy.
     */
    @SerializedName("SECONDARY_CELL_PHONE")
    private PhoneEntity secondaryCellPhone;
    @SerializedName("OFFICE_PHONE")
    private PhoneEntity officePhone;
    @SerializedName("HOME_PHONE")
    private PhoneEntity homePhone;
    @SerializedName("CALL_TIME")
    private String callTime;
    /**
     * HEIGHT and WEIGHT are ints stored as received, with no range check. A missing key gives 0.
     */
    @SerializedName("HEIGHT")
    private int height;
    @SerializedName("WEIGHT")
    private int weight;
    /**
     * TRANSPORTS and JOB_STATUS hold lists of integer codes, which are null rather than empty when
     * the key is absent.
     */
    @SerializedName("TRANSPORTS")
    private List<Integer> transports;
    @SerializedName("JOB_STATUS")
    private List<Integer> jobStatus;
    /**
     * DISABLED, DISABLE_TYPE, COMPENDIUM, DISABLE_TOOLS and OTHER_DIS_TOOL are independent fields.
     * Nothing here clears the lists or text, or checks them against the DISABLED value, so nothing
     * here keeps them consistent.
     */
    @SerializedName("DISABLED")
    private int disabled;
    @SerializedName("DISABLE_TYPE")
    private List<DisableTypeEntity> disableType;
    @SerializedName("COMPENDIUM")
    private int compendium;
    @SerializedName("DISABLE_TOOLS")
    private List<Integer> disableTools;
    @SerializedName("OTHER_DIS_TOOL")
    private String otherDisTool;
    /**
     * PERSONAL_PAGE is a list of ResumeV2PersonalPageEntity, null when absent. The setter stores
     * the caller's list itself.
     */
    @SerializedName("PERSONAL_PAGE")
    private List<ResumeV2PersonalPageEntity> personalPage;
    /**
     * NATIONALITY is kept as a raw string with no lookup or validation.
     */
    @SerializedName("NATIONALITY")
    private String nationality;

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public int getMartial() {
        return martial;
    }

    public void setMartial(int martial) {
        this.martial = martial;
    }

    public int getMilitary() {
        return military;
    }

    public void setMilitary(int military) {
        this.military = military;
    }

    public String getMilitaryRetireDate() {
        return militaryRetireDate;
    }

    public void setMilitaryRetireDate(String militaryRetireDate) {
        this.militaryRetireDate = militaryRetireDate;
    }

    public int getRoleNow() {
        return roleNow;
    }

    public void setRoleNow(int roleNow) {
        this.roleNow = roleNow;
    }

    public PhoneEntity getSecondaryCellPhone() {
        return secondaryCellPhone;
    }

    public void setSecondaryCellPhone(PhoneEntity secondaryCellPhone) {
        this.secondaryCellPhone = secondaryCellPhone;
    }

    public PhoneEntity getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(PhoneEntity officePhone) {
        this.officePhone = officePhone;
    }

    public PhoneEntity getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(PhoneEntity homePhone) {
        this.homePhone = homePhone;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public List<Integer> getTransports() {
        return transports;
    }

    public void setTransports(List<Integer> transports) {
        this.transports = transports;
    }

    public List<Integer> getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(List<Integer> jobStatus) {
        this.jobStatus = jobStatus;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public List<DisableTypeEntity> getDisableType() {
        return disableType;
    }

    public void setDisableType(List<DisableTypeEntity> disableType) {
        this.disableType = disableType;
    }

    public int getCompendium() {
        return compendium;
    }

    public void setCompendium(int compendium) {
        this.compendium = compendium;
    }

    public List<Integer> getDisableTools() {
        return disableTools;
    }

    public void setDisableTools(List<Integer> disableTools) {
        this.disableTools = disableTools;
    }

    public String getOtherDisTool() {
        return otherDisTool;
    }

    public void setOtherDisTool(String otherDisTool) {
        this.otherDisTool = otherDisTool;
    }

    public List<ResumeV2PersonalPageEntity> getPersonalPage() {
        return personalPage;
    }

    public void setPersonalPage(List<ResumeV2PersonalPageEntity> personalPage) {
        this.personalPage = personalPage;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }
}
