/*
 * Page of SimpleOrg items that keeps its own simpleOrgList field next to whatever PaginationResult
 * itself holds. The setter stores the caller's list reference as is.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.PaginationResult;

import java.util.List;

public class SimpleOrgPaginationList extends PaginationResult<SimpleOrg> {
    private List<SimpleOrg> simpleOrgList;

    public List<SimpleOrg> getSimpleOrgList() {
        return simpleOrgList;
    }

    public void setSimpleOrgList(List<SimpleOrg> simpleOrgList) {
        this.simpleOrgList = simpleOrgList;
    }
}
