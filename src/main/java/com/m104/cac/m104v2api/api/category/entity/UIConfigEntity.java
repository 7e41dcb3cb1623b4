/*
 * A salary setting file: its version and options.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reads VERSION as a string and OPTION as an array of SalaryOptionEntity objects. The setters
 * allow replacing either, and getOption returns the stored list itself, which is null when OPTION
 * was absent.
 */
public class UIConfigEntity {
    @SerializedName("VERSION")
    private String version;

    @SerializedName("OPTION")
    private List<SalaryOptionEntity> option;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<SalaryOptionEntity> getOption() {
        return option;
    }

    public void setOption(List<SalaryOptionEntity> option) {
        this.option = option;
    }
}
