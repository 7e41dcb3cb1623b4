/*
 * One tool a company uses: its code and name.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class CompanyTechStackEntity {
    @SerializedName("CODE")
    private int code;

    @SerializedName("NAME")
    private String name;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
