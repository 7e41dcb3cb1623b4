/*
 * Loads a user's organization browse history as a list of BrowseHistoryModel by returning the
 * repository's getOrgBrowseHistory Observable, built from the Params user and count. getAllHistory
 * builds Params from the user alone, so count stays at its default, and then calls the UseCase
 * base's execute. Its observer has empty callbacks, so the list is discarded. To receive the data,
 * a caller must run execute with its own observer and Params.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.browse_history.interactor.model.BrowseHistoryModel;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class GetOrgBrowseHistory extends UseCase<List<BrowseHistoryModel>, GetOrgBrowseHistory.Params> {

    private final BrowseHistoryRepository repository;

    /**
     * The constructor is package-private, so outside this package instances come from injection or
     * GetOrgBrowseHistory_Factory.
     */
    @Inject
    GetOrgBrowseHistory(BrowseHistoryRepository repository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<BrowseHistoryModel>> buildUseCaseObservable(Params params) {
        // A Params from forUser alone sends count Integer.MAX_VALUE to the repository; a smaller
        // number is sent only when count(int) was called.
        return repository.getOrgBrowseHistory(params.user, params.count);
    }

    /**
     * The empty callbacks mean the result list, completion and errors are all ignored.
     */
    public void getAllHistory(User user) {
        execute(new DisposableObserver<List<BrowseHistoryModel>>() {
            @Override
            public void onNext(List<BrowseHistoryModel> browseHistoryModels) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, Params.forUser(user));
    }

    public static final class Params {
        /**
         * The default is the largest int; for example, forUser(u).count(20) changes it to 20 for
         * that Params only.
         */
        private int count = Integer.MAX_VALUE;
        private User user;

        private Params(User user) {
            this.user = user;
        }

        public static Params forUser(User user) {
            return new Params(user);
        }

        public User getUser() {
            return user;
        }

        /**
         * Chainable setter returning this Params; count() with no argument is the getter.
         */
        public Params count(int count) {
            this.count = count;
            return this;
        }

        public int count() {
            return count;
        }
    }

}
