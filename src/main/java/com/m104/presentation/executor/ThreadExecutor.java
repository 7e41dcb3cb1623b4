/*
 * The executor that use cases run their work on: UseCase subscribes its observable on a scheduler
 * made from this executor, so the repository calls leave the calling thread.
 */
package com.m104.presentation.executor;

import java.util.concurrent.Executor;

/**
 * Executor implementation can be based on different frameworks or techniques of asynchronous
 * execution, but every implementation will execute the {@link com.m104.presentation.domain.UseCase}
 * out of the UI thread.
 */
public interface ThreadExecutor extends Executor {
}
