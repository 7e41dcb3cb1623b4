/*
 * Base of the Rx use cases. A subclass builds its stream in buildUseCaseObservable; execute runs it
 * on a scheduler made from the ThreadExecutor, delivers it on the PostExecutionThread's scheduler,
 * keeps the subscription in a CompositeDisposable and returns it. getObservable gives the same
 * scheduled stream for callers that compose it themselves. removeDisposable drops (and disposes)
 * one held subscription; dispose cancels all of them.
 */
package com.m104.presentation.domain;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This interface represents a execution unit for different use cases (this means any use case
 * in the application should implement this contract).
 *
 * By convention each UseCase implementation will return the result using a {@link DisposableObserver}
 * that will execute its job in a background thread and will post the result in the UI thread.
 */
public abstract class UseCase<T, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables;

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
     */
    protected abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * The use case's stream with its schedulers set: work on the thread executor, results on the
     * post-execution thread. Nothing is subscribed or held here.
     */
    public Observable<T> getObservable(Params params) {
        return this.buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Executes the current use case.
     *
     * @param observer {@link DisposableObserver} which will be listening to the observable build
     *                 by {@link #buildUseCaseObservable(Params)} ()} method.
     * @param params   Parameters (Optional) used to build/execute this use case.
     * @return the subscription, also held until {@link #dispose()} or {@link #removeDisposable(Disposable)}
     */
    public Disposable execute(DisposableObserver<T> observer, Params params) {
        final DisposableObserver<T> disposable = this.getObservable(params).subscribeWith(observer);
        addDisposable(disposable);
        return disposable;
    }

    /**
     * Dispose from current {@link CompositeDisposable}.
     */
    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Removes one subscription made by {@link #execute}; CompositeDisposable disposes what it
     * removes. A null disposable is ignored.
     */
    public void removeDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.remove(disposable);
        }
    }

    /**
     * Dispose from current {@link CompositeDisposable}.
     */
    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
