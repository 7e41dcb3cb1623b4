/*
 * Reads and writes a resume's job requirement through UserProfileRepository as RxJava observables.
 * Callers build a Params with forUser, then chain resumeId and, for writes, data, and pass it to
 * Update or Get. Those nested use cases read Params' private fields directly and return the
 * repository's observable unchanged.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.ResumeJobRequirementResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ResumeRequirementUseCase {
    /**
     * Mutable builder: the setters change this instance and return it, so a reused Params keeps
     * values from earlier calls.
     */
    public static final class Params {

        private final User user;
        /**
         * Filled by resumeId and null until then; whatever it holds, null included, is passed to
         * the repository as it is.
         */
        private String versionNo;
        private ResumeJobRequirementResult.Data data;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return user;
        }

        public Params resumeId(final String id) {
            this.versionNo = id;
            return this;
        }

        /**
         * Only Update reads this value; Get ignores it.
         */
        public Params data(final ResumeJobRequirementResult.Data data) {
            this.data = data;
            return this;
        }

        public String getResumeId() {
            return versionNo;
        }
    }

    public static final class Update extends UseCase<SimpleResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Update(UserProfileRepository repository, ThreadExecutor threadExecutor,
               PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Forwards user, versionNo and data in that order; the executors given to super are not
         * used here.
         */
        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            return repository.updateResumeRequirement(params.user, params.versionNo, params.data);
        }
    }

    public static final class Get extends UseCase<ResumeJobRequirementResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Get(UserProfileRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Sends only user and versionNo, so any data set on the Params has no effect on a read.
         */
        @Override
        protected Observable<ResumeJobRequirementResult> buildUseCaseObservable(Params params) {
            return repository.getResumeRequirement(params.user, params.versionNo);
        }
    }
}
