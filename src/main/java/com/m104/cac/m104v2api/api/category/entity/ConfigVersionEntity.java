/*
 * The version of one configuration file the app keeps (for example the category file), so the app
 * knows when to fetch it again.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class ConfigVersionEntity {
    @SerializedName("NAME")
    private String name;

    @SerializedName("VERSION")
    private String version;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
