/*
 * One school on the master resume: its degree level and the major category codes.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncMasterResumeEducationEntity {
    @SerializedName("DEGREE_LEVEL")
    private int degreeLevel;

    @SerializedName("MAJOR")
    private List<String> major;

    public int getDegreeLevel() {
        return degreeLevel;
    }

    public List<String> getMajor() {
        return major;
    }
}
