/*
 * Fetches a resume detail overview as a use case. buildUseCaseObservable reads the user and
 * version number from its Params and returns the Observable from
 * UserProfileRepository.getResumeDetailOverview unchanged. Scheduling on the thread executor and
 * post-execution thread is left to the UseCase superclass, which receives both in the constructor.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeDetailOverviewResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetResumeDetailOverview extends UseCase<GetResumeDetailOverviewResult, GetResumeDetailOverview.Params> {

    private final UserProfileRepository repository;

    /**
     * Package-private, so instances come from injection or from code in this package, such as the
     * factory's newInstance.
     */
    @Inject
    GetResumeDetailOverview(UserProfileRepository repository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetResumeDetailOverviewResult> buildUseCaseObservable(Params params) {
        // The params must be non-null, because its fields are read directly. versionNo stays null
        // unless resumeId was called, and that null is passed to the repository as is.
        return repository.getResumeDetailOverview(params.user, params.versionNo);
    }

    public static final class Params {
        private final User user;
        /**
         * Left non-final because resumeId assigns it after construction. Params built only with
         * forUser leave it null.
         */
        private String versionNo;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return user;
        }

        /**
         * Mutates this object and returns it so calls can chain. For example,
         * Params.forUser(u).resumeId("7") gives versionNo "7", and a second call overwrites the
         * first.
         */
        public Params resumeId(final String id) {
            versionNo = id;
            return this;
        }

        public String getResumeId() {
            return versionNo;
        }
    }
}
