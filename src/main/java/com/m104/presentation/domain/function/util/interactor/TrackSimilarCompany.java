/*
 * Sends a user and a list of strings to UtilRepository.trackSimilarCompany as a fire-and-forget
 * request. track builds Params with forSimilarJobs(noList).user(user) and hands them to the base
 * UseCase's execute, together with an observer whose callbacks are all empty.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class TrackSimilarCompany extends UseCase<SimpleResult, TrackSimilarCompany.Params> {

    private final UtilRepository repository;

    @Inject
    public TrackSimilarCompany(
            final UtilRepository repository,
            final ThreadExecutor threadExecutor,
            final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Forwards both Params fields as stored. A Params built without user(...) passes a null user
     * here.
     */
    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
        return this.repository.trackSimilarCompany(params.user, params.noList);
    }



    /**
     * Every event is dropped, errors included, so nothing reaches the caller. An empty or null
     * noList is forwarded unchanged.
     */
    public void track(User user, List<String> noList) {
        execute(new DisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult s) { }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onComplete() { }
        }, TrackSimilarCompany.Params.forSimilarJobs(noList).user(user));
    }

    public static final class Params {

        /**
         * Not final because user() sets it after construction, while the list is fixed in the
         * constructor.
         */
        private User user;
        private final List<String> noList;

        private Params(List<String> noList) {
            this.noList = noList;
        }

        public static Params forSimilarJobs(List<String> noList) {
            return new Params(noList);
        }

        /**
         * Returns the same Params so the call chains after forSimilarJobs; a second call replaces
         * the user.
         */
        public Params user(User user) {
            this.user = user;
            return this;
        }
    }
}
