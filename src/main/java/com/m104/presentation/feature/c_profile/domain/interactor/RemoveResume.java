/*
 * Removes one resume through ResumeRepository.removeResume as a UseCase whose executors go to the
 * base class. Callers build Params with forUser and then call remove with the resume ID. The use
 * case passes both values to the repository without checks and returns its Observable of
 * SimpleResult.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RemoveResume extends UseCase<SimpleResult, RemoveResume.Params> {
    private final ResumeRepository repository;

    @Inject public RemoveResume(ResumeRepository repository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        return repository.removeResume(params.user, params.resumeId);
    }

    /**
     * Parameters needed to remove a resume
     */
    public static final class Params {
        private final User user;

        /**
         * Not final and set only by remove, so it stays null until remove is called.
         */
        private String resumeId;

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
         * Changes this same object and returns it for chaining, so a second call replaces the
         * earlier ID.
         */
        public Params remove(final String resumeId) {
            this.resumeId    = resumeId;
            return this;
        }
    }
}
