/*
 * Produces Referee.Remove use cases for injection. The constructor stores providers for
 * ResumeRepository, ThreadExecutor and PostExecutionThread, and get asks each for a value and
 * constructs a new Remove. Static create methods build the factory from either provider type, and
 * newInstance constructs Remove from plain values.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Referee_Remove_Factory implements Factory<Referee.Remove> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Referee_Remove_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Referee.Remove get() {
    // Every call creates a separate Remove object from freshly requested values. This factory
    // holds no instance between calls.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Referee_Remove_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The javax.inject overload converts each provider with Providers.asDaggerProvider before
    // delegating to the constructor, keeping one stored type.
    return new Referee_Remove_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static Referee_Remove_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Referee_Remove_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the Remove constructor directly, in repository, executor, post-execution thread order.
   */
  public static Referee.Remove newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new Referee.Remove(repository, threadExecutor, postExecutionThread);
  }
}
