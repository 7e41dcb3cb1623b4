/*
 * Use-case result for recommended high-reply jobs. The payload holds a paged job list plus ad data
 * and inherits from ErrorModel. merge lets a later page be folded into an earlier result.
 */
package com.m104.presentation.domain.function.job.interactor.model;

import com.m104.presentation.domain.model.Job;
import com.m104.presentation.model.AdList;
import com.m104.presentation.model.BaseAdModel;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.Mergeable;

import java.util.Collections;
import java.util.List;

public class GetRecommendHighReplyResult extends UseCaseResult<GetRecommendHighReplyResult.Data> implements Mergeable<GetRecommendHighReplyResult> {

    @Override
    public void merge(GetRecommendHighReplyResult target) {
        // Only the job lists are combined. The target's ad and keywordAd are not read, so this
        // result keeps its own. Both payloads and jobList must be non-null, as nothing here checks
        // them.
        getPayload().getJobList().merge(target.getPayload().getJobList());
    }

    public static class Data extends ErrorModel {
        private PaginationResult<Job> jobList;
        private AdList ad;
        /**
         * Starts as an immutable empty list, so the getter returns non-null unless the setter is
         * given null.
         */
        private List<BaseAdModel> keywordAd = Collections.emptyList();

        public PaginationResult<Job> getJobList() {
            return jobList;
        }

        public void setJobList(PaginationResult<Job> jobList) {
            this.jobList = jobList;
        }

        public AdList getAd() {
            return ad;
        }

        public void setAd(AdList ad) {
            this.ad = ad;
        }

        public List<BaseAdModel> getKeywordAd() {
            return keywordAd;
        }

        public void setKeywordAd(List<BaseAdModel> keywordAd) {
            this.keywordAd = keywordAd;
        }
    }
}
