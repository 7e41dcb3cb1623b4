/*
 * Extends the match settings with location and transport data that Gson reads from JSON: text
 * fields for the label operation, special work time, MRT and address, plus coordinates, a distance
 * and two transport values.
 */
package com.m104.cac.m104v2api.api.match.entity;

import com.google.gson.annotations.SerializedName;

public class MatchV3ConfigEntity extends MatchConfigEntity {
    @SerializedName("LABEL_OPERATION")
    private String labelOperation;
    @SerializedName("SPECIAL_WORK_TIME")
    private String specialWorkTime;
    @SerializedName("MRT")
    private String mrt;
    @SerializedName("ADDRESS")
    private String address;
    /**
     * Coordinates and distance use boxed Double and the transport values use boxed Integer, so an
     * absent key stays null instead of becoming 0; callers must null-check before unboxing, since
     * double x = getLon() with LON missing throws a NullPointerException.
     */
    @SerializedName("LON")
    private Double lon;
    @SerializedName("LAT")
    private Double lat;
    @SerializedName("DIST")
    private Double dist;
    /**
     * No range or consistency check ties LON, LAT and DIST together here, and every setter accepts
     * any value, null included.
     */
    @SerializedName("TRANS_TYPE")
    private Integer transType;
    @SerializedName("TRANS_TIME")
    private Integer transTime;

    public String getLabelOperation() {
        return labelOperation;
    }

    public void setLabelOperation(String labelOperation) {
        this.labelOperation = labelOperation;
    }

    public String getSpecialWorkTime() {
        return specialWorkTime;
    }

    public void setSpecialWorkTime(String specialWorkTime) {
        this.specialWorkTime = specialWorkTime;
    }

    public String getMrt() {
        return mrt;
    }

    public void setMrt(String mrt) {
        this.mrt = mrt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getDist() {
        return dist;
    }

    public void setDist(Double dist) {
        this.dist = dist;
    }

    public Integer getTransType() {
        return transType;
    }

    public void setTransType(Integer transType) {
        this.transType = transType;
    }

    public Integer getTransTime() {
        return transTime;
    }

    public void setTransTime(Integer transTime) {
        this.transTime = transTime;
    }
}
