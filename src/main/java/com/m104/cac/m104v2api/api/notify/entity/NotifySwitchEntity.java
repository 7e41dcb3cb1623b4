/*
 * Gson turns seven on/off flags into boolean fields, and callers read or change them through get
 * and set pairs. Any flag missing from the JSON, or sent as null, stays false, so an absent flag
 * reads as switched off.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

public class NotifySwitchEntity {
    @SerializedName("BC_SERVICE")
    private boolean bcService;

    @SerializedName("BROWSED")
    private boolean browsed;

    /**
     * The getters use the get prefix instead of is, so code that looks up bean properties by name
     * finds getCall, not isCall; Gson reads the fields directly and ignores these methods.
     */
    @SerializedName("CALL")
    private boolean call;

    @SerializedName("INTERVIEW")
    private boolean interview;

    @SerializedName("RESUME_CLINIC")
    private boolean resumeClinic;

    @SerializedName("PERSONAL")
    private boolean personal;

    @SerializedName("EVENT")
    private boolean event;

    public boolean getBcService() {
        return bcService;
    }

    public void setBcService(boolean bcService) {
        this.bcService = bcService;
    }

    public boolean getBrowsed() {
        return browsed;
    }

    public void setBrowsed(boolean browsed) {
        this.browsed = browsed;
    }

    public boolean getCall() {
        return call;
    }

    public void setCall(boolean call) {
        this.call = call;
    }

    public boolean getInterview() {
        return interview;
    }

    public void setInterview(boolean interview) {
        this.interview = interview;
    }

    public boolean getResumeClinic() {
        return resumeClinic;
    }

    public void setResumeClinic(boolean resumeClinic) {
        this.resumeClinic = resumeClinic;
    }

    public boolean getPersonal() {
        return personal;
    }

    public void setPersonal(boolean personal) {
        this.personal = personal;
    }

    public boolean getEvent() {
        return event;
    }

    public void setEvent(boolean event) {
        this.event = event;
    }
}
