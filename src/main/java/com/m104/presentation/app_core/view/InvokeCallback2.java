/*
 * Callback that receives two typed values and returns nothing.
 */
package com.m104.presentation.app_core.view;

public interface InvokeCallback2<T, U> {
    /**
     * a callback with two params
     * */
    void invoke(T t, U u);
}
