/*
 * Carries an attended flag, an optional reason type and text, and latitude and longitude strings.
 * It matches InterviewAppointmentStatusFeedbackForm except that it has no event_id.
 */
package com.m104.cac.m104v2api.api.interview.form;

import com.google.gson.annotations.SerializedName;

public class InterviewAppointmentStatusUpdateForm {

    /**
     * Defaults to false, so an omitted is_attended key can't be told apart from an explicit false.
     */
    @SerializedName("is_attended")
    private boolean isAttended;

    @SerializedName("not_attended_reason_type")
    private Integer notAttendedReasonType;

    @SerializedName("not_attended_reason")
    private String notAttendedReason;

    private String latitude;

    private String longitude;

    public boolean getIsAttended() {
        return isAttended;
    }

    public void setIsAttended(boolean isAttended) {
        this.isAttended = isAttended;
    }

    public Integer getNotAttendedReasonType() {
        return notAttendedReasonType;
    }

    public void setNotAttendedReasonType(Integer notAttendedReasonType) {
        this.notAttendedReasonType = notAttendedReasonType;
    }

    public String getNotAttendedReason() {
        return notAttendedReason;
    }

    public void setNotAttendedReason(String notAttendedReason) {
        this.notAttendedReason = notAttendedReason;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
