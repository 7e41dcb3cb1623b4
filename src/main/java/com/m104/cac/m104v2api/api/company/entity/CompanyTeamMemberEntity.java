/*
 * One member of a company's team shown on its page, by the member's id.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class CompanyTeamMemberEntity {
    @SerializedName("PID")
    private String pid;

    public String getPid() {
        return pid;
    }
}
