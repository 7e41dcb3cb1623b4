/*
 * Click handler that takes no arguments and returns a boolean.
 */
package com.m104.presentation.app_core.view;

public interface ClickCallback {
    boolean click();
}
