/*
 * One metro line or station: its number, parent number, description, type, order and level.
 */
package com.m104.cac.m104v2api.api.custom.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills NO, PARENT_NO and DESCRIPT as strings and TYPE, ORDER and LEVEL as ints. An absent
 * int key reads as 0, which cannot be told apart from a real 0. Only getters exist, so the values
 * come from parsing alone.
 */
public class MrtEntity {
    @SerializedName("NO")
    private String no;

    @SerializedName("PARENT_NO")
    private String parentNo;

    @SerializedName("DESCRIPT")
    private String descript;

    @SerializedName("TYPE")
    private int type;

    @SerializedName("ORDER")
    private int order;

    @SerializedName("LEVEL")
    private int level;

    public String getNo() {
        return no;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getDescript() {
        return descript;
    }

    public int getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    public int getLevel() {
        return level;
    }
}
