/*
 * One school suggestion: its id, name and country code.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only holder that Gson fills from AID, NAME and COUNTRY_CODE; there are no setters, and a
 * key absent from the JSON leaves its getter returning null.
 */
public class ResumeSchoolAutoCompleteEntity {
    @SerializedName("AID")
    private String aid;

    @SerializedName("NAME")
    private String name;

    @SerializedName("COUNTRY_CODE")
    private String countryCode;

    public String getAid() {
        return aid;
    }

    public String getName() {
        return name;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
