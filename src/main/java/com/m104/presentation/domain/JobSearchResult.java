/*
 * Wraps a paginated list of Job as a use-case result and merges another result by delegating to
 * this result's payload merge.
 */
package com.m104.presentation.domain;

import com.m104.presentation.domain.model.Job;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.Mergeable;

public class JobSearchResult extends UseCaseResult<PaginationResult<Job>> implements Mergeable<JobSearchResult> {
    @Override
    public void merge(JobSearchResult newResult) {
        getPayload().merge(newResult.getPayload());
    }
}
