/*
 * Clears the whole browse history and reports how many records went, through a plain callback
 * instead of an Rx observer. execute, inherited from UseCase, subscribes to the observable from
 * buildUseCaseObservable using the two executors the constructor passes up.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.annimon.stream.function.Consumer;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class RemoveAllBrowsed extends UseCase<Integer, Void> {

    private final BrowseHistoryRepository repository;

    @Inject
    RemoveAllBrowsed(BrowseHistoryRepository repository,
                     ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Void unused) {
        return repository.removeAll();
    }

    /**
     * A null callback is allowed, and the result is then dropped; on error the callback receives
     * 0, the same value an empty history would give.
     */
    public void removeBrowsed(Consumer<Integer> callback) {
        execute(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                if (callback != null) {
                    callback.accept(count);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.accept(0);
                }
            }

            @Override
            public void onComplete() {
                // no-op
            }
        }, null);
    }
}
