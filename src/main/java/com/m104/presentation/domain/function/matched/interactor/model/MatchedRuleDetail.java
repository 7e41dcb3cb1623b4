/*
 * Holds the full settings of one match rule as a flat set of fields, read and written through
 * pass-through accessors that do no validation or conversion. Most values are raw strings left
 * null until set. A few are ints, doubles, an enum, a transport type and a list of
 * AutoCompleteModel entries. Many fields are public, so a direct field write and the matching
 * setter are interchangeable. Gson maps the class to and from JSON, with one key renamed.
 */
package com.m104.presentation.domain.function.matched.interactor.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.m104.presentation.domain.model.AutoCompleteModel;
import com.m104.presentation.feature.picker.address.TransportationType;
import com.m104.presentation.feature.picker.welfare.WelfareMatchEnum;

import java.util.ArrayList;
import java.util.List;

public class MatchedRuleDetail {
    public String mateTitle;
    public String mateKeyword;
    public String role;
    public String modDate;
    public String jobArea;
    public String jobInd;
    public String jobCat;
    public String workTime;
    public String wf;
    private String specialWorkTime;
    public String isShift;
    public String manage;
    public String wktm;
    public String handicap;
    public String skill;
    public String edu;
    public String cert;
    public String lang;
    public String excludeKeyword;
    public String sctp;
    public String scmin;
    public String scmax;
    public String match;
    public String jobExp;
    public String rostatus;
    public String wt;
    public String excludeIndustryCat;
    public String zone;
    public String remote;
    /**
     * Starts as an empty list for objects built by the default constructor, so getExcludeCustNo
     * returns non-null unless setExcludeCustNo is given null.
     */
    public List<AutoCompleteModel> excludeCustNo = new ArrayList<>();
    /**
     * These ints default to 0, so an unset value reads the same as an explicit 0.
     */
    public int notifyFrequency;
    public int listType;

    /**
     * Address is a nullable string, while longitude and latitude default to 0.0, which cannot be
     * told apart here from a real coordinate of 0.0.
     */
    private String address;
    private double longitude;
    private double latitude;
    /**
     * transType starts null; transTime is an int that defaults to 0.
     */
    private TransportationType transType;
    private int transTime;

    public String companyType;
    private String indArea;
    private String parttimeType;
    private String temporaryWork;

    private String scneg;

    public String major;

    /**
     * Gson reads and writes this field under the JSON key "MRT". Renaming the Java field leaves
     * the key unchanged, but removing the annotation would make the key follow the field name
     * under Gson's naming policy.
     */
    @SerializedName("MRT")
    private String mrt;

    /**
     * Null until set; no default option is chosen here.
     */
    public WelfareMatchEnum welfareMatchOption;

    /**
     * The accessors below only return or assign their field; none trims, parses or checks its
     * input.
     */
    @Nullable
    public String getMateTitle() {
        return mateTitle;
    }

    public void setMateTitle(String mateTitle) {
        this.mateTitle = mateTitle;
    }

    @Nullable
    public String getMateKeyword() {
        return mateKeyword;
    }

    public void setMateKeyword(String mateKeyword) {
        this.mateKeyword = mateKeyword;
    }

    @Nullable
    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Nullable
    public String getModDate() {
        return modDate;
    }

    public void setModDate(String modDate) {
        this.modDate = modDate;
    }

    @Nullable
    public String getJobArea() {
        return jobArea;
    }

    public void setJobArea(String jobArea) {
        this.jobArea = jobArea;
    }

    @Nullable
    public String getJobInd() {
        return jobInd;
    }

    public void setJobInd(String jobInd) {
        this.jobInd = jobInd;
    }

    @Nullable
    public String getJobCat() {
        return jobCat;
    }

    public void setJobCat(String jobCat) {
        this.jobCat = jobCat;
    }

    @Nullable
    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    @Nullable
    public String getWf() {
        return wf;
    }

    public void setWf(String wf) {
        this.wf = wf;
    }

    public String getSpecialWorkTime() {
        return specialWorkTime;
    }

    public void setSpecialWorkTime(String specialWorkTime) {
        this.specialWorkTime = specialWorkTime;
    }

