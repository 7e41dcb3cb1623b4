/*
 * Whether the AI sorting of chat messages is on.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

public class BCChatAiClassificationMessageSettingResultEntity {
    @SerializedName("IS_ENABLED")
    private boolean isEnabled;

    public boolean isEnabled() {
        return isEnabled;
    }
}
