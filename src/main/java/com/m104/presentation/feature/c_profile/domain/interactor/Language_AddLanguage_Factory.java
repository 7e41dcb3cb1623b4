/*
 * Supplies Language.AddLanguage use cases to Dagger, built from providers of a ResumeRepository, a
 * ThreadExecutor and a PostExecutionThread. A create overload stores the providers, or wraps them
 * first; get() then resolves one of each and passes them through newInstance to the constructor. A
 * fresh AddLanguage is returned on every get() call. The langEntry check is not made here but only
 * when the built use case receives its Params.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Language_AddLanguage_Factory implements Factory<Language.AddLanguage> {
  /**
   * Stored as a provider and queried anew for each built use case.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Language_AddLanguage_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Repository first, then executor, then post-execution thread; a throwing provider prevents
   * construction.
   */
  @Override
  public Language.AddLanguage get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before it is stored.
   */
  public static Language_AddLanguage_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Language_AddLanguage_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Passes the Dagger providers to the constructor as they are.
   */
  public static Language_AddLanguage_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Language_AddLanguage_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds Language.AddLanguage from ready dependencies without any provider.
   */
  public static Language.AddLanguage newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new Language.AddLanguage(repository, threadExecutor, postExecutionThread);
  }
}
