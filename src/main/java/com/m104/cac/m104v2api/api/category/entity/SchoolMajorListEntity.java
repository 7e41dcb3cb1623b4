/*
 * Holds the body of the per-school majors call: Gson fills the MAJOR_LIST array into a list of
 * SchoolMajorEntity.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolMajorListEntity {
    @SerializedName("MAJOR_LIST") private List<SchoolMajorEntity> majorList;

    public List<SchoolMajorEntity> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<SchoolMajorEntity> majorList) {
        this.majorList = majorList;
    }
}
