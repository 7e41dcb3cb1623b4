/*
 * One school on a resume: school, country, dates, degree level and status, study status, majors and
 * place in the list.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2EducationEntity {
    /**
     * The position of this school in the list. It is a primitive, so a missing SORT_ID key reads
     * as 0.
     */
    @SerializedName("SORT_ID")
    private int sortId;

    /**
     * The id and the name are both kept as received, and no code here checks that they match.
     */
    @SerializedName("SCHOOL_ID")
    private String schoolId;

    @SerializedName("SCHOOL_NAME")
    private String schoolName;

    @SerializedName("SCHOOL_COUNTRY")
    private String schoolCountry;

    /**
     * The dates are plain strings in whatever format the JSON holds. Nothing here parses or
     * compares them, so a start date after the end date is stored as is.
     */
    @SerializedName("EDU_START_DATE")
    private String eduStartDate;

    @SerializedName("EDU_END_DATE")
    private String eduEndDate;

    /**
     * Degree level, degree status and study status are int codes, and each reads as 0 when its key
     * is missing.
     */
    @SerializedName("DEGREE_LEVEL")
    private int degreeLevel;

    @SerializedName("DEGREE_STATUS")
    private int degreeStatus;

    @SerializedName("STUDY_STATUS")
    private int studyStatus;

    /**
     * A primitive boolean, so a missing COMPLETED key yields false.
     */
    @SerializedName("COMPLETED")
    private boolean completed;

    @SerializedName("JUNIOR_MAJOR_NAME")
    private String juniorMajorName;

    /**
     * Each element maps one MAJOR_LIST object to ResumeV2MajorEntity through its MAJOR_CAT_NO and
     * MAJOR_NAME keys. The list is null, not empty, when the key is absent.
     */
    @SerializedName("MAJOR_LIST")
    private List<ResumeV2MajorEntity> majorList;

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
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

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    /**
     * Gson binds the field, not this accessor, so renaming the method leaves the COMPLETED key
     * unchanged.
     */
    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getJuniorMajorName() {
        return juniorMajorName;
    }

    public void setJuniorMajorName(String juniorMajorName) {
        this.juniorMajorName = juniorMajorName;
    }

    public List<ResumeV2MajorEntity> getMajorList() {
        return majorList;
    }

    /**
     * Stores the given list reference, so later edits to that list show through getMajorList.
     */
    public void setMajorList(List<ResumeV2MajorEntity> majorList) {
        this.majorList = majorList;
    }
}
