/*
 * Turns the AI sorting of chat messages on or off.
 */
package com.m104.cac.m104v2api.api.interview.form;

import com.google.gson.annotations.SerializedName;

public class BCChatAiClassificationMessageSettingUpdateForm {
    @SerializedName("IS_ENABLED")
    private boolean isEnabled;

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
