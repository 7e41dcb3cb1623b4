/*
 * Builds Language.RemoveDialect use cases for Dagger from providers of a ResumeRepository, a
 * ThreadExecutor and a PostExecutionThread. The create overloads keep those providers, adapting
 * javax.inject ones first, and get() resolves all three and hands them to newInstance, which calls
 * the constructor. Each get() call yields a new RemoveDialect. The itemId check on Params is not
 * done here; it runs only when the built use case is executed.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Language_RemoveDialect_Factory implements Factory<Language.RemoveDialect> {
  /**
   * Kept unresolved; a repository is requested from it on every get() call.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Language_RemoveDialect_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Dependencies are requested in argument order, repository first; an exception from any provider
   * stops construction.
   */
  @Override
  public Language.RemoveDialect get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider so the stored fields are
   * always Dagger providers.
   */
  public static Language_RemoveDialect_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Language_RemoveDialect_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Stores the given Dagger providers unchanged.
   */
  public static Language_RemoveDialect_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Language_RemoveDialect_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers construct Language.RemoveDialect from ready values, with no provider involved.
   */
  public static Language.RemoveDialect newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new Language.RemoveDialect(repository, threadExecutor, postExecutionThread);
  }
}
