/*
 * Pairs the job listing (JOB_INFO) with the interview details (INTERVIEW_INFO), so one response
 * describes an interview appointment.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;

/**
 * 面試通知管理:
 * <p>
 * 查看面試通知詳細信息
 */

public class InterviewAppointmentDetailEntity {

    @SerializedName("JOB_INFO")
    private JobListEntity jobInfo;

    /**
     * Uses the V3 interview entity, the same element type that InterviewV3ListEntity lists, so the
     * detail and list views share one model.
     */
    @SerializedName("INTERVIEW_INFO")
    private InterviewV3InfoEntity interviewInfo;


    public JobListEntity getJobInfo() {
        return jobInfo;
    }

    public void setJobInfo(JobListEntity jobInfo) {
        this.jobInfo = jobInfo;
    }

    public InterviewV3InfoEntity getInterviewInfo() {
        return interviewInfo;
    }

    public void setInterviewInfo(InterviewV3InfoEntity interviewInfo) {
        this.interviewInfo = interviewInfo;
    }

}
