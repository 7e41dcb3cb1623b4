/*
 * Logs a user out as a UseCase yielding SimpleResult. Params pairs the User with a reason tag
 * chosen by its factory method, and buildUseCaseObservable passes both to
 * UserProfileRepository.logout.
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

public class PerformLogout extends UseCase<SimpleResult, PerformLogout.Params> {
    private final UserProfileRepository repository;

    @Inject
    PerformLogout(UserProfileRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        // A null Params throws NullPointerException on the field read. The reason is always one of
        // the two constants, because the only constructor is private and is reached only through
        // logoutByUser and logoutBySystem.
        return repository.logout(params.user, params.reason);
    }

    public static final class Params {
        private static final String BY_USER = "ByUser";
        private static final String BY_SYSTEM = "BySystem";
        private User user;
        private String reason;

        private Params(User user, String reason) {
            this.user = user;
            this.reason = reason;
        }

        /**
         * Example: logoutByUser(u) yields Params(u, "ByUser"), so the repository receives
         * logout(u, "ByUser"). logoutBySystem sends "BySystem" instead.
         */
        public static PerformLogout.Params logoutByUser(User user) {
            return new Params(user, BY_USER);
        }

        public static PerformLogout.Params logoutBySystem(User user) {
            return new Params(user, BY_SYSTEM);
        }
    }
}
