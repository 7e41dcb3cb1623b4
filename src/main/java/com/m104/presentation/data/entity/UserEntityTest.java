/*
 * A user of the sample user service (RestApi): id, cover image URL, full name, description,
 * follower count and e-mail, read by Gson from the service's JSON.
 */
package com.m104.presentation.data.entity;

import com.google.gson.annotations.SerializedName;

public class UserEntityTest {
    @SerializedName("id")
    private int userId;

    @SerializedName("cover_url")
    private String coverUrl;

    @SerializedName("full_name")
    private String fullname;

    @SerializedName("description")
    private String description;

    @SerializedName("followers")
    private int followers;

    @SerializedName("email")
    private String email;

    public int getUserId() {
        return userId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getFullname() {
        return fullname;
    }

    public String getDescription() {
        return description;
    }

    public int getFollowers() {
        return followers;
    }

    public String getEmail() {
        return email;
    }
}
