/*
 * Groups the work-experience use cases: get one entry, get the overview, add, update, remove, and
 * update the total seniority. Each is a UseCase subclass that holds a ResumeRepository and hands
 * its two executors to the UseCase base. A caller builds a Params with the matching static method
 * and passes it to the use case. buildUseCaseObservable checks the fields that operation needs,
 * then returns the repository's Observable unchanged. All share the one Params type, so any field
 * an operation does not use stays null.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetExpOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetExpResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Exp has no state of its own; it only groups the six use cases and the shared Params. Each use
 * case rejects missing fields by throwing IllegalArgumentException from buildUseCaseObservable
 * instead of returning an Observable.
 */
public class Exp {
    public static final class Get extends UseCase<GetExpResult, Params> {
        private final ResumeRepository repository;

        @Inject public Get(ResumeRepository repository,
                    ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Only a null itemId is rejected; any non-null string is passed to the repository as is.
         * The message speaks of 0 or less, but that is never checked.
         */
        @Override protected Observable<GetExpResult> buildUseCaseObservable(Params params) {
            // Params.get and Params.delete set itemId. Params built by overview, add or seniority
            // leave it null and end up here.
            if (params.itemId == null) {
                throw new IllegalArgumentException("Item ID for resume experience cannot be 0 or less!");
            }

            return repository.getExpEntry(params.user, params.resumeNo, params.itemId);
        }
    }

    public static final class GetOverview extends UseCase<GetExpOverviewResult, Params> {
        private final ResumeRepository repository;

        @Inject public GetOverview(ResumeRepository repository,
                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * No field is checked, because only user and resumeNo are read, so Params from any of the
         * static methods works here.
         */
        @Override protected Observable<GetExpOverviewResult> buildUseCaseObservable(Params params) {
            return repository.getExpOverview(params.user, params.resumeNo);
        }
    }

    public static final class Add extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject public Add(ResumeRepository repository,
                    ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Only Params.add and Params.update set entry, so passing Params from any other method
            // throws here.
            if (params.entry == null) {
                throw new IllegalArgumentException("Item entry for experience cannot be null!");
            }

            return repository.addExpEntry(params.user, params.resumeNo, params.entry);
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
            // Both fields are required, and only Params.update sets both. A missing itemId raises
            // the same exception, whose message mentions only the entry.
            if (params.entry == null || params.itemId == null) {
                throw new IllegalArgumentException("Item entry for experience cannot be null!");
            }

            return repository.updateExpEntry(params.user, params.resumeNo, params.itemId, params.entry);
        }
    }

    public static final class Remove extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject public Remove(ResumeRepository repository,
                       ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Params.delete and Params.get both set itemId, so either one passes this check.
            if (params.itemId == null) {
                throw new IllegalArgumentException("Item ID for experience cannot be 0 or less!");
            }

            return repository.removeExpEntry(params.user, params.resumeNo, params.itemId);
        }
    }

    public static final class UpdateSeniority extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject public UpdateSeniority(ResumeRepository repository,
                       ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Only Params.seniority sets this field. The value is passed on as an Integer without
            // any range check.
            if (params.seniority == null) {
                throw new IllegalArgumentException("Seniority of experience cannot be null!");
            }

            return repository.updateSeniority(params.user, params.resumeNo, params.seniority);
        }
    }

    /**
     * One parameter holder serves all operations. The private constructor forces creation
     * through the static methods, which fix user and resumeNo and set only the optional fields
     * their operation reads.
     */
    public static final class Params {
        /**
         * The user and resumeNo fields are not checked for null here. Every use case passes them
         * to the repository as given.
         */
        private final User user;
        private final String resumeNo;

        /**
         * The optional fields start as null, and the use cases treat null as not supplied.
         */
        private String itemId = null;
        private ExpEntry entry = null;
        private Integer seniority = null;

        private Params(final User user, String resumeNo)
        {
            this.user = user;
            this.resumeNo = resumeNo;
        }

        public static Params overview(final User user, String resumeNo) {
            return new Params(user, resumeNo);
        }

        /**
         * The body is identical to get below, so the two methods give interchangeable Params.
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

        public static Params add(final User user, String resumeNo, ExpEntry entry) {
            final Params params = new Params(user, resumeNo);

            params.entry = entry;
            return params;
        }

        /**
         * This is the only factory that sets both itemId and entry, which is what Update requires.
         */
        public static Params update(final User user, String resumeNo, String itemId, ExpEntry entry) {
            final Params params = new Params(user, resumeNo);

            params.itemId = itemId;
            params.entry = entry;
            return params;
        }

        /**
         * A null seniority can still be passed in here. It is caught only later, when
         * UpdateSeniority builds its Observable.
         */
        public static Params seniority(final User user, String resumeNo, Integer seniority) {
            final Params params = new Params(user, resumeNo);

            params.seniority = seniority;
            return params;
        }
    }
}
