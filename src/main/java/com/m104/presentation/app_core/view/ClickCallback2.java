/*
 * Click handler that receives two typed values and returns a boolean.
 */
package com.m104.presentation.app_core.view;

public interface ClickCallback2<T, U> {
    boolean click(T data1, U data2);
}
