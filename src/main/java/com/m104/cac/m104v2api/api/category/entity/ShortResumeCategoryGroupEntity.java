/*
 * Holds one short-resume group, whose LIST array decodes into CategoryBaseEntity items.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShortResumeCategoryGroupEntity {
    @SerializedName("LIST") private List<CategoryBaseEntity> list;

    public List<CategoryBaseEntity> getList() {
        return list;
    }

    public void setList(List<CategoryBaseEntity> list) {
        this.list = list;
    }
}
