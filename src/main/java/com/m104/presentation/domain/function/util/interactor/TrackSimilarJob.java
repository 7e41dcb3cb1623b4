/*
 * Sends a user and a list of strings to UtilRepository.trackSimilarJob as a fire-and-forget
 * request. track assembles Params with forSimilarJobs(noList).user(user) and passes them to the
 * base UseCase's execute, with an observer that ignores every event.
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

public class TrackSimilarJob extends UseCase<SimpleResult, TrackSimilarJob.Params> {

    private final UtilRepository repository;

    @Inject
    public TrackSimilarJob(
            final UtilRepository repository,
            final ThreadExecutor threadExecutor,
            final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Reads the private Params fields directly. A Params whose user() was never called sends a
     * null user to the repository.
     */
    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
        return this.repository.trackSimilarJob(params.user, params.noList);
    }

    /**
     * A new observer and Params are made on each call. Because onError is empty, failures are
     * never reported back.
     */
    public void track(User user, List<String> noList) {
        execute(new DisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult s) { }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onComplete() { }
        }, TrackSimilarJob.Params.forSimilarJobs(noList).user(user));
    }

    public static final class Params {

        /**
         * Left mutable for the chained user() setter; noList is set once in the constructor.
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
         * Returns this, so it can follow forSimilarJobs in one expression. Calling it again
         * replaces the user.
         */
        public Params user(User user) {
            this.user = user;
            return this;
        }
    }
}
