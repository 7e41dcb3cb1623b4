/*
 * Groups four resume job-experience operations. Each is a UseCase that turns a shared Params
 * object into exactly one UserProfileRepository call returning an RxJava Observable. Get yields a
 * ResumeJobExperienceResult, while Delete, Add and Update yield a SimpleResult. Each operation
 * gets its repository, thread executor and post-execution thread through an injected constructor
 * and hands the two threading objects to the UseCase base. Callers start a Params with forUser and
 * chain resumeId, sortId and putData to fill the fields the chosen operation reads.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.JobExperienceData;
import com.m104.presentation.domain.function.user.interactor.model.ResumeJobExperienceResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ResumeJobExperienceUseCase {

    public static final class Get extends UseCase<ResumeJobExperienceResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Get(UserProfileRepository repository, ThreadExecutor threadExecutor,
                PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<ResumeJobExperienceResult> buildUseCaseObservable(Params params) {
            // Reads user, versionNo and sortId, and ignores jobData. For example,
            // Params.forUser(u).resumeId("r1").sortId("2") leads to getResumeJobExperience(u,
            // "r1", "2").
            return repository.getResumeJobExperience(params.user, params.versionNo, params.sortId);
        }
    }

    public static final class Delete extends UseCase<SimpleResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Delete(UserProfileRepository repository, ThreadExecutor threadExecutor,
                PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Uses the same three fields as Get. A Params on which sortId was never called sends
            // null as the third argument.
            return repository.deleteResumeJobExperience(params.user, params.versionNo, params.sortId);
        }
    }

    public static final class Add extends UseCase<SimpleResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Add(UserProfileRepository repository, ThreadExecutor threadExecutor,
                PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Sends jobData in place of sortId, so a sortId set on the same Params never reaches
            // the repository here.
            return repository.addResumeJobExperience(params.user, params.versionNo, params.jobData);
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

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // The only operation that reads all four Params fields. If either sortId or putData
            // was skipped, null goes through for that argument.
            return repository.updateResumeJobExperience(params.user, params.versionNo, params.sortId, params.jobData);
        }
    }

    /**
     * A mutable builder: each setter overwrites its field and returns the same object. Reusing one
     * instance across calls therefore carries earlier values into later operations.
     */
    public static final class Params {

        private User user;
        private String versionNo;
        private String sortId;
        private JobExperienceData jobData;

        /**
         * Private, so forUser is the only way to obtain a Params. No method changes user
         * afterwards, and the other three fields start as null.
         */
        private Params(final User user) {
            this.user = user;
        }

        public User getUser() {
            return user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        /**
         * The value is stored in versionNo, which every operation passes as its second repository
         * argument.
         */
        public Params resumeId(String resumeId) {
            versionNo = resumeId;
            return this;
        }

        public Params sortId(String id) {
            sortId = id;
            return this;
        }

        public Params putData(JobExperienceData data) {
            jobData = data;
            return this;
        }
    }
}
