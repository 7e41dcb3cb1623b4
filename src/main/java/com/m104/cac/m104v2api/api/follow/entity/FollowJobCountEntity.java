/*
 * The number of jobs of the companies the user follows.
 */
package com.m104.cac.m104v2api.api.follow.entity;

import com.google.gson.annotations.SerializedName;

public class FollowJobCountEntity {
    @SerializedName("TOTAL")
    private int total;

    public int getTotal() {
        return total;
    }
}
