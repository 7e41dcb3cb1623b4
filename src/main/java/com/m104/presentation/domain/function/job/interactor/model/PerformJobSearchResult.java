/*
 * Use-case result for a job search. Data is itself a page of jobs, extended with the query, ad
 * list and excluded companies. merge lets further pages extend the first result.
 */
package com.m104.presentation.domain.function.job.interactor.model;

import com.m104.presentation.domain.model.Job;
import com.m104.presentation.model.AdList;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.Mergeable;

import java.util.List;

public class PerformJobSearchResult extends UseCaseResult<PerformJobSearchResult.Data> implements Mergeable<PerformJobSearchResult> {

    @Override
    public void merge(PerformJobSearchResult target) {
        // Calls the merge that Data inherits from PaginationResult. Data's own query, adList and
        // excludedCompanyList are not referenced here, and both payloads must be non-null.
        getPayload().merge(target.getPayload());
    }

    public final static class Data extends PaginationResult<Job> {
        private String query;
        private AdList adList;
        private List<String> excludedCompanyList;

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public AdList getAdList() {
            return adList;
        }

        public void setAdList(AdList adList) {
            this.adList = adList;
        }

        public List<String> getExcludedCompanyList() {
            return excludedCompanyList;
        }

        public void setExcludedCompanyList(List<String> excludedCompanyList) {
            this.excludedCompanyList = excludedCompanyList;
        }
    }
}
