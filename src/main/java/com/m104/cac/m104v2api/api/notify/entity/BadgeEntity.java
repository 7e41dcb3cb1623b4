/*
 * Gson fills this plain holder from a JSON object of badge counts, matching each uppercase key
 * named in @SerializedName to an int field, and callers then read the counts through the getters.
 * A key missing from the JSON, or sent as null, leaves its field at the Java default of 0, so a
 * zero count cannot be told apart from an absent one.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

public class BadgeEntity {
    /**
     * The Java field names can be renamed freely, but each annotation value must match its JSON
     * key exactly, including case, or that count silently stays 0.
     */
    @SerializedName("MOBILE_CALL")
    private int mobileCall;

    /**
     * A value with a fraction, such as 2.5, or a non-numeric value under any of these keys makes
     * Gson fail the whole parse, not just this field.
     */
    @SerializedName("NOTICED")
    private int noticed;

    @SerializedName("BROWSED")
    private int browsed;

    @SerializedName("SUBSCRIBED")
    private int subscribed;

    @SerializedName("MATCHED")
    private int matched;

    @SerializedName("RECOMMEND")
    private int recommend;

    @SerializedName("APPOINTMENT")
    private int appointment;

    @SerializedName("NO_SHOW")
    private int noShow;

    @SerializedName("RESUME_CLINIC")
    private int resumeClinic;

    @SerializedName("BC_EXCLUSIVE")
    private int bcExclusive;

    @SerializedName("BC_GENERAL")
    private int bcGeneral;

    public int getMobileCall() {
        return mobileCall;
    }

    public void setMobileCall(int mobileCall) {
        this.mobileCall = mobileCall;
    }

    public int getNoticed() {
        return noticed;
    }

    public void setNoticed(int noticed) {
        this.noticed = noticed;
    }

    public int getBrowsed() {
        return browsed;
    }

    public void setBrowsed(int browsed) {
        this.browsed = browsed;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public int getMatched() {
        return matched;
    }

    public void setMatched(int matched) {
        this.matched = matched;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public int getNoShow() {
        return noShow;
    }

    public void setNoShow(int noShow) {
        this.noShow = noShow;
    }

    public int getResumeClinic() {
        return resumeClinic;
    }

    public void setResumeClinic(int resumeClinic) {
        this.resumeClinic = resumeClinic;
    }

    public int getBcExclusive() {
        return bcExclusive;
    }

    public void setBcExclusive(int bcExclusive) {
        this.bcExclusive = bcExclusive;
    }

    public int getBcGeneral() {
        return bcGeneral;
    }

    public void setBcGeneral(int bcGeneral) {
        this.bcGeneral = bcGeneral;
    }
}
