/*
 * The company posts read before logging in, sent when the user logs in.
 */
package com.m104.cac.m104v2api.api.track.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackBeforeLogInCompanyPostEntity {
    @SerializedName("KEYS")
    private List<String> keys;

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
}
