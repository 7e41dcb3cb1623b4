/*
 * Answers whether a user has already viewed a given job by returning the repository's isJobBrowsed
 * Observable for the Params user and job number. isBrowsed wraps a Consumer callback in an
 * observer, builds Params from the job number and user, and passes both to the UseCase base's
 * execute. Each emitted Boolean goes to the callback, and an error becomes a single false, so the
 * callback sees a value in both cases. Completion does nothing.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.annimon.stream.function.Consumer;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class IsJobBrowsed extends UseCase<Boolean, IsJobBrowsed.Params> {

    private final BrowseHistoryRepository repository;

    /**
     * The constructor is package-private, so outside this package instances come from injection.
     */
    @Inject
    IsJobBrowsed(BrowseHistoryRepository repository,
                 ThreadExecutor threadExecutor,
                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // The user stays null unless Params.user() was called; isBrowsed always calls it with the
        // User it received.
        return repository.isJobBrowsed(params.user, params.jobNo);
    }

    /**
     * The callback may be null, and then every result and error is dropped. If the Observable
     * emits more than once, the callback runs once per emitted value.
     */
    public void isBrowsed(User user, String jobNo, Consumer<Boolean> callback) {
        execute(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (callback != null) {
                    callback.accept(aBoolean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Treat a failed lookup as "not browsed"
                if (callback != null) {
                    callback.accept(false);
                }
            }

            @Override
            public void onComplete() {

            }
        }, Params.forJob(jobNo).user(user));
    }

    /**
     * Two-step builder: forJob sets the job number, and user() sets the user and returns the same
     * object for chaining.
     */
    public static final class Params {
        private User user;
        private String jobNo;

        private Params(String jobNo) {
            this.jobNo = jobNo;
        }

        public static Params forJob(String jobNo) {
            return new Params(jobNo);
        }

        public Params user(User user) {
            this.user = user;
            return this;
        }
    }

}
