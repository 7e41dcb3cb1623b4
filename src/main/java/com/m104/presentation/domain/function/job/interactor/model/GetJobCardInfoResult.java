/*
 * Use-case result whose payload is a single Job, adding nothing else.
 */
package com.m104.presentation.domain.function.job.interactor.model;

import com.m104.presentation.domain.model.Job;
import com.m104.presentation.model.UseCaseResult;

public final class GetJobCardInfoResult extends UseCaseResult<Job> {

    public GetJobCardInfoResult() {
    }
}
