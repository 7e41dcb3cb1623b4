/*
 * Groups five resume custom-item use cases that share one Params type: get, add, remove, update
 * and layout change. Each one forwards to a single ResumeRepository method. A caller picks the
 * Params factory that matches the action (get, add, delete, update or layout) and passes it to the
 * matching UseCase. The UseCase base then calls buildUseCaseObservable. There, each interactor
 * checks the fields its action needs and throws IllegalArgumentException if they are null. Every
 * Params carries a user and a resume number; whichever of itemId, entry and layoutEntry its
 * factory did not set stays null.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.CustomLayoutEntry;
import com.m104.presentation.feature.c_profile.domain.model.CustomV2Entry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetCustomV2Result;
import com.m104.presentation.feature.c_profile.domain.model.alias.SimpleIdResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Classes to perform custom actions on resume and other similar models
 */
public class CustomV2 {

    /**
     * Interactor to get a custom item
     */
    public final static class Get extends UseCase<GetCustomV2Result, Params> {

        private final ResumeRepository repository;

        @Inject public Get(final ResumeRepository repository,
                final ThreadExecutor threadExecutor,
                final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<GetCustomV2Result> buildUseCaseObservable(Params params) {
            // Only null is tested, so any non-null ID string reaches the repository unchanged. The
            // exception is thrown synchronously while the stream is built, before any repository
            // call. Params from get, delete, update and layout pass this check; overview and add
            // leave itemId null and fail it.
            if (params.itemId == null) {
                throw new IllegalArgumentException("Item ID for resume custom cannot be 0 or "   +
                    "less!");
            }
            return repository.getCustomV2Entry(params.user, params.resumeNo, params.itemId);
        }
    }

    /**
     * Interactor to add a custom item
     */
    public final static class Add extends UseCase<SimpleIdResult, Params> {

        private final ResumeRepository repository;

        @Inject public Add(final ResumeRepository repository,
                final ThreadExecutor threadExecutor,
                final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleIdResult> buildUseCaseObservable(Params params) {
            // Only entry is required here. Params.add is the factory that sets entry while leaving
            // itemId null.
            if (params.entry == null) {
                throw new IllegalArgumentException("Item entry for custom cannot be null!");
            }
            return repository.addCustomEntry(params.user, params.resumeNo, params.entry);
        }
    }
    /**
     * Interactor to remove a custom item
     */
    public final static class Remove extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject public Remove(final ResumeRepository repository,
                final ThreadExecutor threadExecutor,
                final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Same null-only test as Get. Params.delete is the factory that fills itemId for this
            // interactor.
            if (params.itemId == null) {
                throw new IllegalArgumentException("Item ID for custom cannot be 0 or "          +
                    "less!");
            }
            return repository.removeCustomEntry(params.user, params.resumeNo, params.itemId);
        }
    }

    /**
     * Interactor to update a custom item
     */
    public final static class Update extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject public Update(final ResumeRepository repository,
                final ThreadExecutor threadExecutor,
                final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Update needs both fields, and only Params.update sets both. A missing itemId
            // produces the same message as a missing entry.
            if (params.entry == null || params.itemId == null) {
                throw new IllegalArgumentException("Item entry for custom cannot be null!");
            }
            return repository.updateCustomEntry(params.user, params.resumeNo, params.itemId,
                params.entry);
        }
    }

