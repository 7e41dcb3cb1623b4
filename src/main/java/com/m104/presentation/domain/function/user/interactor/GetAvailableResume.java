/*
 * Fetches a user's available resumes. Params wraps the user, and buildUseCaseObservable passes
 * that user to the profile repository's getAvailableResumeList, while the injected executors go to
 * the UseCase base class.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.GetAvailableResumeResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetAvailableResume extends UseCase<GetAvailableResumeResult, GetAvailableResume.Params> {

    private final UserProfileRepository repository;

    @Inject
    public GetAvailableResume(UserProfileRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetAvailableResumeResult> buildUseCaseObservable(Params params) {
        // Only the user is read, and a Params from forUser(null) passes null straight to the
        // repository.
        return repository.getAvailableResumeList(params.user);
    }

    public static final class Params {
        private final User user;

        /**
         * Private, so instances come only from forUser and the user field is fixed at creation.
         */
        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return user;
        }
    }
}
