/*
 * One major of a school entry: its category code and name.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2MajorEntity {
    /**
     * The category code and the name are both strings as sent, and a missing key leaves its field
     * null.
     */
    @SerializedName("MAJOR_CAT_NO")
    private String majorCatNo;

    @SerializedName("MAJOR_NAME")
    private String majorName;

    /**
     * Plain accessors over the two fields; nothing here validates or trims the code.
     */
    public String getMajorCatNo() {
        return majorCatNo;
    }

    public void setMajorCatNo(String majorCatNo) {
        this.majorCatNo = majorCatNo;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }
}
