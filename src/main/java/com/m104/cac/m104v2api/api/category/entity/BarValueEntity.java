/*
 * One step of a salary bar: the text shown, its tag and its value.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class BarValueEntity {
    @SerializedName("DISPLAY")
    private String display;

    @SerializedName("TAG")
    private String tag;

    @SerializedName("VALUE")
    private String value;

    public String getDisplay() {
        return display;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
