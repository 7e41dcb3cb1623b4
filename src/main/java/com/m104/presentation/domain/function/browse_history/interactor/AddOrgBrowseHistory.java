/*
 * Records that a user viewed an organization by returning the repository's addOrgBrowseHistory
 * Observable from buildUseCaseObservable. add() packs the organization number, source and user
 * into Params and passes them, with an observer, to the UseCase base's execute.
 * buildUseCaseObservable reads those Params fields to build the request.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class AddOrgBrowseHistory extends UseCase<Object, AddOrgBrowseHistory.Params> {

    private final BrowseHistoryRepository repository;

    @Inject
    public AddOrgBrowseHistory(BrowseHistoryRepository repository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(Params params) {
        // The user field stays null unless user() was called on the Params; add() always calls it
        // with the User it received.
        return repository.addOrgBrowseHistory(params.user, params.orgNo, params.source);
    }

    /**
     * All three observer callbacks are empty, so emitted items, completion and any error are
     * ignored, and the caller learns nothing of the outcome.
     */
    public void add(User user, String orgNo, String source) {
        execute(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, Params.forOrg(orgNo, source).user(user));
    }

    /**
     * Two-step builder: forOrg sets the organization number and source, and user() fills in the
     * user and returns the same instance so the calls chain.
     */
    public static final class Params {
        private User user;
        private String orgNo;
        private String source;

        private Params(String orgNo, String source) {
            this.orgNo = orgNo;
            this.source = source;
        }

        public static Params forOrg(String orgNo, String source) {
            return new Params(orgNo, source);
        }

        public Params user(User user) {
            this.user = user;
            return this;
        }
    }

}
