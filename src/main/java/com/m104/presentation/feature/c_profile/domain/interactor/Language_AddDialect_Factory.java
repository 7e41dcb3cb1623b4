/*
 * Produces Language.AddDialect use cases for Dagger from providers of a ResumeRepository, a
 * ThreadExecutor and a PostExecutionThread. The create overloads keep the providers, adapting
 * javax.inject ones, and get() resolves all three and passes them to newInstance, which calls the
 * nested class's constructor. Each get() returns a new AddDialect. Nothing here looks at Params:
 * the dialEntry check happens later, when the built use case runs.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Language_AddDialect_Factory implements Factory<Language.AddDialect> {
  /**
   * Resolved on each get() call rather than held as a single repository.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Language_AddDialect_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Requests the three dependencies left to right; if one provider throws, the exception escapes
   * and no AddDialect exists.
   */
  @Override
  public Language.AddDialect get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider so the fields always hold
   * Dagger providers.
   */
  public static Language_AddDialect_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Language_AddDialect_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Keeps the given Dagger providers unchanged.
   */
  public static Language_AddDialect_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Language_AddDialect_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs Language.AddDialect straight from resolved values, with no provider step.
   */
  public static Language.AddDialect newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new Language.AddDialect(repository, threadExecutor, postExecutionThread);
  }
}
