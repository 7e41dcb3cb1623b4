/*
 * Request body for trackForeignersEligibilityWorkSurvey; the annotation sends the clickEvent value
 * under the JSON key click_event.
 */
package com.m104.cac.m104v2api.api.track.entity;

import com.google.gson.annotations.SerializedName;

public class TrackForeignersEligibilityWorkSurveyRequestBody {
    @SerializedName("click_event")
    private String clickEvent;

    public String getClickEvent() {
        return clickEvent;
    }

    public void setClickEvent(String clickEvent) {
        this.clickEvent = clickEvent;
    }
}
