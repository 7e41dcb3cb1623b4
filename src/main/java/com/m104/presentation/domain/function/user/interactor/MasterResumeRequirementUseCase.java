/*
 * Groups a Params holder and a nested Get use case for a user's master resume job requirement; the
 * outer class has no members of its own. Params.forUser wraps the user, and
 * Get.buildUseCaseObservable passes only that user to
 * UserProfileRepository.getMasterResumeJobRequirement, returning its Observable unchanged.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.ResumeJobRequirementResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MasterResumeRequirementUseCase {

    public static final class Params {

        private final User user;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return this.user;
        }
    }

    /**
     * Static and public, so it is injected and used without any instance of the outer class; its
     * public constructor also permits direct construction.
     */
    public static final class Get extends UseCase<ResumeJobRequirementResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        public Get(UserProfileRepository repository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<ResumeJobRequirementResult> buildUseCaseObservable(Params params) {
            return this.repository.getMasterResumeJobRequirement(params.user);
        }
    }
}
