/*
 * Groups four autocomplete use cases that share one Params type. Each use case keeps the
 * ResumeRepository it was built with. When its observable is built, it forwards the params' user
 * and keyword to a different repository lookup: job titles, company names, skill names or company
 * detail. Only the company-name lookup also reads the autocomplete type. Only the company-detail
 * lookup yields a GetAutoCompleteCompanyDetailResult instead of a GetAutoCompleteResult.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutoCompleteCompanyDetailResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutoCompleteResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.AutoCompleteType;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 自動完成
 */

public class AutoComplete {

    /**
     * The fields are private and have no getters, so only the use cases nested in AutoComplete can
     * read them. The user and keyword are fixed when forKeyword creates the object.
     */
    public static final class Params {

        private final User user;
        private final String keyword;
        /**
         * Defaults to NCC when withAutoCompleteType is never called, and GetCompanyName is its
         * only reader.
         */
        private AutoCompleteType mAutoCompleteType = AutoCompleteType.NCC;

        private Params(User user, String keyword) {
            this.user = user;
            this.keyword = keyword;
        }

        public static Params forKeyword(User user, String keyword) {
            return new Params(user, keyword);
        }

        /**
         * Unlike AddResume.Params there is no null check, so a null argument replaces NCC and is
         * passed on as null to getCompanyNameAC. The method returns the same object so the call
         * can chain after forKeyword.
         */
        public Params withAutoCompleteType(AutoCompleteType mAutoCompleteType) {
            this.mAutoCompleteType = mAutoCompleteType;
            return this;
        }
    }

    public static final class GetJobTitle extends UseCase<GetAutoCompleteResult, Params> {

        private final ResumeRepository repository;

        /**
         * This constructor is package-private, so code outside this package gets a GetJobTitle
         * through injection or its factory rather than by calling new.
         */
        @Inject
        GetJobTitle(ResumeRepository repository,
                    final ThreadExecutor threadExecutor,
                    final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<GetAutoCompleteResult> buildUseCaseObservable(final Params params) {
            return repository.getJobTitleAC(params.user, params.keyword);
        }
    }

    public static final class GetCompanyName extends UseCase<GetAutoCompleteResult, Params> {

        private final ResumeRepository repository;

        @Inject
        GetCompanyName(ResumeRepository repository,
                       final ThreadExecutor threadExecutor,
                       final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<GetAutoCompleteResult> buildUseCaseObservable(final Params params) {
            // This is the only lookup that is given mAutoCompleteType. The other three ignore it
            // even when it has been set.
            return repository.getCompanyNameAC(params.user, params.keyword, params.mAutoCompleteType);
        }
    }

    public static final class GetSkillName extends UseCase<GetAutoCompleteResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public GetSkillName(ResumeRepository repository,
                            final ThreadExecutor threadExecutor,
                            final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<GetAutoCompleteResult> buildUseCaseObservable(final Params params) {
            return repository.getSkillNameAC(params.user, params.keyword);
        }
    }

    /**
     * This use case emits a different result type from the other three while taking the same
     * Params.
     */
    public static final class GetCompanyDetailData extends UseCase<GetAutoCompleteCompanyDetailResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public GetCompanyDetailData(ResumeRepository repository,
                                    final ThreadExecutor threadExecutor,
                                    final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<GetAutoCompleteCompanyDetailResult> buildUseCaseObservable(final Params params) {
            return repository.getCompanyDetailAC(params.user, params.keyword);
        }
    }
}