    /**
     * Interactor to update the layout form of a custom item
     */
    public final static class UpdateLayoutForm extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        /**
         * The constructor is package-private, unlike the other interactors. It can be injected,
         * but code outside this package cannot call it directly.
         */
        @Inject UpdateLayoutForm(final ResumeRepository repository,
                final ThreadExecutor threadExecutor,
                final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // layoutEntry itself is not checked. Only Params.layout fills it, so Params from other
            // factories that pass the itemId test send a null layout entry to the repository.
            if (params.itemId == null) {
                throw new IllegalArgumentException("Item ID for custom cannot be 0 or "          +
                    "less!");
            }
            return repository.updateResumeCustomLayoutForm(params.user, params.resumeNo,
                params.itemId, params.layoutEntry);
        }
    }

    /**
     * Defines the parameters
     */
    public final static class Params {
        /**
         * user and resumeNo are fixed at construction. The optional fields below have no setters
         * and are assigned only inside the static factories of this class.
         */
        private final User user;
        private final String resumeNo;

        /**
         * ID of the custom item
         */
        private String itemId = null;

        /**
         * Content of the custom item
         */
        private CustomV2Entry entry = null;

        /**
         * Layout form of the custom item
         */
        private CustomLayoutEntry layoutEntry = null;

        /**
         * Private, so every instance comes from one of the named factories.
         */
        private Params(final User user, final String resumeNo) {
            this.user = user;
            this.resumeNo = resumeNo;
        }

        /**
         * Assume the resumes are being queried
         * @param user User instance to note
         * @param resumeNo Resume number
         * @return Its parameter instance
         */
        public static Params overview(final User user, final String resumeNo) {
            // Sets only user and resume number. With itemId, entry and layoutEntry all null, every
            // interactor above throws when given this Params.
            return new Params(user, resumeNo);
        }

        /**
         * Assume the parameter instance to refer to a resume going to delete
         * @param user User instance to note
         * @param resumeNo Resume number
         * @param itemId Instance of the deleting event
         * @return Its parameter instance
         */
        public static Params delete(final User user, final String resumeNo, final String itemId) {
            // Built the same way as get; the two differ only in name. Remove is the interactor
            // that consumes it.
            final Params params = new Params(user, resumeNo);
            params.itemId = itemId;
            return params;
        }

        /**
         * Assume the parameter instance to refer to a custom item going to get
         * @param user User instance to note
         * @param resumeNo Resume number
         * @param itemId ID of the custom item to get
         * @return Its parameter instance
         */
        public static Params get(final User user, final String resumeNo, final String itemId) {
            // Sets only itemId besides the mandatory fields, which is exactly what Get checks.
            final Params params = new Params(user, resumeNo);
            params.itemId = itemId;
            return params;
        }

        /**
         * Assume the parameter instance to refer to a resume going to add custom item
         * @param user User instance to note
         * @param resumeNo Resume number
         * @param entry {@link CustomV2Entry} instance of the adding item
         * @return Its parameter instance
         */
        public static Params add(final User user, final String resumeNo, final CustomV2Entry
                entry) {
            // Leaves itemId null, which matches Add checking only entry.
            final Params params = new Params(user, resumeNo);
            params.entry = entry;
            return params;
        }

        /**
         * Assume the parameter instance to refer to a resume going to update custom item
         * @param user User instance to note
         * @param resumeNo Resume number
         * @param itemId Instance of the updating event
         * @param entry Instance of the custom item going to update
         * @return Its parameter instance
         */
        public static Params update(final User user, final String resumeNo, final String itemId,
                final CustomV2Entry entry) {
            // The only factory that sets both itemId and entry, as Update requires.
            final Params params = new Params(user, resumeNo);
            params.itemId = itemId;
            params.entry = entry;
            return params;
        }

        /**
         * Assume the parameter instance to refer to a resume going to access layout of custom
         * item
         * @param user User instance to note
         * @param resumeNo Resume number
         * @param itemId Instance of the layout going to access
         * @param layoutType The target layout
         * @return Its parameter instance
         */
        public static Params layout(final User user, final String resumeNo, final String
                itemId, final int layoutType) {
            final Params params = new Params(user, resumeNo);
            params.itemId = itemId;
            // Wraps the int layout type in a new CustomLayoutEntry. The value goes to setLayout
            // without any range check here.
            CustomLayoutEntry entry = new CustomLayoutEntry();
            entry.setLayout(layoutType);
            params.layoutEntry = entry;
            return params;
        }
    }
}
