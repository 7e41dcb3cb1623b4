/*
 * Wraps a list of RecommenderData as the payload of a use-case result. The nested Data bean only
 * stores the list reference, which is null until set.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class ResumeRecommendResult extends UseCaseResult<ResumeRecommendResult.Data> {
    public static final class Data {

        private List<RecommenderData> recommenders;

        public List<RecommenderData> getRecommenders() {
            return recommenders;
        }

        public void setRecommenders(List<RecommenderData> recommenders) {
            this.recommenders = recommenders;
        }
    }
}
