/*
 * Callback that receives three typed values and returns nothing.
 */
package com.m104.presentation.app_core.view;

public interface InvokeCallback3<T, U, V> {
    /**
     * a callback with three params
     * */
    void invoke(T t, U u, V v);
}
