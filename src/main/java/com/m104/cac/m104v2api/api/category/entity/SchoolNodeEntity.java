/*
 * Holds one row of the school list read from school.json. The row carries its own number and
 * description, a parent number with that parent's description, a school name, and a latitude and
 * longitude. Gson fills every field as a string, and a missing key stays null.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class SchoolNodeEntity {
    @SerializedName("FUN_NO") private String funNo;
    @SerializedName("FUN_DESCRIPT") private String funDescript;
    @SerializedName("FUN_PARENT_NO") private String funParentNo;
    /**
     * The parent's description arrives with the row itself, so showing it needs no lookup of
     * another row by FUN_PARENT_NO.
     */
    @SerializedName("FUN_PARENT_NO_DESCRIPT") private String funParentNoDescript;
    @SerializedName("SCHOOL_NAME") private String schoolName;
    /**
     * LAT and LON are kept as strings, and any conversion such as Double.parseDouble("25.03") is
     * left to the reader. A null value would throw NullPointerException there, and an empty one
     * NumberFormatException.
     */
    @SerializedName("LAT") private String lat;
    @SerializedName("LON") private String lon;

    public String getFunNo() {
        return funNo;
    }

    public void setFunNo(String funNo) {
        this.funNo = funNo;
    }

    public String getFunDescript() {
        return funDescript;
    }

    public void setFunDescript(String funDescript) {
        this.funDescript = funDescript;
    }

    public String getFunParentNo() {
        return funParentNo;
    }

    public void setFunParentNo(String funParentNo) {
        this.funParentNo = funParentNo;
    }

    public String getFunParentNoDescript() {
        return funParentNoDescript;
    }

    public void setFunParentNoDescript(String funParentNoDescript) {
        this.funParentNoDescript = funParentNoDescript;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
