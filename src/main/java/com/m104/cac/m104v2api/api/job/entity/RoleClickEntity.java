/*
 * One role a job is open to, with the link that explains it.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

public class RoleClickEntity {
    @SerializedName("ROLE_NAME")
    private String roleName;

    @SerializedName("ROLE_URL")
    private String roleUrl;

    public String getRoleName() {
        return roleName;
    }

    public String getRoleUrl() {
        return roleUrl;
    }
}
