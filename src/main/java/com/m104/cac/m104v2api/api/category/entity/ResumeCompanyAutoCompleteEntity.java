/*
 * Extends AutoCompleteEntity with three company fields that Gson fills alongside the inherited
 * ones when the resume company autocomplete response is read.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeCompanyAutoCompleteEntity extends AutoCompleteEntity {
    /**
     * CO_SIZE is a primitive int, so a missing key decodes to 0 and cannot be told apart from a
     * sent 0, whereas the String fields stay null.
     */
    @SerializedName("CO_SIZE") private int coSize;
    @SerializedName("IND_CAT_NO") private String indCatNo;
    @SerializedName("AREA_NO") private String areaNo;

    public int getCoSize() {
        return coSize;
    }

    public void setCoSize(int coSize) {
        this.coSize = coSize;
    }

    public String getIndCatNo() {
        return indCatNo;
    }

    public void setIndCatNo(String indCatNo) {
        this.indCatNo = indCatNo;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }
}
