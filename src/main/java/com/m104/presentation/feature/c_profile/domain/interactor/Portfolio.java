/*
 * Bundles the portfolio operations of one resume into small use cases. Each use case turns a
 * Params object into a repository Observable. A caller builds a Params through the static factory
 * for the operation, then hands it to the matching use case. Each buildUseCaseObservable checks
 * only the fields its operation needs and forwards user, resumeNo and those fields to
 * ResumeRepository. The use cases share no state beyond the injected repository and the executor
 * pair given to the UseCase base. Nothing ties a Params to one use case, so the null checks are
 * the only guard against passing the wrong kind.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetPortfolioOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetPortfolioResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class Portfolio {
    /**
     * Holds the arguments for every portfolio operation. The constructor is private, so the static
     * factories below are the only way to build one. Every factory fixes user and resumeNo. The
     * other fields are set or left at their defaults depending on which factory was chosen.
     */
    public static final class Params {

        /**
         * Stays null unless delete, get, update or getAttachment sets it; Get, Update and Remove
         * throw IllegalArgumentException while it is still null.
         */
        private String         itemId   = null;
        /**
         * Stays null unless add or update sets it; Add and Update reject a Params where it is
         * still null.
         */
        private PortfolioEntry entry    = null;

        /**
         * Defaults to an empty synchronized list. A Params from any factory other than reOrder
         * therefore passes the ReOrder null check and sends an empty order. Only reOrder replaces
         * it, and a null passed there makes ReOrder throw.
         */
        private List<String> sortIdList = Collections.synchronizedList(new ArrayList<String>());

        private final User user;
        private final String resumeNo;

        private Params(final User user, String resumeNo) {
            this.user = user;
            this.resumeNo = resumeNo;
        }

        /**
         * Sets nothing beyond user and resumeNo, which is all GetOverview reads.
         */
        public static Params overview(final User user, String resumeNo) {
            return new Params(user, resumeNo);
        }

        /**
         * Produces the same shape as get and getAttachment; only the use case the Params is handed
         * to decides what happens.
         */
        public static Params delete(final User user, String resumeNo, final String itemId) {
            final Params p = new Params(user, resumeNo);
            p.itemId = itemId;
            return p;
        }

        public static Params get(final User user, String resumeNo, final String itemId) {
            final Params p = new Params(user, resumeNo);
            p.itemId = itemId;
            return p;
        }

        public static Params add(final User user, String resumeNo, final PortfolioEntry entry) {
            final Params p = new Params(user, resumeNo);
            p.entry = entry;
            return p;
        }

        public static Params update(final User user, String resumeNo, final String itemId, final PortfolioEntry entry) {
            final Params p = new Params(user, resumeNo);
            p.itemId = itemId;
            p.entry = entry;
            return p;
        }

        /**
         * Stores the caller's list reference, not a copy, so changes the caller makes to that list
         * before ReOrder reads it are seen.
         */
        public static Params reOrder(final User user, String resumeNo, final List<String> list) {
            final Params p = new Params(user, resumeNo);
            p.sortIdList = list;
            return p;
        }

        public static Params getAttachment(final User user, String resumeNo, final String itemId) {
            final Params p = new Params(user, resumeNo);
            p.itemId = itemId;
            return p;
        }
    }

    /**
     * Requests the overview for user and resumeNo; it reads no other field, so a Params from any
     * factory works.
     */
    public static final class GetOverview extends UseCase<GetPortfolioOverviewResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public GetOverview(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                           final PostExecutionThread postExecutionThread) {
            // Hands the executor and post-execution thread to the UseCase base; the repository is
            // kept for buildUseCaseObservable.
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<GetPortfolioOverviewResult> buildUseCaseObservable(final Params params) {
            return this.repository.getPortfolioOverview(params.user, params.resumeNo);
        }
    }

    public static final class Add extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public Add(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                   final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
            // Throws from this method before any repository call, so a Params built by overview,
            // delete or get fails here.
            if (params.entry == null) throw new IllegalArgumentException("Item entry for portfolio cannot be null!");

            return this.repository.addPortfolioEntry(params.user, params.resumeNo, params.entry);
        }
    }

    public static final class ReOrder extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public ReOrder(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                           final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
            // Trips only when null was passed to reOrder; other factories leave the empty default,
            // which goes through.
            if (params.sortIdList == null)
                throw new IllegalArgumentException("sortIdList for achievement cannot be null");

            return this.repository.changePortfolioOrder(params.user, params.resumeNo, params.sortIdList);
        }
    }

    public static final class Update extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public Update(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                   final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
            // Both fields must be set, which only the update factory does; the same message is
            // used even when itemId is the missing one.
            if (params.entry == null || params.itemId == null)
                throw new IllegalArgumentException("Item entry for portfolio cannot be null!");

            return this.repository.updatePortfolioEntry(params.user, params.resumeNo, params.itemId, params.entry);
        }
    }

    public static final class Remove extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public Remove(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                   final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
            // Only a null itemId is rejected; any non-null string, the empty one included, reaches
            // the repository.
            if (params.itemId == null)
                throw new IllegalArgumentException("Item ID for portfolio cannot be 0 or less!");

            return this.repository.removePortfolioEntry(params.user, params.resumeNo, params.itemId);
        }
    }
    public static final class Get extends UseCase<GetPortfolioResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public Get(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                      final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<GetPortfolioResult> buildUseCaseObservable(final Params params) {
            // Same rule as Remove: only null is rejected before the repository is asked for the
            // entry.
            if (params.itemId == null)
                throw new IllegalArgumentException("Item ID for resume portfolio cannot be 0 or less!");

            return this.repository.getPortfolioEntry(params.user, params.resumeNo, params.itemId);
        }
    }
    public static final class GetAttachment extends UseCase<String, Params> {
        private final ResumeRepository repository;

        @Inject
        public GetAttachment(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                         final PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<String> buildUseCaseObservable(Params params) {
            // Reads user, resumeNo and itemId straight from params with no check, so whatever
            // getAttachment set is passed on as is.
            return this.repository.getPortfolioAttachment(params.user, params.resumeNo, params.itemId);
        }
    }

}
