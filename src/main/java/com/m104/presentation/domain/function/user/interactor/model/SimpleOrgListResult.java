/*
 * Result over a SimpleOrgPaginationList that can be merged with another such result.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.Mergeable;

public class SimpleOrgListResult extends UseCaseResult<SimpleOrgPaginationList> implements Mergeable<SimpleOrgListResult> {
    @Override
    public void merge(SimpleOrgListResult target) {
        // Delegates to the payload's own merge, passing the target's payload. This result's
        // payload is dereferenced, so it must be set.
        getPayload().merge(target.getPayload());
    }
}
