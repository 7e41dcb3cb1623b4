/*
 * Fetches one user's resume experience. A caller builds Params with forUser and may chain
 * resumeId. buildUseCaseObservable then passes the user and that id to
 * UserProfileRepository.getResumeExperience and returns the repository's Observable unchanged. The
 * two executors are only handed to the UseCase base constructor.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.ResumeExperienceResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetResumeExperience extends UseCase<ResumeExperienceResult, GetResumeExperience.Params> {

    private final UserProfileRepository repository;

    /**
     * The constructor is package-private, so code outside this package gets an instance through
     * injection, not through new.
     */
    @Inject
    GetResumeExperience(UserProfileRepository repository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<ResumeExperienceResult> buildUseCaseObservable(Params params) {
        return this.repository.getResumeExperience(params.user, params.versionNo);
    }

    public static final class Params {

        private final User user;
        /**
         * This field is not final and stays null until resumeId is called; in that case the
         * repository receives null as the version.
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
         * Returns the same Params so it can be chained after forUser; calling it twice keeps only
         * the last id.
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
