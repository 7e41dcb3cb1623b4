/*
 * Groups two use cases that read and write a user's resume skill data through
 * UserProfileRepository, along with the Params type both of them take. Get asks the repository for
 * a ResumeSkillResult by user and version number. Update sends a ResumeSkillResult.Data back and
 * emits a SimpleResult. Both pass their executor and post-execution thread to the UseCase
 * superclass, which decides where the Observable runs. Callers build Params with forUser, then
 * chain resumeId and, for Update, skillData before running the use case.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.ResumeSkillResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ResumeSkillUseCase {

    public static final class Update extends UseCase<SimpleResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Update(UserProfileRepository repository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Reads the Params fields directly. If Params was built without resumeId or skillData,
            // null is passed for versionNo or data.
            return repository.updateResumeSkill(params.user, params.versionNo, params.data);
        }
    }

    public static final class Get extends UseCase<ResumeSkillResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Get(UserProfileRepository repository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<ResumeSkillResult> buildUseCaseObservable(Params params) {
            // Only user and versionNo reach the repository here; any skill data set on Params is
            // ignored by Get.
            return repository.getResumeSkill(params.user, params.versionNo);
        }
    }

    /**
     * The private constructor means forUser is the only way to create one. user is fixed at
     * creation, while data and versionNo can still change through the setters, which return this
     * so the calls can be chained.
     */
    public static final class Params {

        private final User user;
        private ResumeSkillResult.Data data;
        private String versionNo;

        private Params(final User user) {

            this.user = user;
        }

        public User getUser() {

            return user;
        }

        public Params skillData(ResumeSkillResult.Data data) {

            this.data = data;
            return this;
        }

        /**
         * The id is stored as versionNo, and both use cases pass it on as the version number.
         * getResumeId reads the same field back.
         */
        public Params resumeId(final String id) {

            this.versionNo = id;
            return this;
        }

        public String getResumeId() {

            return this.versionNo;
        }

        public static Params forUser(final User user) {

            return new Params(user);
        }
    }
}
