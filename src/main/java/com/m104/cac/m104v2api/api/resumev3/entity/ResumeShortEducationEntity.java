/*
 * Holds one education entry as Gson reads it: a sort id, school id and name, three int status
 * codes, a list of majors and a completion flag.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeShortEducationEntity {

    //排序ID
    @SerializedName("SORT_ID")
    private int sortId;

    //學校ID
    @SerializedName("SCHOOL_ID")
    private String schoolId;

    //學校名稱
    @SerializedName("SCHOOL_NAME")
    private String schoolName;

    //學位狀態
    @SerializedName("DEGREE_STATUS")
    private int degreeStatus;

    //學位等級
    @SerializedName("DEGREE_LEVEL")
    private int degreeLevel;

    //就學狀態
    @SerializedName("STUDY_STATUS")
    private int studyStatus;

    //科系資訊
    @SerializedName("MAJOR_LIST")
    private List<ResumeV2MajorEntity> majorList;

    //內容已補完
    @SerializedName("COMPLETED")
    private boolean completed;

    /**
     * SORT_ID is only stored, so callers that need order must sort by it. An absent key gives 0.
     */
    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * SCHOOL_ID is a string, so an id with leading zeros keeps them.
     */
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

    /**
     * DEGREE_STATUS, DEGREE_LEVEL and STUDY_STATUS are raw int codes with no range check, each 0
     * when absent.
     */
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

    /**
     * Each MAJOR_LIST element becomes a ResumeV2MajorEntity. The list is returned as is and is
     * null when the key is missing.
     */
    public List<ResumeV2MajorEntity> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<ResumeV2MajorEntity> majorList) {
        this.majorList = majorList;
    }

    /**
     * COMPLETED arrives as a flag and is not worked out from the other fields.
     */
    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
