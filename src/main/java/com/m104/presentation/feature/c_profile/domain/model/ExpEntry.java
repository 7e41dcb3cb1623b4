/*
 * Holds one work-experience record of a resume as mutable fields whose defaults are empty strings,
 * zeros, shared empty lists and an end date of EMPTY_DATE, so a new instance has no null fields.
 * Entries sort by sortId first and then by plain string comparison of endDate. clone copies the
 * two list fields into new ArrayLists, so a copy's lists can be edited without changing the
 * source's lists. equals compares most fields, and hashCode uses only sortId. cacheTime comes from
 * ResumeData.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ExpEntry extends ResumeData
        implements Comparable<ExpEntry>, Cloneable, Serializable {

    /**
     * Default for endDate. compareTo compares endDate as a string, so an entry left at this value
     * sorts before one ending in "2020-05" when both have the same sortId.
     */
    public static final String EMPTY_DATE = "1900-01";

    private int sortId = 0;
    private String orgName = "";
    private String orgNo = "0";
    private String invoiceNum = "";
    private int orgSize = 0;
    private String orgCatNo = "";
    private String orgCatName = "";
    private String jobName = "";
    private int management = 0;
    private String startDate = "";
    /**
     * Unlike startDate, which defaults to "", endDate starts at EMPTY_DATE, so a new entry has a
     * fixed value to sort on.
     */
    private String endDate = EMPTY_DATE;
    private String workingAreaNo = "";
    private String workingAreaName = "";
    private String jobDesc = "";
    private int jobType = 1; // 工作性質 (1:全職, 2:兼職, 3:高階)
    private String jobCatNo = "";
    private String jobCatName = "";
    private int salaryType = 3; // 薪資類型 (3:全職)
    private boolean showSalary = false;
    private int salary = 0;
    private int annualSalary = 0;
    private boolean isStillWorkHere = false;
    private boolean isHideOrgName = false;
    /**
     * Collections.EMPTY_LIST is a shared immutable list, so adding to this default throws
     * UnsupportedOperationException. Set a new list, or clone the entry, before changing the
     * list's contents. The same holds for skillTagList.
     */
    private List<String> skill = Collections.EMPTY_LIST;
    private List<SkillEntry.Keyword> skillTagList = Collections.EMPTY_LIST;

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgNo() {
        return orgNo;
    }

    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public int getOrgSize() {
        return orgSize;
    }

    public void setOrgSize(int orgSize) {
        this.orgSize = orgSize;
    }

    public String getOrgCatNo() {
        return orgCatNo;
    }

    public void setOrgCatNo(String orgCatNo) {
        this.orgCatNo = orgCatNo;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getManagement() {
        return management;
    }

    public void setManagement(int management) {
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

    public String getWorkingAreaNo() {
        return workingAreaNo;
    }

    public void setWorkingAreaNo(String workingAreaNo) {
        this.workingAreaNo = workingAreaNo;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    /**
     * Passes the stored jobDesc through TextEditorHelper.htmlToPlainText and returns its toString.
     * jobDesc itself is not changed, so getJobDesc still returns the stored text.
     */
    public String getJobDescPlainText() {
        return TextEditorHelper.htmlToPlainText(jobDesc).toString();
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    /**
     * isFullTime, isPartTime and isHighEnd each test one jobType value, so at most one is true.
     * Any value other than 1, 2 or 3 makes all three false.
     */
    public boolean isFullTime() {
        return jobType == 1;
    }

    public boolean isPartTime() {
        return jobType == 2;
    }

    public boolean isHighEnd() {
        return jobType == 3;
    }

    public String getJobCatNo() {
        return jobCatNo;
    }

    public void setJobCatNo(String jobCatNo) {
        this.jobCatNo = jobCatNo;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    /**
     * Sets salaryType back to 3, which is also its default. showSalary, salary and annualSalary
     * keep their values.
     */
    public void setSalaryTypeFullTime() {
        salaryType = 3;
    }

    public boolean isShowSalary() {
        return showSalary;
    }

    public void setShowSalary(boolean showSalary) {
        this.showSalary = showSalary;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public int getAnnualSalary() {
        return annualSalary;
    }

    public void setAnnualSalary(int annualSalary) {
        this.annualSalary = annualSalary;
    }

    public boolean isStillWorkHere() {
        return isStillWorkHere;
    }

    public void setStillWorkHere(boolean isStillWorkHere) {
        this.isStillWorkHere = isStillWorkHere;
    }

    public boolean isHideOrgName() {
        return isHideOrgName;
    }

    public void setHideOrgName(boolean hideOrgName) {
        isHideOrgName = hideOrgName;
    }

    public List<String> getSkill() {
        return skill;
    }

    public void setSkill(List<String> skill) {
        this.skill = skill;
    }

    public String getOrgCatName() {
        return orgCatName;
    }

    public void setOrgCatName(String orgCatName) {
        this.orgCatName = orgCatName;
    }

    public String getJobCatName() {
        return jobCatName;
    }

    public void setJobCatName(String jobCatName) {
        this.jobCatName = jobCatName;
    }

    public String getWorkingAreaName() {
        return workingAreaName;
    }

    public void setWorkingAreaName(String workingAreaName) {
        this.workingAreaName = workingAreaName;
    }

    public void setSkillTagList(List<SkillEntry.Keyword> skillTagList) {
        this.skillTagList = skillTagList;
    }

    public List<SkillEntry.Keyword> getSkillTagList() {
        return skillTagList;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies each field's value as is. Sharing the String fields does no harm
        // because strings are immutable, but the lists would be shared without the two copies
        // below.
        ExpEntry expEntry = (ExpEntry) super.clone();
        // new ArrayList<>(...) throws NullPointerException if skill or skillTagList was set to
        // null, so both must be non-null before cloning. The copies hold the same element objects
        // as the source.
        expEntry.setSkill(new ArrayList<>(getSkill()));
        expEntry.setSkillTagList(new ArrayList<>(getSkillTagList()));
        return expEntry;
    }

    /**
     * Returns -1 or 1 instead of subtracting the sortIds, so the result cannot overflow. Example:
     * sortId 1 against 2 gives -1. Two entries with sortId 1 and endDates "2019-03" and "2021-07"
     * give a negative value from String.compareTo.
     */
    @Override
    public int compareTo(ExpEntry o) {
        if (sortId == o.sortId) {
            return endDate.compareTo(o.endDate);
        } else {
            return sortId < o.sortId ? -1 : 1;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExpEntry)) return false;
        ExpEntry expEntry = (ExpEntry) o;
        // The String and list fields are compared by calling equals on this entry's values, so
        // those values must be non-null. orgNo, invoiceNum, orgCatName, jobCatName,
        // workingAreaName and cacheTime are not compared, so two entries that differ only in these
        // fields are equal.
        return getSortId() == expEntry.getSortId() &&
                getOrgSize() == expEntry.getOrgSize() &&
                getManagement() == expEntry.getManagement() &&
                getJobType() == expEntry.getJobType() &&
                getSalaryType() == expEntry.getSalaryType() &&
                isShowSalary() == expEntry.isShowSalary() &&
                getSalary() == expEntry.getSalary() &&
                getAnnualSalary() == expEntry.getAnnualSalary() &&
                isStillWorkHere() == expEntry.isStillWorkHere() &&
                isHideOrgName() == expEntry.isHideOrgName() &&
                getOrgName().equals(expEntry.getOrgName()) &&
                getOrgCatNo().equals(expEntry.getOrgCatNo()) &&
                getJobName().equals(expEntry.getJobName()) &&
                getStartDate().equals(expEntry.getStartDate()) &&
                getEndDate().equals(expEntry.getEndDate()) &&
                getWorkingAreaNo().equals(expEntry.getWorkingAreaNo()) &&
                getJobDesc().equals(expEntry.getJobDesc()) &&
                getJobCatNo().equals(expEntry.getJobCatNo()) &&
                getSkill().equals(expEntry.getSkill()) &&
                getSkillTagList().equals(expEntry.getSkillTagList());
    }

    @Override
    public int hashCode() {

        // Entries that are equal always have the same sortId, so hashing on sortId alone agrees
        // with equals. Every entry with the same sortId gets the same hash.
        return Objects.hash(getSortId());
    }
}
