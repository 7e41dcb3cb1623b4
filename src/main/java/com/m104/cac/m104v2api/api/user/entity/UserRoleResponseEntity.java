/*
 * Outer data object for the role endpoint that maps the ROLE JSON object onto UserRoleEntity; the
 * role is null when the key is missing.
 */
package com.m104.cac.m104v2api.api.user.entity;

import com.google.gson.annotations.SerializedName;

public class UserRoleResponseEntity {

    @SerializedName("ROLE")
    private UserRoleEntity role;

    public UserRoleEntity getRole() {
        return role;
    }

    public void setRole(UserRoleEntity role) {
        this.role = role;
    }
}