    @Nullable
    public String getIsShift() {
        return isShift;
    }

    public void setIsShift(String isShift) {
        this.isShift = isShift;
    }

    @Nullable
    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    @Nullable
    public String getWktm() {
        return wktm;
    }

    public void setWktm(String wktm) {
        this.wktm = wktm;
    }

    @Nullable
    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    @Nullable
    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    @Nullable
    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    @Nullable
    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    @Nullable
    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    @Nullable
    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Nullable
    public String getExcludeKeyword() {
        return excludeKeyword;
    }

    public void setExcludeKeyword(String excludeKeyword) {
        this.excludeKeyword = excludeKeyword;
    }

    @Nullable
    public String getSctp() {
        return sctp;
    }

    public void setSctp(String sctp) {
        this.sctp = sctp;
    }

    /**
     * scmin and scmax are separate strings; nothing here checks that they parse as numbers or that
     * scmin is not above scmax.
     */
    @Nullable
    public String getScmin() {
        return scmin;
    }

    public void setScmin(String scmin) {
        this.scmin = scmin;
    }

    @Nullable
    public String getScmax() {
        return scmax;
    }

    public void setScmax(String scmax) {
        this.scmax = scmax;
    }

    @Nullable
    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    @Nullable
    public String getJobExp() {
        return jobExp;
    }

    public void setJobExp(String jobexp) {
        this.jobExp = jobexp;
    }

    @Nullable
    public String getRostatus() {
        return rostatus;
    }

    public void setRostatus(String rostatus) {
        this.rostatus = rostatus;
    }

    @Nullable
    public String getWt() {
        return wt;
    }

    public void setWt(String wt) {
        this.wt = wt;
    }

    public WelfareMatchEnum getWelfareMatchOption() {
        return welfareMatchOption;
    }

    public void setWelfareMatchOption(WelfareMatchEnum welfareMatchOption) {
        this.welfareMatchOption = welfareMatchOption;
    }

    @Nullable
    public String getExcludeIndustryCat() {
        return excludeIndustryCat;
    }

    public void setExcludeIndustryCat(String excludeIndustryCat) {
        this.excludeIndustryCat = excludeIndustryCat;
    }

    @Nullable
    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    @Nullable
    public String getRemote() {
        return remote;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove entries change this
     * object's state.
     */
    public List<AutoCompleteModel> getExcludeCustNo() {
        return excludeCustNo;
    }

    /**
     * Stores the given list reference as is; passing null makes later getExcludeCustNo calls
     * return null.
     */
    public void setExcludeCustNo(List<AutoCompleteModel> excludeCustNo) {
        this.excludeCustNo = excludeCustNo;
    }

    /**
     * notifyFrequency and listType are raw ints; these accessors apply no range or allowed-value
     * check.
     */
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

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getIndArea() {
        return indArea;
    }

    public void setIndArea(String indArea) {
        this.indArea = indArea;
    }

    public String getParttimeType() {
        return parttimeType;
    }

    public void setParttimeType(String parttimeType) {
        this.parttimeType = parttimeType;
    }

    public String getTemporaryWork() {
        return temporaryWork;
    }

    public void setTemporaryWork(String temporaryWork) {
        this.temporaryWork = temporaryWork;
    }

    public String getScneg() {
        return scneg;
    }

    public void setScneg(String scneg) {
        this.scneg = scneg;
    }

    /**
     * Backed by the field that Gson maps from the MRT key.
     */
    @Nullable
    public String getMrt() {
        return mrt;
    }

    public void setMrt(String mrt) {
        this.mrt = mrt;
    }

    /**
     * Address is independent of longitude and latitude; setting one never updates the others.
     */
    @Nullable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns 0.0 when no coordinate has been set.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public TransportationType getTransType() {
        return transType;
    }

    public void setTransType(@Nullable TransportationType transType) {
        this.transType = transType;
    }

    /**
     * Returns 0 when unset; nothing here keeps the value non-negative.
     */
    public int getTransTime() {
        return transTime;
    }

    public void setTransTime(int transTime) {
        this.transTime = transTime;
    }
}
