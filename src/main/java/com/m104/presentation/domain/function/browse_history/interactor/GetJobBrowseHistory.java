/*
 * Loads a user's job browse history as a list of BrowseHistoryModel by returning the repository's
 * getJobBrowseHistory Observable, built from the user and count in Params. getAllHistory creates
 * Params from the user alone, so count keeps its default, and passes them to the UseCase base's
 * execute. Its observer has empty callbacks, so the loaded list is discarded. Callers who want the
 * data must call execute themselves with their own observer.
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

public class GetJobBrowseHistory extends UseCase<List<BrowseHistoryModel>, GetJobBrowseHistory.Params> {

    private final BrowseHistoryRepository repository;

    /**
     * The constructor is package-private, so code outside this package obtains instances through
     * injection or GetJobBrowseHistory_Factory.
     */
    @Inject
    GetJobBrowseHistory(BrowseHistoryRepository repository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<BrowseHistoryModel>> buildUseCaseObservable(Params params) {
        // count is passed through unchanged; a Params built by forUser alone sends
        // Integer.MAX_VALUE.
        return repository.getJobBrowseHistory(params.user, params.count);
    }

    /**
     * The list, completion and any error all reach empty callbacks and are dropped.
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
         * Defaults to the largest int, so only an explicit count(int) call sets a smaller limit;
         * for example, forUser(u).count(10) sends 10.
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
         * This setter returns the same Params for chaining, while the no-argument count() below
         * reads the value back.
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
