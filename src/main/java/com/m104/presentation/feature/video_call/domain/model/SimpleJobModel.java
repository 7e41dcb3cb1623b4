/*
 * The job a call is about, reduced to what the call screen shows: job number, job name and
 * company name.
 */
package com.m104.presentation.feature.video_call.domain.model;

import com.m104.presentation.model.base.BaseModel;

public class SimpleJobModel implements BaseModel {
    private String jobNo;
    private String jobName;
    private String orgName;

    @Override
    public String getId() {
        return jobNo;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
