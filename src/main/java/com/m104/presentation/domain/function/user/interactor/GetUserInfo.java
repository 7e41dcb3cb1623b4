/*
 * Requests a user's info: Params.forUser wraps a User, and buildUseCaseObservable passes that user
 * alone to UserProfileRepository.getUserInfo, returning its Observable as is. The thread executor
 * and post-execution thread are only forwarded to the UseCase base.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.GetUserResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link UseCase} that represents a use case for
 * retrieving data related to an specific {@link com.m104.presentation.model.User}.
 */
public class GetUserInfo extends UseCase<GetUserResult, GetUserInfo.Params> {

    private final UserProfileRepository repository;

    /**
     * Package-private, so outside this package instances come from injection.
     */
    @Inject
    GetUserInfo(UserProfileRepository repository,
                ThreadExecutor threadExecutor,
                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetUserResult> buildUseCaseObservable(Params params) {
        return this.repository.getUserInfo(params.user);
    }

    public static final class Params {

        /**
         * The user is assigned only in the constructor and has no getter; buildUseCaseObservable
         * reads it by direct field access from the enclosing class.
         */
        private User user;

        private Params(User user) {
            this.user = user;
        }

        public static Params forUser(User user) {
            return new Params(user);
        }
    }

}
