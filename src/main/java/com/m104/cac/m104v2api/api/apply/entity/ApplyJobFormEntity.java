/*
 * Form data that getApplyFormV2 parses for one job: the resumes on offer, message entries, a
 * question list, exam state and a warning text, each bound by Gson to its upper-case JSON key. The
 * class holds values only. Nothing here checks that lists are non-empty or that related fields
 * agree.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.applymsg.entity.ApplyMsgEntity;
import com.m104.cac.m104v2api.api.company.entity.LinkDataEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.AvailableResumeEntity;

import java.util.List;

public class ApplyJobFormEntity {

    @SerializedName("JOB")
    private String job;

    @SerializedName("JOBNO")
    private String jobno;

    @SerializedName("CUSTNO")
    private String custno;

    /**
     * IS_INTENSE and TAKEN_EXAM read as false when missing. Gson binds by field and annotation, so
     * the getIsIntense and setIsIntense names play no part in parsing.
     */
    @SerializedName("IS_INTENSE")
    private boolean isIntense;

    /**
     * Each list is null when its key is missing and empty for an empty array, so callers that
     * iterate resumes, messages or questions must check both.
     */
    @SerializedName("RESUME_LIST")
    private List<AvailableResumeEntity> resumeList;

    @SerializedName("NAME")
    private String name;

    @SerializedName("APPLY_MSG")
    private List<ApplyMsgEntity> applyMsg;

    @SerializedName("APPLY_QUESTION")
    private List<ApplyQuestionEntity> applyQuestion;

    @SerializedName("TRIP_QUESTION")
    private String tripQuestion;

    /**
     * Stored as a string, so any numeric use needs a parse such as Integer.parseInt, which throws
     * on null or non-digit text.
     */
    @SerializedName("INPUT_MAX")
    private String inputMax;

    @SerializedName("EXAM_REPORT_LINK")
    private String examReportLink;

    @SerializedName("TAKEN_EXAM")
    private boolean takenExam;

    /**
     * A nested LinkDataEntity object, unlike the plain-string exam report link above; a missing
     * PERSONALITY_EXAM leaves it null.
     */
    @SerializedName("PERSONALITY_EXAM")
    private LinkDataEntity personalityExam;

    @SerializedName("WARNING")
    private String warning;

    public String getJobno() {
        return jobno;
    }

    public void setJobno(String jobno) {
        this.jobno = jobno;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AvailableResumeEntity> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<AvailableResumeEntity> resumeList) {
        this.resumeList = resumeList;
    }

    public String getInputMax() {
        return inputMax;
    }

    public void setInputMax(String inputMax) {
        this.inputMax = inputMax;
    }

    public String getTripQuestion() {
        return tripQuestion;
    }

    public void setTripQuestion(String tripQuestion) {
        this.tripQuestion = tripQuestion;
    }

    public List<ApplyQuestionEntity> getApplyQuestion() {
        return applyQuestion;
    }

    public void setApplyQuestion(List<ApplyQuestionEntity> applyQuestion) {
        this.applyQuestion = applyQuestion;
    }

    public List<ApplyMsgEntity> getApplyMsg() {
        return applyMsg;
    }

    public void setApplyMsg(List<ApplyMsgEntity> applyMsg) {
        this.applyMsg = applyMsg;
    }

    public boolean getTakenExam() {
        return takenExam;
    }

    public void setTakenExam(boolean takenExam) {
        this.takenExam = takenExam;
    }

    public String getExamReportLink() {
        return examReportLink;
    }

    public void setExamReportLink(String examReportLink) {
        this.examReportLink = examReportLink;
    }

    public LinkDataEntity getPersonalityExam() {
        return personalityExam;
    }

    public void setPersonalityExam(LinkDataEntity personalityExam) {
        this.personalityExam = personalityExam;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public boolean getIsIntense() {
        return isIntense;
    }

    /**
     * The parameter is named intense, so the assignment needs no this qualifier; it writes the
     * same field Gson fills from IS_INTENSE.
     */
    public void setIsIntense(boolean intense) {
        isIntense = intense;
    }
}
