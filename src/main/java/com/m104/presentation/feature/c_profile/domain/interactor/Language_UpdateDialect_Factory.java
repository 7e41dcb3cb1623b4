/*
 * Builds Language.UpdateDialect use cases on demand. Providers for the resume repository, the
 * thread executor and the post-execution thread are stored once at construction. Each get()
 * resolves all three and forwards them to newInstance, which calls the UpdateDialect constructor.
 * Two create overloads build the factory from either javax.inject or Dagger providers.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Language_UpdateDialect_Factory implements Factory<Language.UpdateDialect> {
  /**
   * Holds the repository source; it is read only inside get(), never at construction.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Language_UpdateDialect_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Language.UpdateDialect get() {
    // Resolves the three dependencies in constructor-parameter order; each call returns a new
    // UpdateDialect.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Language_UpdateDialect_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts each javax.inject.Provider with Providers.asDaggerProvider before storing it, so
    // every field holds a Dagger provider.
    return new Language_UpdateDialect_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static Language_UpdateDialect_Factory create(
      Provider<ResumeRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Used when the providers are already Dagger providers; they are stored as given.
    return new Language_UpdateDialect_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static Language.UpdateDialect newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Direct construction path, shared by get() and by any caller that already has concrete
    // dependencies.
    return new Language.UpdateDialect(repository, threadExecutor, postExecutionThread);
  }
}
