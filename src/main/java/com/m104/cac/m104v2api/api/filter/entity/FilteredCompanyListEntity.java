/*
 * One company the user blocked from search results: its number and name.
 */
package com.m104.cac.m104v2api.api.filter.entity;

import com.google.gson.annotations.SerializedName;

public class FilteredCompanyListEntity {
    @SerializedName("CUSTNO")
    private String custno;

    @SerializedName("NAME")
    private String name;

    public String getCustno() {
        return custno;
    }

    public String getName() {
        return name;
    }
}
