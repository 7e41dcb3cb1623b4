/*
 * One chat token: its type, value, expiry time and the seconds it has left (0 when the server
 * does not say).
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

public class TokenEntity {
    @SerializedName("TOKEN_TYPE")
    private String tokenType;

    @SerializedName("TOKEN_VALUE")
    private String tokenValue;

    @SerializedName("EXPIRATION")
    private Integer expiration;

    @SerializedName("REMAINING_TIME")
    private int remainingTime;

    public String getTokenType() {
        return tokenType;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public Integer getExpiration() {
        return expiration;
    }

    public int getRemainingTime() {
        return remainingTime;
    }
}
