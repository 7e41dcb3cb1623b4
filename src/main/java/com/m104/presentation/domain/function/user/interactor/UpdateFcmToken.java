/*
 * Sends a user's FCM token through UserProfileRepository.setFCMToken and emits the resulting
 * SimpleResult. Callers create Params with forUser and then call setToken. Unlike the other Params
 * builders here, setToken returns nothing, so it cannot be chained.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UpdateFcmToken extends UseCase<SimpleResult, UpdateFcmToken.Params> {

    private final UserProfileRepository repository;

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * injection or the factory.
     */
    @Inject
    UpdateFcmToken(UserProfileRepository repository,
                   ThreadExecutor threadExecutor,
                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        return repository.setFCMToken(params.user, params.token);
    }

    public static final class Params {
        private User user;
        private String token;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        /**
         * If this is never called, token stays null and null is passed to setFCMToken.
         */
        public void setToken(String token) {
            this.token = token;
        }
    }
}
