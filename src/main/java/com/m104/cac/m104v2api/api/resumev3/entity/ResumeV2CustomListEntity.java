/*
 * Wraps the CUSTOM_LIST array so Gson can map it as a single object. The list is null, not empty,
 * when the key is missing.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2CustomListEntity {

    @SerializedName("CUSTOM_LIST")
    private List<ResumeV3CustomEntity> customList;

    public List<ResumeV3CustomEntity> getCustomList() {
        return customList;
    }

    public void setCustomList(List<ResumeV3CustomEntity> customList) {
        this.customList = customList;
    }
}
