/*
 * Groups five resume recommender operations, each a UseCase that maps one Params object onto
 * exactly one UserProfileRepository call returning an RxJava Observable. GetList returns a
 * ResumeRecommendUseCase result for a whole resume and Get returns one RecommenderDataResult,
 * while Delete, Add and Update return a SimpleResult. Every operation takes its repository, thread
 * executor and post-execution thread through an injected constructor and passes the threading pair
 * to the UseCase base. Params starts from forUser, and resumeId, sortId and recommender are
 * chained to supply what the chosen operation reads.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.RecommenderData;
import com.m104.presentation.domain.function.user.interactor.model.RecommenderDataResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeRecommendResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ResumeRecommendUseCase {

    public static final class GetList extends UseCase<ResumeRecommendResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        GetList(UserProfileRepository repository,
                ThreadExecutor threadExecutor,
                PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<ResumeRecommendResult> buildUseCaseObservable(Params params) {
            // Reads only user and versionNo, so any sortId or recommender data set on the same
            // Params has no effect on the list call.
            return repository.getResumeRefereeList(params.user, params.versionNo);
        }
    }

    public static final class Get extends UseCase<RecommenderDataResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Get(UserProfileRepository repository, ThreadExecutor threadExecutor,
                PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<RecommenderDataResult> buildUseCaseObservable(Params params) {
            // Picks a single entry by versionNo plus sortId. For example,
            // forUser(u).resumeId("r1").sortId("4") becomes getRefereeData(u, "r1", "4").
            return repository.getRefereeData(params.user, params.versionNo, params.sortId);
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
            // Uses the same three fields as Get. If sortId was never set, null is sent as the
            // third argument.
            return repository.deleteRefereeData(params.user, params.versionNo, params.sortId);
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
            // Sends data in place of sortId. A Params built without calling recommender passes
            // null here.
            return repository.addResumeReferee(params.user, params.versionNo, params.data);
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
            // The only operation that reads every Params field; both sortId and recommender must
            // be set or null goes through for the one that was missed.
            return repository.updateRefereeData(params.user, params.versionNo, params.sortId, params.data);
        }
    }

    /**
     * A mutable, chainable builder: each setter overwrites its field and returns this, so one
     * instance reused across calls keeps the values from earlier ones.
     */
    public static final class Params {

        /**
         * user is final and set only through forUser. The other three fields stay null until their
         * setters run, and each can be overwritten any number of times.
         */
        private final User user;
        private String versionNo;
        private RecommenderData data;
        private String sortId;

        private Params(final User user) {
            this.user = user;
        }

        public User getUser() {
            return user;
        }

        /**
         * Returns whatever resumeId last stored, or null if it was never called.
         */
        public String getResumeId() {
            return versionNo;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public Params resumeId(final String versionNo) {
            this.versionNo = versionNo;
            return this;
        }

        public Params recommender(RecommenderData data) {
            this.data = data;
            return this;
        }

        public Params sortId(String id) {
            sortId = id;
            return this;
        }
    }
}
