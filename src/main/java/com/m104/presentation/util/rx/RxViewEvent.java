/*
 * Supplies ObservableTransformers that let only the first event of each time window through and
 * drop the rest, for use on clicks.
 */
package com.m104.presentation.util.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.TimeUnit;

public class RxViewEvent {
    /***
     * 按鈕 + - 跳頁 (按鈕加速) 觸發間隔毫秒數
     */
    private static final int DEFAULT_THROTTLE_TIME = 300;

    /**
     * With the default 300 ms window, clicks at 0 ms and 200 ms pass only the first one, and a
     * click at 350 ms starts a new window and passes.
     */
    public static <T> ObservableTransformer<T, T> throttleClick() {
        return observable -> observable.throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS);
    }

    public static <T> ObservableTransformer<T, T> throttleClick(int throttleTime) {
        return observable -> observable.throttleFirst(throttleTime, TimeUnit.MILLISECONDS);
    }
}
