/*
 * Redirects getWf and setWf to its own WF field, so the parent's wf field is not used through
 * them.
 */
package com.m104.cac.m104v2api.api.match.entity;

import com.google.gson.annotations.SerializedName;

public class MatchV2ConfigEntity extends MatchConfigEntity {
    @SerializedName("WF")
    private String wf;

    @Override
    public String getWf() {
        return wf;
    }

    @Override
    public void setWf(String wf) {
        this.wf = wf;
    }
}
