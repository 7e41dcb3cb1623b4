/*
 * Runs a login as a UseCase whose stream carries GetUserResult. The caller wraps a LoginModel with
 * Params.forLogin, and buildUseCaseObservable forwards it to UserProfileRepository.loginUser,
 * returning that repository's Observable unchanged.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.GetUserResult;
import com.m104.presentation.domain.function.user.interactor.model.LoginModel;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PerformLogin extends UseCase<GetUserResult, PerformLogin.Params> {
    private final UserProfileRepository repository;

    /**
     * The constructor is package-private, so it is reached through injection or
     * PerformLogin_Factory in this package. The executor and post-execution thread go to the
     * UseCase superclass.
     */
    @Inject
    PerformLogin(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetUserResult> buildUseCaseObservable(Params params) {
        // Reads params.loginData directly, so a null Params throws NullPointerException here. A
        // null LoginModel is passed on to the repository as is.
        return repository.loginUser(params.loginData);
    }

    public static final class Params {
        private LoginModel loginData;

        private Params(LoginModel loginData) {
            this.loginData = loginData;
        }

        public static Params forLogin(LoginModel loginData) {
            return new PerformLogin.Params(loginData);
        }
    }
}
