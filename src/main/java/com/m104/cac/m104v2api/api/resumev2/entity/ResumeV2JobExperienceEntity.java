/*
 * Extends ResumeShortJobExperienceEntity with more JSON-mapped fields. Gson serialises inherited
 * and own fields into one object, so a key here must not repeat one in the superclass or Gson
 * throws when it builds the adapter. The accessors only store and return values.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.recommend.entity.KeywordEntity;

import java.util.List;

public class ResumeV2JobExperienceEntity extends ResumeShortJobExperienceEntity {
    /**
     * CO_SIZE, MANAGEMENT and JOB_ROLE are int codes kept as received. A missing key leaves 0,
     * which callers cannot tell from an explicit 0.
     */
    @SerializedName("CO_SIZE")
    private int coSize;
    /**
     * IND_CAT_NO, AREA_NO and JOB_CAT_NO are kept as strings, so their exact text passes through
     * Gson unchanged, unlike the int code fields.
     */
    @SerializedName("IND_CAT_NO")
    private String indCatNo;
    @SerializedName("MANAGEMENT")
    private int management;
    @SerializedName("AREA_NO")
    private String areaNo;
    @SerializedName("JOB_NOTE")
    private String jobNote;
    @SerializedName("JOB_ROLE")
    private int jobRole;
    @SerializedName("JOB_CAT_NO")
    private String jobCatNo;
    /**
     * WAGE_TYPE, WAGE_SHOW, WAGE and WAGE_YEAR are four independent ints. Nothing here derives one
     * from another or checks that they agree, so any rule linking them lives in the caller.
     */
    @SerializedName("WAGE_TYPE")
    private int wageType;
    @SerializedName("WAGE_SHOW")
    private int wageShow;
    @SerializedName("WAGE")
    private int wage;
    @SerializedName("WAGE_YEAR")
    private int wageYear;
    /**
     * A missing IS_HIDE_FIRM key reads as false.
     */
    @SerializedName("IS_HIDE_FIRM")
    private boolean isHideFirm;
    @SerializedName("CUST_NO")
    private String custNo;
    @SerializedName("INVOICE")
    private String invoice;
    /**
     * SKILL is a plain string list and SKILL_TAGS is a list of KeywordEntity. Both are null when
     * absent and are set independently, so nothing here keeps them in step.
     */
    @SerializedName("SKILL")
    private List<String> skill;
    @SerializedName("SKILL_TAGS")
    private List<KeywordEntity> skillTags;

    public int getCoSize() {
        return coSize;
    }

    public void setCoSize(int coSize) {
        this.coSize = coSize;
    }

    public String getIndCatNo() {
        return indCatNo;
    }

    public void setIndCatNo(String indCatNo) {
        this.indCatNo = indCatNo;
    }

    public int getManagement() {
        return management;
    }

    public void setManagement(int management) {
        this.management = management;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getJobNote() {
        return jobNote;
    }

    public void setJobNote(String jobNote) {
        this.jobNote = jobNote;
    }

    public int getJobRole() {
        return jobRole;
    }

    public void setJobRole(int jobRole) {
        this.jobRole = jobRole;
    }

    public String getJobCatNo() {
        return jobCatNo;
    }

    public void setJobCatNo(String jobCatNo) {
        this.jobCatNo = jobCatNo;
    }

    public int getWageType() {
        return wageType;
    }

    public void setWageType(int wageType) {
        this.wageType = wageType;
    }

    public int getWageShow() {
        return wageShow;
    }

    public void setWageShow(int wageShow) {
        this.wageShow = wageShow;
    }

    public int getWage() {
        return wage;
    }

    public void setWage(int wage) {
        this.wage = wage;
    }

    public int getWageYear() {
        return wageYear;
    }

    public void setWageYear(int wageYear) {
        this.wageYear = wageYear;
    }

    public boolean getIsHideFirm() {
        return isHideFirm;
    }

    public void setIsHideFirm(boolean isHideFirm) {
        this.isHideFirm = isHideFirm;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public List<String> getSkill() {
        return skill;
    }

    public void setSkill(List<String> skill) {
        this.skill = skill;
    }

    public List<KeywordEntity> getSkillTags() {
        return skillTags;
    }

    public void setSkillTags(List<KeywordEntity> skillTags) {
        this.skillTags = skillTags;
    }
}
