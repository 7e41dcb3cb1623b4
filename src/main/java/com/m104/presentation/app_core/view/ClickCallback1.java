/*
 * Click handler that receives one typed value and returns a boolean.
 */
package com.m104.presentation.app_core.view;

public interface ClickCallback1<T> {
    boolean click(T data);
}
