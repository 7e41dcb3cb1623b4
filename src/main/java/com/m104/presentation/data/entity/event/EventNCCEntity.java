/*
 * Tracking URLs that a server page asks the app to call (knock).
 */
package com.m104.presentation.data.entity.event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventNCCEntity {
    @SerializedName("url")
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
