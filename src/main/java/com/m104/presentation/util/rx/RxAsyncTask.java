/*
 * Runs blocking work on the io scheduler and hands the outcome to subscribers on the Android main
 * thread, wrapped in a Single.
 */
package com.m104.presentation.util.rx;

import com.annimon.stream.function.Function;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxAsyncTask {
    // backgroundTask 包含實際執行的 Task
    public static <T, R> Single<R> backgroundTask(Function<T, R> task, T rawData) {
        // If task.apply throws, Single.create sends the exception to onError. A null result also
        // ends in an error, because a Single cannot emit null.
        return Single.create((SingleEmitter<R> singleEmitter) -> {
            singleEmitter.onSuccess(task.apply(rawData));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // backgroundRunnable 包含實際執行的 Runnable
    public static Single<Object> backgroundRunnable(Runnable task) {
        // fromCallable may not return null, so a new Object stands in to signal that the runnable
        // finished.
        return Single.fromCallable(() -> {
            task.run();
            return new Object();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
