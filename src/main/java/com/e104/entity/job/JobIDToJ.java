/*
 * Result type carrying one job_to_j string alongside BaseResult's ErrorModel-typed fields.
 */
package com.e104.entity.job;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

public class JobIDToJ extends BaseResult<ErrorModel> {
    private String job_to_j;

    public String getJob_to_j() {
        return job_to_j;
    }
}
