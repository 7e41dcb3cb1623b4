/*
 * Result type whose payload, Data, holds the list of cover letters.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class GetCoverLetterResult extends UseCaseResult<GetCoverLetterResult.Data> {
    public static final class Data {
        /**
         * Package-private with no initializer, so the list is null until setCoverLetterList runs,
         * and callers must check for null before iterating.
         */
        List<CoverLetterModel> coverLetterList;

        public List<CoverLetterModel> getCoverLetterList() {
            return coverLetterList;
        }

        public void setCoverLetterList(List<CoverLetterModel> coverLetterList) {
            this.coverLetterList = coverLetterList;
        }
    }
}
