/*
 * The thread that use-case results are delivered on: UseCase observes its observable on this
 * scheduler, so observers run where the view can be touched.
 */
package com.m104.presentation.executor;

import io.reactivex.Scheduler;

/**
 * Thread abstraction created to change the execution context from any thread to any other thread.
 * Useful to encapsulate a UI Thread for example, since some job will be done in background, an
 * implementation of this interface will change context and update the UI.
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
