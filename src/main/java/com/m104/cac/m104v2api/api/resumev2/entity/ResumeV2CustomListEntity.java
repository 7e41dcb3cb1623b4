/*
 * Wraps the CUSTOM_LIST JSON array for Gson as a list of ResumeV2CustomEntity, which is left null
 * when the key is missing.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2CustomListEntity {
    @SerializedName("CUSTOM_LIST")
    private List<ResumeV2CustomEntity> customList;

    public List<ResumeV2CustomEntity> getCustomList() {
        return customList;
    }

    public void setCustomList(List<ResumeV2CustomEntity> customList) {
        this.customList = customList;
    }
}
