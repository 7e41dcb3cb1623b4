/*
 * Wraps a paginated list of ApplyData as a UseCaseResult and carries an AdList beside it, which
 * stays null until setAdList is called.
 */
package com.m104.presentation.domain.function.apply_history.interactor.model;

import com.m104.presentation.model.AdList;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;

public class GetApplyHistoryListResult extends UseCaseResult<PaginationResult<ApplyData>> {
    private AdList adList;

    public AdList getAdList() {
        return adList;
    }

    public void setAdList(AdList adList) {
        this.adList = adList;
    }
}
