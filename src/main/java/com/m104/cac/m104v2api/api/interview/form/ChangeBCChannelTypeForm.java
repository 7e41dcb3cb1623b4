/*
 * Moves chat rooms to another channel type: the rooms and the type's API value.
 */
package com.m104.cac.m104v2api.api.interview.form;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeBCChannelTypeForm {
    @SerializedName("CHANNEL_LIST")
    private List<String> channelList;

    @SerializedName("CHANNEL_TYPE")
    private String channelType;

    public List<String> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<String> channelList) {
        this.channelList = channelList;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
