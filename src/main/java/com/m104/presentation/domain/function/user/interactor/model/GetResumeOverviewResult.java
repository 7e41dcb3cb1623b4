/*
 * Result type whose payload, Data, holds the list of available resumes for an overview.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class GetResumeOverviewResult extends UseCaseResult<GetResumeOverviewResult.Data> {
    public static final class Data {
        /**
         * Has no default, so the list is null until setResumeList is called.
         */
        private List<AvailableResume> resumeList;

        public List<AvailableResume> getResumeList() {
            return resumeList;
        }

        public void setResumeList(List<AvailableResume> resumeList) {
            this.resumeList = resumeList;
        }
    }
}
