/*
 * Lifecycle contract for a presenter: viewReady when the view attaches, viewDestroy when it
 * detaches, and cleanup to release its dependencies.
 */
package com.m104.presentation.presenter;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface BasePresenter {

    /** Clean dependencies that it has. */
    void cleanup();

    /** Inform presenter that the {@link android.view.View} has been attached to the window. */
    void viewReady();

    /** Inform presenter that the {@link android.view.View} has been detached from the window. */
    void viewDestroy();

    /**
     * Unchecked, because it extends IllegalArgumentException; the message is passed straight to
     * it.
     */
    class NullViewException extends IllegalArgumentException {
        public NullViewException(String e) {
            super(e);
        }
    }
}
