/*
 * Carries the full set of match settings exchanged as JSON, each private field bound by
 * @SerializedName to a fixed upper-case key so Gson can fill or write it by reflection. Almost
 * every setting is a plain String held as received; only the excluded customer list is a
 * structured List<AutoCompleteEntity>, and two settings are ints. Accessors only read or replace
 * single fields, with no validation, defaults or cross-field rules, so calls may come in any
 * order. MatchV2ConfigEntity and MatchV3ConfigEntity extend this class.
 */
package com.m104.cac.m104v2api.api.match.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.category.entity.AutoCompleteEntity;

import java.util.List;

/**
 * The keys in the annotations, not the Java names, form the JSON contract: renaming a field or
 * accessor keeps serialization working, while editing a key string changes what is read and
 * written. A missing key leaves its String field null.
 */
public class MatchConfigEntity {
    @SerializedName("MATE_TITLE")
    private String mateTitle;

    @SerializedName("MATE_KEYWORD")
    private String mateKeyword;

    /**
     * Kept as the raw String; no date parsing or format check happens here, so the format is
     * whatever the JSON carries.
     */
    @SerializedName("MOD_DATE")
    private String modDate;

    @SerializedName("ROLE")
    private String role;

    @SerializedName("JOB_AREA")
    private String jobArea;

    @SerializedName("JOB_IND")
    private String jobInd;

    @SerializedName("JOB_CAT")
    private String jobCat;

    @SerializedName("IND_AREA")
    private String indArea;

    /**
     * Held as a String rather than a boolean, so any test of it must compare strings, and null
     * stands for a missing key.
     */
    @SerializedName("IS_SHIFT")
    private String isShift;

    @SerializedName("MANAGE")
    private String manage;

    @SerializedName("HANDICAP")
    private String handicap;

    /**
     * Reached through getMZone and setMZone; the lower-case m in the field name does not matter
     * for JSON because the key comes from the annotation.
     */
    @SerializedName("M_ZONE")
    private String mZone;

    @SerializedName("CUST_TYPE")
    private String custType;

    @SerializedName("WORK_TIME")
    private String workTime;

    @SerializedName("SCTP")
    private String sctp;

    @SerializedName("SCNEG")
    private String scneg;

    /**
     * SCMIN and SCMAX are separate Strings with no check tying them together, so nothing here
     * stops a minimum that is greater than the maximum.
     */
    @SerializedName("SCMIN")
    private String scmin;

    @SerializedName("SCMAX")
    private String scmax;

    @SerializedName("WKTM")
    private String wktm;

    @SerializedName("EDU")
    private String edu;

    @SerializedName("SKILL")
    private String skill;

    @SerializedName("CERT")
    private String cert;

    @SerializedName("MAJOR")
    private String major;

    @SerializedName("LANG")
    private String lang;

    @SerializedName("MATCH")
    private String match;

    @SerializedName("JOB_EXP")
    private String jobExp;

    @SerializedName("RO_STATUS")
    private String roStatus;

    /**
     * MatchV2ConfigEntity declares its own field under the same WF key and overrides getWf and
     * setWf, so on that subclass these accessors do not touch this field.
     */
    @SerializedName("WF")
    private String wf;

    @SerializedName("REMOTE")
    private String remote;

    @SerializedName("TEMPORARY_WORK")
    private String temporaryWork;

    @SerializedName("EXCLUDED_INDUSTRY_CAT")
    private String excludedIndustryCat;

    /**
     * Unlike the other settings this is a list of AutoCompleteEntity objects; it is null when the
     * key is absent and empty for an empty JSON array, so callers must handle both cases.
     */
    @SerializedName("EXCLUDED_CUST_NO")
    private List<AutoCompleteEntity> excludedCustNo;

    @SerializedName("PARTTIME_TYPE")
    private String parttimeType;

