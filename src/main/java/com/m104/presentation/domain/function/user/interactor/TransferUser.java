/*
 * Asks UserProfileRepository to transfer a user and emits the repository's SimpleResult. Along
 * with the user, it sends an app token, a VoIP token and a from-version string. Threading comes
 * from the UseCase superclass, through the executor and post-execution thread given to super.
 * Params can be built only with transfer(), which takes all four values at once.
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

public class TransferUser extends UseCase<SimpleResult, TransferUser.Params> {

    private final UserProfileRepository repository;

    @Inject
    TransferUser(UserProfileRepository repository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        // The four Params fields are passed in this fixed order. Neither Params nor this method
        // checks for null, so null values reach the repository as they are.
        return repository.transferUser(params.user, params.appToken, params.voipToken, params.fromVersion);
    }

    public static final class Params {

        private User user;
        private String appToken;
        private String voipToken;
        private String fromVersion;

        /**
         * Private, so transfer() is the only way to build Params. The fields are never reassigned
         * after this constructor, although they are not declared final.
         */
        private Params(User user, String appToken, String voipToken, String fromVersion) {

            this.user = user;
            this.appToken = appToken;
            this.voipToken = voipToken;
            this.fromVersion = fromVersion;
        }

        public static Params transfer(User user, String appToken, String voipToken, String fromVersion) {
            return new Params(user, appToken, voipToken, fromVersion);
        }
    }
}
