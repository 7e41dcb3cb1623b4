/*
 * Serializable bean for one job-experience entry of a resume: employer and job details, a work
 * period, and wage fields. Most codes, dates and yes/no flags are strings, and every setter stores
 * its value unchecked, so format rules are up to whoever fills or reads the bean.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;

public class JobExperienceData implements Serializable {
    /**
     * This sortId is a String, unlike the int one in ChineseDialectData, so ordering by it is
     * lexical unless it is parsed first: "10" sorts before "9".
     */
    private String sortId;
    private String firmName;
    private int coSize;
    private String indCatNo;
    private String jobName;
    private String management;
    /**
     * Neither date has a format or ordering check, so nothing here stops an end date that falls
     * before its start date.
     */
    private String startDate;
    private String endDate;
    private String areaNo;
    private String jobNote; // 工作描述
    private int jobRole;
    private String jobCatNo;
    private int wageType;

    public int getWageShow() {
        return wageShow;
    }

    public void setWageShow(int wageShow) {
        this.wageShow = wageShow;
    }

    /**
     * wageShow starts at 1, while wageType, coSize and jobRole start at 0, the Java default for
     * int.
     */
    private int wageShow = 1;

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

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

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getManagement() {
        return management;
    }

    public void setManagement(String management) {
        this.management = management;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public String getWageYear() {
        return wageYear;
    }

    public void setWageYear(String wageYear) {
        this.wageYear = wageYear;
    }

    public String getIsStillWork() {
        return isStillWork;
    }

    public void setIsStillWork(String isStillWork) {
        this.isStillWork = isStillWork;
    }

    public String getIsHideFirm() {
        return isHideFirm;
    }

    public void setIsHideFirm(String isHideFirm) {
        this.isHideFirm = isHideFirm;
    }

    /**
     * The wage values are free text, and nothing in this class ties them to wageType or wageShow.
     */
    private String wage; // 最後月薪
    private String wageYear; // 最後年薪
    /**
     * Both flags are strings starting as "NO", not booleans, so any check must compare the exact
     * text: "no" or "Yes" would not match.
     */
    private String isStillWork = "NO";
    private String isHideFirm = "NO"; // NO:不隱藏,YES:隱藏
}
