/*
 * Holds the body of version.json: Gson fills the SYNC array into a list of ConfigVersionEntity,
 * which is null if the key is absent.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeEntity {
    @SerializedName("SYNC") private List<ConfigVersionEntity> sync;

    public List<ConfigVersionEntity> getSync() {
        return sync;
    }

    public void setSync(List<ConfigVersionEntity> sync) {
        this.sync = sync;
    }
}
