/*
 * A disability the resume owner declares: its type code and its level.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class DisableTypeEntity {
    @SerializedName("TYPE")
    private int type;

    @SerializedName("LEVEL")
    private int level;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
