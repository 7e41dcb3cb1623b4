/*
 * A picture as Base64 text and the token of its version.
 */
package com.m104.cac.m104v2api.api.user.entity;

import com.google.gson.annotations.SerializedName;

public class Base64PictureEntity {
    @SerializedName("RAW")
    private String raw;

    @SerializedName("TIMESTAMP")
    private String timestamp;

    public String getRaw() {
        return raw;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
