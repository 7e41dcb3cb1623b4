/*
 * Gson mapping for a single matching rule in JSON, built on ErrorModel. It covers the same
 * criteria keys as MatchedRuleApiModel, but each criterion here is one string rather than a list.
 * It adds two record keys, SNO_CODE and ITEM_NO_CODE, and a hasManage boolean. Fields without
 * @SerializedName take the JSON key equal to their name under Gson's default naming, and each
 * field has a plain getter and setter that store and return it unchanged.
 */
package com.m104.match.services;

import com.google.gson.annotations.SerializedName;

import com.e104.entity.error.ErrorModel;


public class MatchedRuleModel extends ErrorModel {
    /**
     * The two code fields use explicit upper-case keys, so renaming these Java fields does not
     * change the JSON they read.
     */
    @SerializedName("SNO_CODE")
    public String snoCode;
    @SerializedName("ITEM_NO_CODE")
    public String itemNoCode;
    /**
     * These criteria are single strings where MatchedRuleApiModel holds the same keys as
     * List<String>; Gson does not read a JSON array into a String field, so here these keys must
     * arrive as single values.
     */
    public String mZone;
    public String rostatus;
    public String excludeIndustryCat;
    public String handicap;
    public String excludeKeyword;
    public String mateKeyword;
    public String mateTilte;
    public String modDate;
    public String manage;
    public String match;
    public String role;
    public String salary;
    /**
     * scmin and scmax stay unparsed text as received.
     */
    public String scmin;
    public String scmax;
    public String isShift;
    public String wf;
    /**
     * The JSON key wt lands in partTimeProperties, so code reaches it through
     * getPartTimeProperties rather than a getWt accessor.
     */
    @SerializedName("wt")
    public String partTimeProperties;
    public String wktm;
    public String edu;
    public String skill;
    public String cert;
    public String major;
    public String lang;
    public String jobArea;
    public String jobInd;
    public String jobCat;
    public String workTime;
    public String jobexp;
    /**
     * hasManage has no explicit key, so it reads from a key named hasManage and stays false when
     * that key is absent.
     */
    public boolean hasManage;

    /**
     * mateTilte keeps that exact spelling in the field, its accessors and its JSON key.
     */
    public String getMateTilte() {
        return mateTilte;
    }

    public void setMateTilte(String mateTilte) {
        this.mateTilte = mateTilte;
    }

    public String getMateKeyword() {
        return mateKeyword;
    }

    public void setMateKeyword(String mateKeyword) {
        this.mateKeyword = mateKeyword;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getModDate() {
        return modDate;
    }

    public void setModDate(String modDate) {
        this.modDate = modDate;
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

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    /**
     * The accessor names keep the field's lower-case m.
     */
    public String getmZone() {
        return mZone;
    }

    public void setmZone(String mZone) {
        this.mZone = mZone;
    }

    public String getRostatus() {
        return rostatus;
    }

    public void setRostatus(String rostatus) {
        this.rostatus = rostatus;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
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

    /**
     * Accessor for the wt key under its renamed field.
     */
    public String getPartTimeProperties() {
        return partTimeProperties;
    }

    public void setPartTimeProperties(String partTimeProperties) {
        this.partTimeProperties = partTimeProperties;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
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

    public String getWf() {
        return wf;
    }

    public void setWf(String wf) {
        this.wf = wf;
    }

    public String getWktm() {
        return wktm;
    }

    public void setWktm(String wktm) {
        this.wktm = wktm;
    }

    public String getJobexp() {
        return jobexp;
    }

    public void setJobexp(String jobexp) {
        this.jobexp = jobexp;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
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

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getExcludeIndustryCat() {
        return excludeIndustryCat;
    }

    public void setExcludeIndustryCat(String excludeIndustryCat) {
        this.excludeIndustryCat = excludeIndustryCat;
    }

    public String getExcludeKeyword() {
        return excludeKeyword;
    }

    public void setExcludeKeyword(String excludeKeyword) {
        this.excludeKeyword = excludeKeyword;
    }

    /**
     * The boolean getter follows the is-prefix pattern, producing isHasManage.
     */
    public boolean isHasManage() {
        return hasManage;
    }

    public void setHasManage(boolean hasManage) {
        this.hasManage = hasManage;
    }

    /**
     * Accessors for the two record codes return whatever Gson stored, which is null if the key was
     * missing.
     */
    public String getSnoCode() {
        return snoCode;
    }

    public void setSnoCode(String snoCode) {
        this.snoCode = snoCode;
    }

    public String getItemNoCode() {
        return itemNoCode;
    }

    public void setItemNoCode(String itemNoCode) {
        this.itemNoCode = itemNoCode;
    }
}
