/*
 * One education entry of a resume: the server's sort id, the school (id, name, country), the degree
 * level, the major (name and category), the study period and the degree status.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class's structure, so adding,
 * removing or retyping a field makes instances serialized before the change fail to deserialize.
 */
public class EducationData implements Serializable {

    /**
     * Held as text, unlike LanguageData's int sortId; it is null until setSortId is called.
     */
    private String sortId;
    private String schoolId;
    private String schoolName;
    /**
     * Every String field starts null, and each setter stores its argument as given, null included.
     */
    private String schoolCountry;
    /**
     * The two int codes read 0 until set, so an unset level or status cannot be told apart from a
     * code of 0.
     */
    private int degreeLevel;
    private String majorName;
    private String majorCatNo;
    /**
     * Both dates are plain strings; nothing here checks their format or that the start comes
     * before the end.
     */
    private String eduStartDate;
    private String eduEndDate;
    private int degreeStatus;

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

    public int getDegreeLevel() {
        return degreeLevel;
    }

    public void setDegreeLevel(int degreeLevel) {
        this.degreeLevel = degreeLevel;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorCatNo() {
        return majorCatNo;
    }

    public void setMajorCatNo(String majorCatNo) {
        this.majorCatNo = majorCatNo;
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

    public int getDegreeStatus() {
        return degreeStatus;
    }

    public void setDegreeStatus(int degreeStatus) {
        this.degreeStatus = degreeStatus;
    }
}
