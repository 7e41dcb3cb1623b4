/*
 * Wraps a paginated list of Company as a use case result that can absorb another result of the
 * same kind, so that later pages join the earlier payload.
 */
package com.m104.presentation.domain.function.company.interactor.model;

import com.m104.presentation.domain.model.Company;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.Mergeable;

public class GetSimilarCompanyResult extends UseCaseResult<GetSimilarCompanyResult.Data> implements Mergeable<GetSimilarCompanyResult> {
    public static final class Data extends PaginationResult<Company> {
    }

    @Override public void merge(final GetSimilarCompanyResult other) {
        // Delegates to the payloads' own merge and changes this result's payload in place rather
        // than returning a new result.
        getPayload().merge(other.getPayload());
    }
}
