/*
 * Deletes all stored search history through the repository and reports the number of removed
 * entries to an optional callback.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.annimon.stream.function.Consumer;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class DeleteSearchHistory extends UseCase<Integer, Void> {

    private final SearchRepository repository;

    @Inject
    public DeleteSearchHistory(SearchRepository repository
                             , ThreadExecutor threadExecutor
                             , PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Runs the use case with null params, which buildUseCaseObservable ignores. The callback gets
     * the count from each onNext and 0 on any error, so a failure looks the same as deleting
     * nothing. A null callback simply drops the result.
     */
    public void delete(final Consumer<Integer> callback) {

        execute(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                if(callback != null) {
                    callback.accept(count);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) {
                    callback.accept(0);
                }
            }

            @Override
            public void onComplete() {}

        }, null);
    }

    /**
     * The Void argument is unused, and the repository Observable is returned unchanged.
     */
    @Override
    protected Observable<Integer> buildUseCaseObservable(Void aVoid) {
        return repository.deleteAllSearchHistory();
    }
}
