/*
 * A link that a server page asks the app to open: where ("browser" or "webview") and its URL.
 */
package com.m104.presentation.data.entity.event;

import com.google.gson.annotations.SerializedName;

public class EventWebEntity {
    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