    /**
     * A primitive int, so an absent NOTIFY_FREQUENCY deserializes to 0 and cannot be told apart
     * from an explicit 0; the same holds for LIST_TYPE.
     */
    @SerializedName("NOTIFY_FREQUENCY")
    private int notifyFrequency;

    @SerializedName("EXCLUDED_KEYWORD")
    private String excludedKeyword;

    @SerializedName("LIST_TYPE")
    private int listType;

    public String getMateTitle() {
        return mateTitle;
    }

    public void setMateTitle(String mateTitle) {
        this.mateTitle = mateTitle;
    }

    public String getMateKeyword() {
        return mateKeyword;
    }

    public void setMateKeyword(String mateKeyword) {
        this.mateKeyword = mateKeyword;
    }

    public String getModDate() {
        return modDate;
    }

    public void setModDate(String modDate) {
        this.modDate = modDate;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getJobArea() {
        return jobArea;
    }

    public void setJobArea(String jobArea) {
        this.jobArea = jobArea;
    }

    public String getJobInd() {
        return jobInd;
    }

    public void setJobInd(String jobInd) {
        this.jobInd = jobInd;
    }

    public String getJobCat() {
        return jobCat;
    }

    public void setJobCat(String jobCat) {
        this.jobCat = jobCat;
    }

    public String getIndArea() {
        return indArea;
    }

    public void setIndArea(String indArea) {
        this.indArea = indArea;
    }

    public String getIsShift() {
        return isShift;
    }

    public void setIsShift(String isShift) {
        this.isShift = isShift;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getMZone() {
        return mZone;
    }

    public void setMZone(String mZone) {
        this.mZone = mZone;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getSctp() {
        return sctp;
    }

    public void setSctp(String sctp) {
        this.sctp = sctp;
    }

    public String getScneg() {
        return scneg;
    }

    public void setScneg(String scneg) {
        this.scneg = scneg;
    }

    public String getScmin() {
        return scmin;
    }

    public void setScmin(String scmin) {
        this.scmin = scmin;
    }

    public String getScmax() {
        return scmax;
    }

    public void setScmax(String scmax) {
        this.scmax = scmax;
    }

    public String getParttimeType() {
        return parttimeType;
    }

    public void setParttimeType(String parttimeType) {
        this.parttimeType = parttimeType;
    }

    public String getWktm() {
        return wktm;
    }

    public void setWktm(String wktm) {
        this.wktm = wktm;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getJobExp() {
        return jobExp;
    }

    public void setJobExp(String jobExp) {
        this.jobExp = jobExp;
    }

    public String getRoStatus() {
        return roStatus;
    }

    public void setRoStatus(String roStatus) {
        this.roStatus = roStatus;
    }

    public String getWf() {
        return wf;
    }

    public void setWf(String wf) {
        this.wf = wf;
    }

    public String getRemote() {
        return remote;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public String getTemporaryWork() {
        return temporaryWork;
    }

    public void setTemporaryWork(String temporaryWork) {
        this.temporaryWork = temporaryWork;
    }

    public String getExcludedIndustryCat() {
        return excludedIndustryCat;
    }

    public void setExcludedIndustryCat(String excludedIndustryCat) {
        this.excludedIndustryCat = excludedIndustryCat;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it is seen through this
     * entity.
     */
    public List<AutoCompleteEntity> getExcludedCustNo() {
        return excludedCustNo;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here too.
     */
    public void setExcludedCustNo(List<AutoCompleteEntity> excludedCustNo) {
        this.excludedCustNo = excludedCustNo;
    }

    public int getNotifyFrequency() {
        return notifyFrequency;
    }

    public void setNotifyFrequency(int notifyFrequency) {
        this.notifyFrequency = notifyFrequency;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getExcludedKeyword() {
        return excludedKeyword;
    }

    public void setExcludedKeyword(String excludedKeyword) {
        this.excludedKeyword = excludedKeyword;
    }
}
