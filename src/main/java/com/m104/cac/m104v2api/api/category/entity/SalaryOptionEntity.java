/*
 * One salary choice of a salary setting file: its name, value, UI type and, for range choices, the
 * bar with its hot keys and steps.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class SalaryOptionEntity {
    @SerializedName("NAME")
    private String name;

    @SerializedName("VALUE")
    private String value;

    @SerializedName("UI")
    private String ui;

    @SerializedName("OPTION")
    private BarOptionEntity option;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUi() {
        return ui;
    }

    public BarOptionEntity getOption() {
        return option;
    }
}
