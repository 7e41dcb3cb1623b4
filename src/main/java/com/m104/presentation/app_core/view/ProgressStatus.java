/*
 * Progress indicator hooks that do nothing unless an implementer overrides them.
 */
package com.m104.presentation.app_core.view;

public interface ProgressStatus {
    default void showProgress(){}
    default void hideProgress(){}
}
