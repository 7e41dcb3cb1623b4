/*
 * Saves a user's resume profile data through UserProfileRepository.updateResumeProfile and emits
 * its SimpleResult. Params starts from forUser, and then resumeId and profile fill the other two
 * arguments through chained calls. If either setter is never called, its field stays null and null
 * is passed to the repository.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeProfileResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UpdateResumeProfile extends UseCase<SimpleResult, UpdateResumeProfile.Params> {

    private final UserProfileRepository repository;

    @Inject
    UpdateResumeProfile(UserProfileRepository repository,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        // versionNo holds whatever string was given to resumeId, and it goes to the repository as
        // the second argument.
        return repository.updateResumeProfile(params.user, params.versionNo, params.data);
    }

    public static final class Params {
        private User user;
        private String versionNo;
        private GetResumeProfileResult.Data data;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        /**
         * Stores its argument in versionNo; the setter name differs from the field it fills.
         */
        public Params resumeId(String resumeId) {
            this.versionNo = resumeId;
            return this;
        }

        /**
         * Keeps a reference to the caller's Data object rather than a copy, unlike the list
         * setters in UpdateCompanyBlockList.
         */
        public Params profile(GetResumeProfileResult.Data data) {
            this.data = data;
            return this;
        }
    }
}
