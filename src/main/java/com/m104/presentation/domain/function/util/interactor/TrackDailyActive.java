/*
 * Reports a user's daily activity through UtilRepository.trackDailyActive without returning
 * anything to the caller. track wraps the user in Params and passes them, with an observer whose
 * callbacks are all empty, to the base UseCase's execute. buildUseCaseObservable is the override
 * that turns those Params into the repository stream.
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

import javax.inject.Inject;

public class TrackDailyActive extends UseCase<SimpleResult, TrackDailyActive.Params> {

    private final UtilRepository repository;

    @Inject
    TrackDailyActive(
            final UtilRepository repository,
            final ThreadExecutor threadExecutor,
            final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Reads params.user directly. A null params throws here, while a null user is forwarded
     * unchanged.
     */
    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
        return this.repository.trackDailyActive(params.user);
    }

    /**
     * Builds a new observer and Params on every call. Since onError is empty, a failed request
     * ends without any signal to the caller.
     */
    public void track(User user) {
        execute(new DisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult o) { }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onComplete() { }
        }, TrackDailyActive.Params.active(user));
    }

    public static final class Params {

        /**
         * Set only through the static active method.
         */
        private User user;

        private Params(User user) {
            this.user = user;
        }

        public static Params active(User user) {
            return new Params(user);
        }
    }
}
