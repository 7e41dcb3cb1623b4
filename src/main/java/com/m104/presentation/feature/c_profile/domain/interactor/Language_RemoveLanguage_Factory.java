/*
 * Supplies Language.RemoveLanguage objects to Dagger. The constructor keeps providers for the
 * resume repository, the background thread executor and the post-execution thread. Every get()
 * asks each provider for a value and passes the three to newInstance, which builds a new use case.
 * The static create overloads are how these providers are wired in.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Language_RemoveLanguage_Factory implements Factory<Language.RemoveLanguage> {
  /**
   * Source of the repository given to each built use case; all three provider fields are final, so
   * the wiring never changes after construction.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Language_RemoveLanguage_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Language.RemoveLanguage get() {
    // Providers are queried in the order of the use case constructor's parameters, and a new
    // RemoveLanguage is built on every call even when the providers return shared dependencies.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Language_RemoveLanguage_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Takes javax.inject providers and wraps each with Providers.asDaggerProvider, so the
    // constructor only deals with dagger.internal.Provider.
    return new Language_RemoveLanguage_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static Language_RemoveLanguage_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Overload for callers that already hold Dagger providers, so no wrapping is needed.
    return new Language_RemoveLanguage_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static Language.RemoveLanguage newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Static, so dependencies obtained elsewhere can become a use case without a factory instance;
    // get() also goes through here.
    return new Language.RemoveLanguage(repository, threadExecutor, postExecutionThread);
  }
}
