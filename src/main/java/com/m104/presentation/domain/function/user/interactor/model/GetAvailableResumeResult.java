/*
 * Result type whose payload, Data, pairs a resume count with the list of available resumes.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.model.UseCaseResult;

import java.util.Collections;
import java.util.List;

public class GetAvailableResumeResult extends UseCaseResult<GetAvailableResumeResult.Data> {
    public static class Data {
        /**
         * Both fields have non-null defaults, so an unfilled Data reads as zero resumes. The count
         * is stored separately and is not derived from the list's size. The Collections.emptyList
         * default is immutable, so adding to it throws until setResumeList replaces it.
         */
        private int count = 0;
        private List<AvailableResume> resumeList = Collections.emptyList();

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<AvailableResume> getResumeList() {
            return resumeList;
        }

        public void setResumeList(List<AvailableResume> resumeList) {
            this.resumeList = resumeList;
        }
    }
}
