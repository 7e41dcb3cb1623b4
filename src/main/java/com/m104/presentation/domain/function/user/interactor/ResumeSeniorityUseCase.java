/*
 * Fetches and saves a resume's seniority through UserProfileRepository as RxJava observables. A
 * caller creates Params with forUser, sets resumeId and, for saving, putData. Update and Get then
 * read those private fields directly and return the repository observable without changes.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.ResumeSeniorityResult;
import com.m104.presentation.domain.function.user.interactor.model.SeniorityData;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ResumeSeniorityUseCase {
    /**
     * Setters mutate and return this, so reusing a Params carries over the earlier resumeId and
     * data.
     */
    public static final class Params{
        /**
         * Has no getter and is read only by Update and Get, which can reach it as nested classes
         * of the same top-level class.
         */
        private String versionNo;
        private User user;
        private SeniorityData seniorityData;

        private Params(final User user){
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return user;
        }

        /**
         * Stores the argument as versionNo, the name the repository calls use.
         */
        public Params resumeId(String resumeId) {
            versionNo = resumeId;
            return this;
        }

        public Params putData(SeniorityData data) {
            this.seniorityData = data;
            return this;
        }
    }

    public static final class Update extends UseCase<SimpleResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Update(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Passes user, versionNo and seniorityData in that order; values that are null or never
         * set go to the repository unchanged.
         */
        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            return repository.updateResumeSeniority(params.user, params.versionNo, params.seniorityData);
        }
    }

    public static final class Get extends UseCase<ResumeSeniorityResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Get(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Ignores seniorityData and reads with only user and versionNo.
         */
        @Override
        protected Observable<ResumeSeniorityResult> buildUseCaseObservable(Params params) {
            return repository.getResumeSeniority(params.user, params.versionNo);
        }
    }
}
