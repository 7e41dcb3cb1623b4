/*
 * Lets a view report whether it needs exit confirmation and show that confirmation.
 */
package com.m104.presentation.app_core.view;

public interface RequireExitConfirmation {
    void renderExitConfirmation();
    boolean hasExitConfirmation();
}
