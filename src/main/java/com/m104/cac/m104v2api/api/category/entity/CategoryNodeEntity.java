/*
 * Holds one row of the flat category list read from category.json. The row carries its own FUN_NO
 * and a FUN_PARENT_NO value, plus a description, level, type and order. Every field is a string
 * filled by Gson, and a missing key stays null.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class CategoryNodeEntity {
    @SerializedName("FUN_NO") private String funNo;
    @SerializedName("FUN_PARENT_NO") private String funParentNo;
    @SerializedName("FUN_DESCRIPT") private String funDescript;
    @SerializedName("FUN_LEVEL") private String funLevel;
    @SerializedName("FUN_TYPE") private String funType;
    /**
     * FUN_ORDER and FUN_LEVEL are strings, so sorting them as text puts "10" before "9". Parse
     * them to numbers first wherever numeric order matters.
     */
    @SerializedName("FUN_ORDER") private String funOrder;

    public String getFunNo() {
        return funNo;
    }

    public void setFunNo(String funNo) {
        this.funNo = funNo;
    }

    public String getFunParentNo() {
        return funParentNo;
    }

    public void setFunParentNo(String funParentNo) {
        this.funParentNo = funParentNo;
    }

    public String getFunDescript() {
        return funDescript;
    }

    public void setFunDescript(String funDescript) {
        this.funDescript = funDescript;
    }

    public String getFunLevel() {
        return funLevel;
    }

    public void setFunLevel(String funLevel) {
        this.funLevel = funLevel;
    }

    public String getFunType() {
        return funType;
    }

    public void setFunType(String funType) {
        this.funType = funType;
    }

    public String getFunOrder() {
        return funOrder;
    }

    public void setFunOrder(String funOrder) {
        this.funOrder = funOrder;
    }
}
