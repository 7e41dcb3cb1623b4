/*
 * Groups three avatar use cases that share one parameter object: Add hands the repository a user
 * and a URI path, Get hands it a user and a last-modified value, and Remove hands it just the
 * user. Each is built by injection with a UserProfileRepository plus the two executors it passes
 * up to UseCase. Each buildUseCaseObservable returns the repository's Observable built from the
 * Params fields it reads. A caller starts with Params.forUser and chains setters on that one
 * mutable object before passing it in.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.GetPhotoHeaderResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UserAvatar {

    public static final class Add extends UseCase<SimpleResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Add(UserProfileRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
            // The executors go to UseCase, and the repository is kept in this subclass because
            // only buildUseCaseObservable reads it.
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Reads only user and uriPath; if add() was never chained, uriPath reaches the
            // repository as null.
            return repository.addUserAvatar(params.user, params.uriPath);
        }
    }

    public static final class Get extends UseCase<GetPhotoHeaderResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Get(UserProfileRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<GetPhotoHeaderResult> buildUseCaseObservable(Params params) {
            // Reads user and lastModify; without a lastModify() call the repository receives null
            // for the second argument.
            return repository.getUserAvatar(params.user, params.lastModify);
        }
    }

    /**
     * Every setter changes this same instance and returns it. A Params given lastModify("x") and
     * then reused keeps "x" for later Get calls until lastModify is called again.
     */
    public static final class Params {

        private User user;
        private String uriPath;
        private String token;
        private String lastModify;
        private boolean isBase64;

        /**
         * Private, so forUser is the only way to create one and user is assigned on every
         * instance, though nothing here rejects a null user.
         */
        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return user;
        }

        public Params add(String uriPath) {
            this.uriPath = uriPath;
            return this;
        }

        /**
         * base64() and binary() write the same flag, so whichever is chained last wins; before
         * either call it is false.
         */
        public Params base64() {
            isBase64 = true;
            return this;
        }

        public Params binary() {
            isBase64 = false;
            return this;
        }

        public Params shouldUpdateToken(String token) {
            this.token = token;
            return this;
        }

        public Params lastModify(String lastModify) {
            this.lastModify = lastModify;
            return this;
        }
    }

    public static final class Remove extends UseCase<SimpleResult, Params> {

        private final UserProfileRepository repository;

        @Inject
        Remove(UserProfileRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(
            Params params) {
            // Only user is read, so uriPath or lastModify values carried on a reused Params have
            // no effect here.
            return repository.removeUserAvatar(params.user);
        }
    }
}
