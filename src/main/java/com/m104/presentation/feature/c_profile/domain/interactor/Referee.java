/*
 * Groups five referee use cases: get one entry, get the overview, add, update and remove. Each is
 * a UseCase subclass that holds a ResumeRepository and hands its two executors to the UseCase
 * base. A caller builds a Params with the matching static method and passes it to the use case.
 * buildUseCaseObservable checks the fields that operation needs, then returns the repository's
 * Observable unchanged. All five share the one Params type, so any field an operation does not use
 * stays null.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRefereeOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRefereeResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class Referee {
    public static final class Get extends UseCase<GetRefereeResult, Params> {
        private final ResumeRepository repository;

        @Inject public Get(ResumeRepository repository,
                    ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Needs a Params built by get or delete, which set itemId. An overview Params leaves
         * itemId null and fails here before the repository is touched. A null params object gives
         * a NullPointerException on the field read.
         */
        @Override protected Observable<GetRefereeResult> buildUseCaseObservable(Params params) {
            if (params.itemId == null) {
                throw new IllegalArgumentException("Item ID for resume referee cannot be 0 or less!");
            }

            return repository.getRefereeEntry(params.user, params.resumeNo, params.itemId);
        }
    }

    public static final class GetOverview extends UseCase<GetRefereeOverviewResult, Params> {
        private final ResumeRepository repository;

        @Inject public GetOverview(ResumeRepository repository,
                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Makes no checks. user and resumeNo go to the repository as given, so a Params from any
         * factory method works here, and its itemId and entry are ignored.
         */
        @Override protected Observable<GetRefereeOverviewResult> buildUseCaseObservable(Params params) {
            return repository.getRefereeOverview(params.user, params.resumeNo);
        }
    }

    public static final class Add extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject public Add(ResumeRepository repository,
                    ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Only entry is checked, so the Params must come from add or update. user and resumeNo
         * reach the repository without any check.
         */
        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            if (params.entry == null) {
                throw new IllegalArgumentException("Item entry for referee cannot be null!");
            }

            return repository.addRefereeEntry(params.user, params.resumeNo, params.entry);
        }
    }

    public static final class Update extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject public Update(ResumeRepository repository,
                       ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Both itemId and entry must be set, and only Params.update sets both. For example,
            // Params.get supplies itemId but leaves entry null, so this throws.
            if (params.entry == null || params.itemId == null) {
                throw new IllegalArgumentException("Item entry for referee cannot be null!");
            }

            return repository.updateRefereeEntry(params.user, params.resumeNo, params.itemId, params.entry);
        }
    }

    public static final class Remove extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject public Remove(ResumeRepository repository,
                       ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Uses the same itemId rule as Get. Params.delete and Params.get both pass it, since they
         * build identical objects.
         */
        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            if (params.itemId == null) {
                throw new IllegalArgumentException("Item ID for referee cannot be 0 or less!");
            }

            return repository.removeRefereeEntry(params.user, params.resumeNo, params.itemId);
        }
    }

    /**
     * One parameter holder serves all five operations. The private constructor forces creation
     * through the static methods, which fix user and resumeNo and set only the optional fields
     * their operation reads.
     */
    public static final class Params {
        private final User user;
        private final String resumeNo;

        /**
         * These optional fields default to null and are assigned only inside the factory methods
         * below. The use cases treat null as missing.
         */
        private String itemId = null;
        private RefereeEntry entry = null;

        private Params(final User user, String resumeNo)
        {
            this.user = user;
            this.resumeNo = resumeNo;
        }

        public static Params overview(final User user, String resumeNo) {
            return new Params(user, resumeNo);
        }

        /**
         * Sets itemId only, giving the same object as get. It therefore passes the Remove and Get
         * checks but not the Update check.
         */
        public static Params delete(final User user, String resumeNo, String itemId) {
            final Params params = new Params(user, resumeNo);

            params.itemId = itemId;
            return params;
        }

        public static Params get(final User user, String resumeNo, String itemId) {
            final Params params = new Params(user, resumeNo);

            params.itemId = itemId;
            return params;
        }

        public static Params add(final User user, String resumeNo, RefereeEntry entry) {
            final Params params = new Params(user, resumeNo);

            params.entry = entry;
            return params;
        }

        /**
         * The only factory method that fills both optional fields, as Update requires.
         */
        public static Params update(final User user, String resumeNo, String itemId, RefereeEntry entry) {
            final Params params = new Params(user, resumeNo);

            params.itemId = itemId;
            params.entry = entry;
            return params;
        }
    }
}
