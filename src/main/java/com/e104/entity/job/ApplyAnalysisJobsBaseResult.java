/*
 * Result on BaseResult<ErrorModel> that pairs a list of ApplyAnalysisJobs.ApplyAnalysisJob entries
 * with an UPDATE_TIME string. Both can be set.
 */
package com.e104.entity.job;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.util.List;

public class ApplyAnalysisJobsBaseResult extends BaseResult<ErrorModel> {

    /**
     * Not initialized, so getLIST returns null until setLIST or deserialization fills it.
     */
    private List<ApplyAnalysisJobs.ApplyAnalysisJob> LIST;
    private String UPDATE_TIME;

    public List<ApplyAnalysisJobs.ApplyAnalysisJob> getLIST() {
        return LIST;
    }

    public void setLIST(List<ApplyAnalysisJobs.ApplyAnalysisJob> LIST) {
        this.LIST = LIST;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }
}
