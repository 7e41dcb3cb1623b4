/*
 * Adds a push log type and date to every field inherited from AdListEntity, so one Gson parse
 * fills both levels. The date stays the raw JSON string, and nothing here parses it.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;

public class PushedMessageDetailEntity extends AdListEntity {
    @SerializedName("PUSH_LOG_TYPE")
    private int pushLogType;

    @SerializedName("PUSH_LOG_DATE")
    private String pushLogDate;

    public int getPushLogType() {
        return pushLogType;
    }

    public void setPushLogType(int pushLogType) {
        this.pushLogType = pushLogType;
    }

    public String getPushLogDate() {
        return pushLogDate;
    }

    public void setPushLogDate(String pushLogDate) {
        this.pushLogDate = pushLogDate;
    }
}
