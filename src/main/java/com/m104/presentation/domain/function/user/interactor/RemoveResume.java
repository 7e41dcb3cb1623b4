/*
 * Deletes a resume as a UseCase yielding SimpleResult. Params holds the User plus a resume id set
 * through remove, and buildUseCaseObservable passes both to UserProfileRepository.removeResume.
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

public class RemoveResume extends UseCase<SimpleResult, RemoveResume.Params> {
    private final UserProfileRepository repository;

    @Inject
    RemoveResume(UserProfileRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        // If remove was never called, resumeId is still null and is sent as null. A null Params
        // throws NullPointerException on the field read.
        return repository.removeResume(params.user, params.resumeId);
    }

    public static final class Params {
        private final User user;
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
         * Sets the id on this same object and returns it, so forUser(u).remove("5") leads to
         * removeResume(u, "5"). A second call replaces the earlier id.
         */
        public Params remove(final String resumeId) {
            this.resumeId = resumeId;
            return this;
        }
    }
}
