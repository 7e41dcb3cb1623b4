/*
 * One school on a resume: school, country, dates, degree level and status, major and place in the
 * list.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Every field has a getter and a setter, and Gson fills the fields from the keys shown; a missing
 * key leaves a string field null and an int field 0.
 */
public class EducationEntity {
    /**
     * The position among the resume's schools is kept as a string; nothing here orders or compares
     * it.
     */
    @SerializedName("SORT_ID")
    private String sortId;

    /**
     * The school id and the school name are separate fields, and nothing here keeps them
     * consistent.
     */
    @SerializedName("SCHOOL_ID")
    private String schoolId;

    @SerializedName("SCHOOL_NAME")
    private String schoolName;

    @SerializedName("SCHOOL_COUNTRY")
    private String schoolCountry;

    /**
     * The start and end dates are raw strings that are never parsed, so no format and no
     * start-before-end order is enforced here.
     */
    @SerializedName("EDU_START_DATE")
    private String eduStartDate;

    @SerializedName("EDU_END_DATE")
    private String eduEndDate;

    /**
     * Degree level and degree status are int codes whose meanings are not defined here; 0 means
     * the key was missing or held 0.
     */
    @SerializedName("DEGREE_LEVEL")
    private int degreeLevel;

    @SerializedName("DEGREE_STATUS")
    private int degreeStatus;

    /**
     * The major is kept both as a category number string and as a name, like the school's id and
     * name pair.
     */
    @SerializedName("MAJOR_CAT_NO")
    private String majorCatNo;

    @SerializedName("MAJOR_NAME")
    private String majorName;

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolCountry() {
        return schoolCountry;
    }

    public void setSchoolCountry(String schoolCountry) {
        this.schoolCountry = schoolCountry;
    }

    public String getEduStartDate() {
        return eduStartDate;
    }

    public void setEduStartDate(String eduStartDate) {
        this.eduStartDate = eduStartDate;
    }

    public String getEduEndDate() {
        return eduEndDate;
    }

    public void setEduEndDate(String eduEndDate) {
        this.eduEndDate = eduEndDate;
    }

    public int getDegreeLevel() {
        return degreeLevel;
    }

    public void setDegreeLevel(int degreeLevel) {
        this.degreeLevel = degreeLevel;
    }

    public int getDegreeStatus() {
        return degreeStatus;
    }

    public void setDegreeStatus(int degreeStatus) {
        this.degreeStatus = degreeStatus;
    }

    public String getMajorCatNo() {
        return majorCatNo;
    }

    public void setMajorCatNo(String majorCatNo) {
        this.majorCatNo = majorCatNo;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }
}
