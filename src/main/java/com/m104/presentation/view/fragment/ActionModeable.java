/*
 * Contract for views that can be switched into and out of action mode.
 */
package com.m104.presentation.view.fragment;

public interface ActionModeable {
    /**
     * Enter Action Mode
     */
    public void enterActionMode();

    /**
     * exit Action Mode
     */
    public void exitActionMode();
}
