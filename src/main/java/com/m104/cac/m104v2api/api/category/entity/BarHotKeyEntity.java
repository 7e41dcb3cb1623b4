/*
 * A quick choice on a salary bar: its name and the range it selects.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class BarHotKeyEntity {
    @SerializedName("NAME")
    private String name;

    @SerializedName("MAX")
    private long max;

    @SerializedName("MIN")
    private long min;

    public String getName() {
        return name;
    }

    public long getMax() {
        return max;
    }

    public long getMin() {
        return min;
    }
}
