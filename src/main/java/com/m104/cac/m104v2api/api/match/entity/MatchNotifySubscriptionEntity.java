/*
 * Holds two JSON flags, HAS_MATCH_SETTING and HAS_SUBSCRIBED, plus MATCH_TITLES, each bound by
 * @SerializedName for Gson.
 */
package com.m104.cac.m104v2api.api.match.entity;

import com.google.gson.annotations.SerializedName;

public class MatchNotifySubscriptionEntity {
    /**
     * Primitive booleans read as false when their key is absent, so a missing flag and an explicit
     * false look the same; the getters use get rather than is as their prefix.
     */
    @SerializedName("HAS_MATCH_SETTING")
    private boolean hasMatchSetting;

    @SerializedName("HAS_SUBSCRIBED")
    private boolean hasSubscribed;

    @SerializedName("MATCH_TITLES")
    private String matchTitles;

    public boolean getHasMatchSetting() {
        return hasMatchSetting;
    }

    public void setHasMatchSetting(boolean hasMatchSetting) {
        this.hasMatchSetting = hasMatchSetting;
    }

    public boolean getHasSubscribed() {
        return hasSubscribed;
    }

    public void setHasSubscribed(boolean hasSubscribed) {
        this.hasSubscribed = hasSubscribed;
    }

    public String getMatchTitles() {
        return matchTitles;
    }

    public void setMatchTitles(String matchTitles) {
        this.matchTitles = matchTitles;
    }
}
