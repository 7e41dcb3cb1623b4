/*
 * One company suggested while typing: its number and name.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class SuggestedCompanyListEntity {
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
