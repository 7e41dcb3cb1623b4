/*
 * A job search that a server page asks the app to run: the search's query string (URL-encoded).
 */
package com.m104.presentation.data.entity.event;

import com.google.gson.annotations.SerializedName;

public class EventSearchEntity {
    @SerializedName("query")
    private String query;

    public String getQuery() {
        return query;
    }
}
