/*
 * Fetches one user's resume profile. Params is built with forUser, optionally narrowed by chaining
 * resumeId, and then read by buildUseCaseObservable. That method forwards the user and the version
 * to UserProfileRepository.getResumeProfile and returns its Observable unchanged. The executors
 * pass straight through to the UseCase base.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeProfileResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetResumeProfile extends UseCase<GetResumeProfileResult, GetResumeProfile.Params> {

    private final UserProfileRepository repository;

    /**
     * Package-private, so callers outside this package obtain an instance through injection, not
     * through new.
     */
    @Inject
    GetResumeProfile(UserProfileRepository repository,
                     ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetResumeProfileResult> buildUseCaseObservable(Params params) {
        return this.repository.getResumeProfile(params.user, params.versionNo);
    }

    public static final class Params {

        private final User user;
        /**
         * This field is null unless resumeId is called, and the repository then receives null as
         * the version.
         */
        private String versionNo;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return this.user;
        }

        /**
         * Mutates this Params and returns it so the call can chain; a later call overwrites an
         * earlier id.
         */
        public Params resumeId(final String id) {
            this.versionNo = id;
            return this;
        }

        public String getResumeId() {
            return this.versionNo;
        }
    }
}
