/*
 * One major taught at a school: its id and name.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class SchoolMajorEntity {
    @SerializedName("AID")
    private String aid;

    @SerializedName("NAME")
    private String name;

    public String getAid() {
        return aid;
    }

    public String getName() {
        return name;
    }
}
