/*
 * Use-case result carrying one page of jobs; merge appends another result's page by delegating to
 * the payload's own merge.
 */
package com.m104.presentation.domain.function.job.interactor.model;

import com.m104.presentation.domain.model.Job;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.Mergeable;

public class GetJobListResult extends UseCaseResult<PaginationResult<Job>> implements Mergeable<GetJobListResult> {

    @Override
    public void merge(GetJobListResult target) {
        getPayload().merge(target.getPayload());
    }

}
