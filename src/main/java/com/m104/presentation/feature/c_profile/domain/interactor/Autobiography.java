/*
 * Groups three resume-autobiography use cases, Get, Update and Delete, which share one Params type
 * and one ResumeRepository. Each passes its thread executor and post-execution thread to the
 * UseCase base, and its only job is to build the repository observable in buildUseCaseObservable.
 * Callers create a Params through its static methods, optionally chain english or chinese, and
 * then pass it to the matching use case.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutobiographyResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class Autobiography {

    public static final class Get extends UseCase<GetAutobiographyResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public Get(ResumeRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Unlike Update and Delete, this has no null check, so user and resumeNo reach the
         * repository as given.
         */
        @Override
        protected Observable<GetAutobiographyResult> buildUseCaseObservable(Params params) {
            return repository.getAutobiography(params.user, params.resumeNo);
        }

    }


    public static final class Update extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public Update(ResumeRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Rejects a missing user with IllegalArgumentException before the repository is
            // touched, so the error is thrown from this method rather than placed inside a
            // returned observable.
            if (params.user == null) {
                throw new IllegalArgumentException("user must cannot be null");
            }
            // Both texts are always sent. A Params from updateEnglish carries a null chineseAuto,
            // and one from updateChinese a null englishAuto, unless the other setter was chained:
            // updateEnglish(u, "R1", "a").chinese("b") sends both.
            return repository.updateAutobiography(params.user, params.resumeNo, params.chineseAuto, params.englishAuto);
        }

    }

    /**
     * The constructor is private, so instances only come from get, updateEnglish or updateChinese.
     * user and resumeNo are fixed, while the two texts stay mutable through the chained setters.
     */
    public static final class Params {
        private final User user;
        private final String resumeNo;
        private String chineseAuto;
        private String englishAuto;

        private Params(final User user, String resumeNo) {
            this.user = user;
            this.resumeNo = resumeNo;
        }

        public static Params get(final User user, String resumeNo) {
            return new Params(user, resumeNo);
        }

        public static Params updateEnglish(final User user, String resumeNo, String data) {
            return new Params(user, resumeNo).english(data);
        }

        public static Params updateChinese(final User user, String resumeNo, String data) {
            return new Params(user, resumeNo).chinese(data);
        }

        /**
         * Mutates this object and returns it, so a Params already handed to a use case sees the
         * change as well.
         */
        public Params english(String data) {
            this.englishAuto = data;
            return this;
        }

        public Params chinese(String data) {
            this.chineseAuto = data;
            return this;
        }
    }

    public static final class Delete extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public Delete(ResumeRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Same user check as Update. resumeNo is not checked, and any texts set on the Params
            // are ignored here.
            if (params.user == null) {
                throw new IllegalArgumentException("user must cannot be null");
            }
            return repository.deleteAutobiography(params.user, params.resumeNo);
        }


    }
}
