/*
 * Sends a new ordering of one resume's overview summary items to the repository. A caller builds a
 * Params with forUser, chains copyFromResume and setAddedItems onto it, and hands it to the use
 * case. The UseCase base then calls buildUseCaseObservable with the executors given to the
 * constructor. That method forwards user, resume number and item list to
 * ResumeRepository.changeSummaryOrder and returns its SimpleResult stream.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.ResumeDetailOverview;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Use case for user to change the entry order of overview summaries
 */
public class ChangeSummaryOrder extends UseCase<SimpleResult, ChangeSummaryOrder.Params> {

    private final ResumeRepository repository;

    @Inject public ChangeSummaryOrder(final ResumeRepository repository, final ThreadExecutor
            threadExecutor, final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        // Reads the fields straight from params without any check. If copyFromResume was never
        // called, resumeNo is null. If setAddedItems was never called, the empty list created in
        // the Params constructor is sent.
        return repository.changeSummaryOrder(params.user, params.resumeNo, params.getAddedItems());
    }

    /**
     * Defines the parameters
     */
    public final static class Params {
        private final User user;
        private String resumeNo;

        /**
         * Order of the sub items
         */
        private List<ResumeDetailOverview.AddedItem> addedItems;

        private Params(final User user) {
            this.user = user;
            // Starts with an empty synchronized list so getAddedItems never returns null.
            // setAddedItems replaces this reference with the caller's own list, so after that the
            // synchronized wrapper is no longer what gets sent.
            this.addedItems = Collections.synchronizedList(new ArrayList<>());
        }

        /**
         * Change order for user
         * @param user User instance to note
         * @return Its parameter instance
         */
        public static Params forUser(final User user) {
            return new Params(user);
        }

        /**
         * {@link User} instance as authentication source
         * @return User instance
         */
        public User getUser() {
            return user;
        }

        /**
         * The sequence of the adding item
         * @return The list of added item
         */
        public List<ResumeDetailOverview.AddedItem> getAddedItems() {
            // Returns the live list, not a copy. Changes the caller makes to it later alter what
            // buildUseCaseObservable passes to the repository.
            return addedItems;
        }

        /**
         * Set the new order of the added items
         * @param addedItems Instance of total order
         * @return Its parameter instance
         */
        public Params setAddedItems(List<ResumeDetailOverview.AddedItem> addedItems) {
            // Stores the caller's list reference as it is. Returning this allows chaining after
            // forUser.
            this.addedItems = addedItems;
            return this;
        }

        /**
         * Assume the parameter instance to refer to a specific resume
         * @param resumeNo Resume number
         * @return Its parameter instance
         */
        public Params copyFromResume(final String resumeNo) {
            // Only records the resume number used in the repository call. Like setAddedItems, it
            // returns this for chaining.
            this.resumeNo = resumeNo;
            return this;
        }
    }
}
