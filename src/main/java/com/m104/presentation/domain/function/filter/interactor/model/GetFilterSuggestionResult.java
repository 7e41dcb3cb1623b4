/*
 * Holds one paginated page of job-category suggestions as a use case result. The outer class fixes
 * the payload type to a PaginationResult of Suggestion entries. Each Suggestion is a mutable bean
 * that is filled through its setters.
 */
package com.m104.presentation.domain.function.filter.interactor.model;

import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.UseCaseResult;

/**
 * Adds no members of its own; its only role is to bind the generic payload so that callers get
 * typed Suggestion items.
 */
public final class GetFilterSuggestionResult extends UseCaseResult<PaginationResult<GetFilterSuggestionResult.Suggestion>> {

    /**
     * Each entry carries three pairs of code and description. Nothing initialises the fields, so
     * an unset code reads as 0 and an unset description reads as null.
     */
    public static final class Suggestion {

        private long jobCatLevel1;          // 大職類代碼
        private String jobCatLevel1Desc;    // 大職類名稱
        private long jobCatLevel2;          // 中職類代碼
        private String jobCatLevel2Desc;    // 中職類名稱
        private long jobCatId;              // 職務代碼
        private String jobCatDesc;          // 職務名稱

        /**
         * Getters return exactly what the setters stored, with no validation or range check.
         */
        public long getJobCatLevel1() {
            return jobCatLevel1;
        }

        public void setJobCatLevel1(long jobCatLevel1) {
            this.jobCatLevel1 = jobCatLevel1;
        }

        public String getJobCatLevel1Desc() {
            return jobCatLevel1Desc;
        }

        public void setJobCatLevel1Desc(String jobCatLevel1Desc) {
            this.jobCatLevel1Desc = jobCatLevel1Desc;
        }

        public long getJobCatLevel2() {
            return jobCatLevel2;
        }

        public void setJobCatLevel2(long jobCatLevel2) {
            this.jobCatLevel2 = jobCatLevel2;
        }

        public String getJobCatLevel2Desc() {
            return jobCatLevel2Desc;
        }

        public void setJobCatLevel2Desc(String jobCatLevel2Desc) {
            this.jobCatLevel2Desc = jobCatLevel2Desc;
        }

        public long getJobCatId() {
            return jobCatId;
        }

        public void setJobCatId(long jobCatId) {
            this.jobCatId = jobCatId;
        }

        public String getJobCatDesc() {
            return jobCatDesc;
        }

        public void setJobCatDesc(String jobCatDesc) {
            this.jobCatDesc = jobCatDesc;
        }
    }
}
