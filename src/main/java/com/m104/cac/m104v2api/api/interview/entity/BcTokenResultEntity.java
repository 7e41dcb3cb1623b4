/*
 * The chat tokens issued to the user.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BcTokenResultEntity {
    @SerializedName("TOKENS")
    private List<TokenEntity> tokens;

    public List<TokenEntity> getTokens() {
        return tokens;
    }
}
