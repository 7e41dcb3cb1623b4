/*
 * Creates Language.GetOverview use cases for Dagger from providers of a ResumeRepository, a
 * ThreadExecutor and a PostExecutionThread. The create overloads record the providers, converting
 * javax.inject ones, and get() resolves each of them and forwards the values to newInstance, which
 * calls the constructor. Every get() builds a separate GetOverview, so sharing one instance
 * depends on the providers or on scoping outside this class.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Language_GetOverview_Factory implements Factory<Language.GetOverview> {
  /**
   * Held as a provider; a repository is obtained from it again on each get() call.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Language_GetOverview_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Arguments resolve left to right; if any provider fails, its exception propagates and nothing
   * is built.
   */
  @Override
  public Language.GetOverview get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so only Dagger providers are ever
   * stored.
   */
  public static Language_GetOverview_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Language_GetOverview_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Uses the given Dagger providers without wrapping them.
   */
  public static Language_GetOverview_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Language_GetOverview_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds Language.GetOverview directly from resolved values, bypassing the providers.
   */
  public static Language.GetOverview newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new Language.GetOverview(repository, threadExecutor, postExecutionThread);
  }
}
