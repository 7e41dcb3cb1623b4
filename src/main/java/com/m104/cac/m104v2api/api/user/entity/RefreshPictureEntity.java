/*
 * Gson-mapped holder for picture reload data, with three fields bound to upper-case JSON keys and
 * plain accessors.
 */
package com.m104.cac.m104v2api.api.user.entity;

import com.google.gson.annotations.SerializedName;

public class RefreshPictureEntity {

    @SerializedName("RELOAD")
    private String reload;
    /**
     * This is a primitive boolean, so it stays false when the NEED_RELOAD key is absent, while the
     * two string fields stay null.
     */
    @SerializedName("NEED_RELOAD")
    private boolean needReload;
    @SerializedName("CURRENT_TIMESTAMP")
    private String currentTimestamp;

    public String getReload() {
        return reload;
    }

    public void setReload(String reload) {
        this.reload = reload;
    }

    public boolean getNeedReload() {
        return needReload;
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    public String getCurrentTimestamp() {
        return currentTimestamp;
    }

    public void setCurrentTimestamp(String currentTimestamp) {
        this.currentTimestamp = currentTimestamp;
    }
}
