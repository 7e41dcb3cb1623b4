/*
 * Presentation-side copy of UserOld, made by UserOptionDataModelMapper: id, cover image url, full
 * name, description, follower count and email.
 */
package com.m104.presentation.model;

/**
 * A plain holder with only userId fixed; the strings stay null and followers stays 0 until their
 * setters run.
 */
public class UserModel {

    /**
     * Final and without a setter, so a different id needs a new UserModel.
     */
    private final int userId;
    private String coverUrl;
    private String fullName;
    private String email;
    private String description;
    /**
     * Defaults to 0, which reads the same as a real count of zero.
     */
    private int followers;

    public UserModel(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Setters store the value as given, null included; nothing here checks urls or emails.
     */
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }
}
