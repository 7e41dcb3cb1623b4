/*
 * Groups four use cases over a user's cover letters: add, update, remove and list. Each holds the
 * injected profile repository. When the UseCase base class asks for its observable, each forwards
 * fields of a shared Params object to one repository call. Params can only be made through its
 * static factories, and each fills just the fields its operation reads: add sets content, update
 * sets id and content, remove sets id, and getAll sets only the user. A Params built for a
 * different operation leaves the unread fields null, and those nulls reach the repository.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.GetCoverLetterResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CoverLetterList {

    public static final class Update extends UseCase<SimpleResult, Params> {
        private final UserProfileRepository repository;

        @Inject
        Update(final UserProfileRepository repository,
                final ThreadExecutor threadExecutor,
                final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
            // Needs both id and content, so pass a Params from update(); one from add() would send
            // a null id.
            return repository.updateCoverLetter(params.user, params.id, params.content);
        }
    }

    public static final class Remove extends UseCase<SimpleResult, Params> {
        private final UserProfileRepository repository;

        @Inject
        Remove(final UserProfileRepository repository,
                final ThreadExecutor threadExecutor,
                final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
            // Reads only user and id; any content set on the Params is ignored.
            return repository.removeCoverLetter(params.user, params.id);
        }
    }

    public static final class Add extends UseCase<SimpleResult, Params> {
        private final UserProfileRepository repository;

        @Inject
        Add(final UserProfileRepository repository,
                final ThreadExecutor threadExecutor,
                final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
            // No id is passed, only the user and the letter content.
            return repository.addCoverLetter(params.user, params.content);
        }
    }

    public static final class Get extends UseCase<GetCoverLetterResult, Params> {
        private final UserProfileRepository repository;

        @Inject
        Get(final UserProfileRepository repository,
                final ThreadExecutor threadExecutor,
                final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<GetCoverLetterResult> buildUseCaseObservable(final Params params) {
            // Reads only the user, so any Params would work, but getAll() builds one with nothing
            // else set.
            return repository.getCoverLetterList(params.user);
        }
    }

    /**
     * The fields are private but not final. They are set once inside the factory methods and then
     * only read by the enclosing use cases, which can reach them as nested classes.
     */
    public static final class Params {
        private User user;
        private String id;
        private String content;

        /**
         * The private constructor forces callers through the named factories, so every Params has
         * its user field assigned.
         */
        private Params(final User user) {
            this.user = user;
        }

        public static Params add(final User user, final String content) {
            final Params params = new Params(user);
            params.content = content;
            return params;
        }

        public static Params update(final User user, final String id, final String content) {
            final Params params = new Params(user);
            params.id = id;
            params.content = content;
            return params;
        }

        public static Params remove(final User user, final String id) {
            final Params params = new Params(user);
            params.id = id;
            return params;
        }

        public static Params getAll(final User user) {
            return new Params(user);
        }
    }
}
