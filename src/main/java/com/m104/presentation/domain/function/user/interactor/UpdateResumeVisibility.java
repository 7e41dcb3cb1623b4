/*
 * Changes a resume's visibility through UserProfileRepository.updateResumeVisibility and emits its
 * SimpleResult. It passes a master switch status, a version string and three separate int states
 * to the repository. Params is built with forUser and chained setters. The repository argument
 * order puts masterSwitch before versionNo, even though Params declares these fields the other way
 * round.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeVisibilityResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UpdateResumeVisibility extends UseCase<SimpleResult, UpdateResumeVisibility.Params> {

    private final UserProfileRepository repository;

    @Inject
    UpdateResumeVisibility(UserProfileRepository repository,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        return repository.updateResumeVisibility(params.user, params.masterSwitch,
                params.versionNo, params.newInsuranceState, params.newMarketingState,
                params.newFuneralState);
    }

    public static final class Params {
        private User user;
        private String versionNo;
        /**
         * Defaults to the CLOSE status. A Params on which open, close and semiOn are never called
         * still sends a closed master switch.
         */
        private int masterSwitch = GetResumeVisibilityResult.Data.CLOSE.getStatus();
        /**
         * The three category states are plain ints with no range check, and any state left unset
         * is sent as 0.
         */
        private int newInsuranceState;
        private int newMarketingState;
        private int newFuneralState;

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
         * open, close and semiOn all overwrite the same field, so the last call wins; for example,
         * forUser(u).open().close() sends the CLOSE status.
         */
        public Params open() {
            masterSwitch = GetResumeVisibilityResult.Data.OPEN.getStatus();
            return this;
        }

        public Params close() {
            masterSwitch = GetResumeVisibilityResult.Data.CLOSE.getStatus();
            return this;
        }

        public Params semiOn() {
            masterSwitch = GetResumeVisibilityResult.Data.SEMI_OPEN.getStatus();
            return this;
        }

        /**
         * Stores its argument in versionNo, which the repository call receives as its third
         * argument.
         */
        public Params resumeId(String resumeId) {
            this.versionNo = resumeId;
            return this;
        }

        public Params insurance(int status) {
            this.newInsuranceState = status;
            return this;
        }

        public Params marketing(int status) {
            this.newMarketingState = status;
            return this;
        }

        public Params funeralService(int status) {
            this.newFuneralState = status;
            return this;
        }
    }
}
