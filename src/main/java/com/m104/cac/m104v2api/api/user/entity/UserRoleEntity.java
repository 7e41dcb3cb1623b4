/*
 * Role flags for the current user, filled by Gson from the ROLE object that UserRoleResponseEntity
 * wraps in the GetUserRole response. The string fields and the tags list stay null when their keys
 * are missing, while the two primitive booleans default to false. The accessors only read or
 * replace the stored values and apply no conversion.
 */
package com.m104.cac.m104v2api.api.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRoleEntity {

    @SerializedName("FOREIGN")
    private String foreign;
    /**
     * When the SHOULD_POP_FOREIGN_SURVEY_DIALOG key is absent, this flag reads false, so the
     * result looks the same as an explicit false from the server.
     */
    @SerializedName("SHOULD_POP_FOREIGN_SURVEY_DIALOG")
    private boolean shouldPopForeignSurveyDialog;
    @SerializedName("JOB_INVITE_RATE")
    private String jobInviteRate;
    @SerializedName("M104")
    private String m104;
    @SerializedName("APP")
    private String app;
    @SerializedName("STUDENT")
    private String student;
    /**
     * Like the flag above, this is primitive, so a missing key and an explicit false cannot be
     * told apart.
     */
    @SerializedName("APPLY_LOW_ACCEPTED_RATE")
    private boolean applyLowAcceptedRate;
    /**
     * Tags come from a JSON array of strings and are null, not empty, when the TAGS key is
     * missing.
     */
    @SerializedName("TAGS")
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public String getForeign() {
        return foreign;
    }

    public void setForeign(String foreign) {
        this.foreign = foreign;
    }

    public boolean getShouldPopForeignSurveyDialog() {
        return shouldPopForeignSurveyDialog;
    }

    public void setShouldPopForeignSurveyDialog(boolean shouldPopForeignSurveyDialog) {
        this.shouldPopForeignSurveyDialog = shouldPopForeignSurveyDialog;
    }

    public String getJobInviteRate() {
        return jobInviteRate;
    }

    public void setJobInviteRate(String jobInviteRate) {
        this.jobInviteRate = jobInviteRate;
    }

    public String getM104() {
        return m104;
    }

    public void setM104(String m104) {
        this.m104 = m104;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public boolean getApplyLowAcceptedRate() {
        return applyLowAcceptedRate;
    }

    public void setApplyLowAcceptedRate(boolean applyLowAcceptedRate) {
        this.applyLowAcceptedRate = applyLowAcceptedRate;
    }
}
