/*
 * Request body saying whether the event named by event_id was attended, with an optional reason
 * and coordinates. Gson reads the snake_case keys from @SerializedName. Latitude and longitude
 * carry no annotation, so their keys follow the Gson naming policy, which is the field name by
 * default.
 */
package com.m104.cac.m104v2api.api.interview.form;

import com.google.gson.annotations.SerializedName;

public class InterviewAppointmentStatusFeedbackForm {

    @SerializedName("event_id")
    private String eventId;

    /**
     * A primitive boolean, so a missing is_attended leaves false. Gson binds the field directly,
     * so the getIsAttended name has no effect on the JSON.
     */
    @SerializedName("is_attended")
    private boolean isAttended;

    /**
     * Boxed Integer, so it stays null when no reason type is sent.
     */
    @SerializedName("not_attended_reason_type")
    private Integer notAttendedReasonType;

    @SerializedName("not_attended_reason")
    private String notAttendedReason;

    private String latitude;

    private String longitude;


    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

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
