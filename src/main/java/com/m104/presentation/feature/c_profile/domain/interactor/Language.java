/*
 * Groups the use cases that read and change a resume's language and dialect entries, together with
 * the Params object they all take. Each use case keeps a ResumeRepository, passes the two
 * executors to the UseCase base, and in buildUseCaseObservable checks the one Params field it
 * needs before forwarding user, resumeNo and that field to a single repository method. Params is
 * built only through its static factories, which always set user and resumeNo and fill itemId,
 * langEntry or dialEntry depending on the operation. A caller must pick the factory that fills the
 * field the chosen use case checks, or the build call throws.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.DialectEntry;
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLanguageOverviewResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class Language {

    /**
     * @name GetOverview
     * Retrieves all language and dialect entries.
     */
    public static final class GetOverview extends UseCase<GetLanguageOverviewResult, Params> {
        /**
         * The only collaborator kept; every build call goes straight to one of its methods, so
         * results and errors come from it.
         */
        private final ResumeRepository repository;
        @Inject public GetOverview(ResumeRepository repository,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        /**
         * Reads only user and resumeNo, so a Params from any factory works here; neither value is
         * checked, so nulls reach the repository unchanged.
         */
        @Override protected Observable<GetLanguageOverviewResult> buildUseCaseObservable(Params params) {
            return repository.getLanguageOverview(params.user, params.resumeNo);
        }
    }


    /**
     * @name AddLanguage
     * Adds one(1) language entry.
     * Requires user and entry object.
     */
    public static final class AddLanguage extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;
        @Inject public AddLanguage(ResumeRepository repository,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Params from overview(...) or from a dialect factory leave langEntry null and fail
            // here: for example Params.add(user, "R1", dialectEntry) sets only dialEntry, so
            // AddLanguage throws while AddDialect accepts the same Params.
            if (params.langEntry == null) {
                // The exception leaves buildUseCaseObservable directly, before any repository
                // call; how it reaches the subscriber depends on the UseCase base.
                throw new IllegalArgumentException("Item entry for language cannot be null!");
            }
            return repository.addLanguageEntry(params.user, params.resumeNo, params.langEntry);
        }
    }


    /**
     * @name AddDialect
     * Adds one(1) dialect entry.
     * Requires user and entry object.
     */
    public static final class AddDialect extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;
        @Inject public AddDialect(ResumeRepository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // The dialect mirror of the AddLanguage check: Params from overview(...) or any
            // language factory leave dialEntry null and are rejected here.
            if (params.dialEntry == null) {
                throw new IllegalArgumentException("Item entry for dialect cannot be null!");
            }
            return repository.addDialectEntry(params.user, params.resumeNo, params.dialEntry);
        }
    }


    /**
     * @name UpdateLanguage
     * Updates one(1) language entry.
     * Requires user and entry object.
     */
    public static final class UpdateLanguage extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;
        @Inject public UpdateLanguage(ResumeRepository repository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Only the entry is checked and forwarded; the itemId that update(...) sets is not
            // passed to the repository by this use case.
            if (params.langEntry == null) {
                throw new IllegalArgumentException("Item entry for language cannot be null!");
            }
            return repository.updateLanguageEntry(params.user, params.resumeNo, params.langEntry);
        }
    }


    /**
     * @name UpdateDialect
     * Updates one(1) dialect entry.
     * Requires user and entry object.
     */
    public static final class UpdateDialect extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;
        @Inject public UpdateDialect(ResumeRepository repository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // As in UpdateLanguage, only dialEntry is checked and sent on, and itemId is not
            // passed along.
            if (params.dialEntry == null) {
                throw new IllegalArgumentException("Item entry for dialect cannot be null!");
            }
            return repository.updateDialectEntry(params.user, params.resumeNo, params.dialEntry);
        }
    }


    /**
     * @name RemoveLanguage
     * Removes one(1) language entry by entry id.
     * Requires user and entry id.
     */
    public static final class RemoveLanguage extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;
        @Inject public RemoveLanguage(ResumeRepository repository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Only null is rejected; an empty string or any other itemId goes to the repository as
            // is. delete(...) also stores an entry, but this use case forwards only the id.
            if (params.itemId == null) {
                throw new IllegalArgumentException("Item ID for language cannot be 0 or less!");
            }
            return repository.removeLanguageEntry(params.user, params.resumeNo, params.itemId);
        }
    }


    /**
     * @name RemoveDialect
     * Removes one(1) dialect entry by entry id.
     * Requires user and entry id.
     */
    public static final class RemoveDialect extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;
        @Inject public RemoveDialect(ResumeRepository repository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Same rule as RemoveLanguage: a null itemId throws, any other string is passed
            // through, and the stored entry is not forwarded.
            if (params.itemId == null) {
                throw new IllegalArgumentException("Item ID for dialect cannot be 0 or less!");
            }
            return repository.removeDialectEntry(params.user, params.resumeNo, params.itemId);
        }
    }


    /**************************
     * Required parameters
     **************************/


    public static final class Params {
        /**
         * user and resumeNo are final and set by every factory; the three optional fields start
         * null and are set only inside a factory, since Params has no setters. The use cases read
         * these private fields directly, which Java allows inside the same outer class.
         */
        private final User user;
        private final String resumeNo;
        private String itemId = null;
        private LanguageEntry langEntry = null;
        private DialectEntry dialEntry = null;

        /**
         * Private, so instances come only from the named factories below.
         */
        private Params(final User user, String resumeNo) {
            this.user = user;
            this.resumeNo = resumeNo;
        }

        /**
         * Leaves itemId and both entries null, so these Params suit only GetOverview; the add,
         * update and remove use cases throw on them.
         */
        public static Params overview(final User user, String resumeNo) {
            return new Params(user, resumeNo);
        }

        /**
         * Sets both itemId and langEntry; RemoveLanguage reads only itemId. The overload is picked
         * by the static type of entry.
         */
        public static Params delete(final User user, String resumeNo, String itemId, LanguageEntry entry) {
            Params params = new Params(user, resumeNo);
            params.langEntry = entry;
            params.itemId = itemId;
            return params;
        }

        /**
         * Dialect counterpart: the entry type decides which field is filled, and RemoveDialect
         * reads only itemId.
         */
        public static Params delete(final User user, String resumeNo, String itemId, DialectEntry entry) {
            Params params = new Params(user, resumeNo);
            params.dialEntry = entry;
            params.itemId = itemId;
            return params;
        }

        /**
         * Fills only langEntry, which is exactly the field AddLanguage requires; itemId stays
         * null.
         */
        public static Params add(final User user, String resumeNo, LanguageEntry entry) {
            Params params = new Params(user, resumeNo);
            params.langEntry = entry;
            return params;
        }

        /**
         * Fills only dialEntry, the field AddDialect requires.
         */
        public static Params add(final User user, String resumeNo, DialectEntry entry) {
            Params params = new Params(user, resumeNo);
            params.dialEntry = entry;
            return params;
        }

        /**
         * Sets itemId and langEntry; UpdateLanguage checks and forwards only langEntry.
         */
        public static Params update(final User user, String resumeNo, String itemId, LanguageEntry entry) {
            Params params = new Params(user, resumeNo);
            params.itemId = itemId;
            params.langEntry = entry;
            return params;
        }

        /**
         * Sets itemId and dialEntry; UpdateDialect uses only dialEntry.
         */
        public static Params update(final User user, String resumeNo, String itemId, DialectEntry entry) {
            Params params = new Params(user, resumeNo);
            params.itemId = itemId;
            params.dialEntry = entry;
            return params;
        }
    }
}
