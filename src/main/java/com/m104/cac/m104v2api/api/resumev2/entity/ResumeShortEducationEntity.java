/*
 * A plain Gson data holder that maps the JSON keys SORT_ID, SCHOOL_ID, SCHOOL_NAME, DEGREE_STATUS,
 * DEGREE_LEVEL, STUDY_STATUS, MAJOR_LIST and COMPLETED to fields. Each field is bound by the
 * string in its SerializedName, not by its Java name, and every accessor only stores or returns
 * the field with no check or conversion.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeShortEducationEntity {
    /**
     * When a key is missing from the JSON, an int field stays 0 and a boolean stays false. A
     * SORT_ID of 0 therefore cannot be told apart from an absent one.
     */
    @SerializedName("SORT_ID")
    private int sortId;
    @SerializedName("SCHOOL_ID")
    private String schoolId;
    @SerializedName("SCHOOL_NAME")
    private String schoolName;
    @SerializedName("DEGREE_STATUS")
    private int degreeStatus;
    @SerializedName("DEGREE_LEVEL")
    private int degreeLevel;
    @SerializedName("STUDY_STATUS")
    private int studyStatus;
    /**
     * Null when MAJOR_LIST is absent, so check it before iterating. setMajorList keeps the
     * caller's list itself, not a copy, so later changes to that list show here.
     */
    @SerializedName("MAJOR_LIST")
    private List<ResumeV2MajorEntity> majorList;
    @SerializedName("COMPLETED")
    private boolean completed;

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

    public int getDegreeStatus() {
        return degreeStatus;
    }

    public void setDegreeStatus(int degreeStatus) {
        this.degreeStatus = degreeStatus;
    }

    public int getDegreeLevel() {
        return degreeLevel;
    }

    public void setDegreeLevel(int degreeLevel) {
        this.degreeLevel = degreeLevel;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public List<ResumeV2MajorEntity> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<ResumeV2MajorEntity> majorList) {
        this.majorList = majorList;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
