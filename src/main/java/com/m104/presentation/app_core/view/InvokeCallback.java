/*
 * Callback that takes no arguments and returns nothing.
 */
package com.m104.presentation.app_core.view;

public interface InvokeCallback {
    void invoke();
}
