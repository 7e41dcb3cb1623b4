/*
 * Wraps a single NOTIFY_FREQUENCY value for Gson; because it is a primitive int, it reads as 0
 * when the key is absent.
 */
package com.m104.cac.m104v2api.api.match.entity;

import com.google.gson.annotations.SerializedName;

public class MatchNotifyFrequencyEntity {
    @SerializedName("NOTIFY_FREQUENCY")
    private int notifyFrequency;

    public int getNotifyFrequency() {
        return notifyFrequency;
    }

    public void setNotifyFrequency(int notifyFrequency) {
        this.notifyFrequency = notifyFrequency;
    }
}
