/*
 * One node of a category tree: its id and name.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class CategoryBaseEntity {
    @SerializedName("ID")
    private String id;

    @SerializedName("NAME")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
