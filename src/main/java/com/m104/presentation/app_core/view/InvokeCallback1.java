/*
 * Callback that receives one typed value and returns nothing.
 */
package com.m104.presentation.app_core.view;

public interface InvokeCallback1<T> {
    /**
     * a callback with one param
     * */
    void invoke(T t);
}
