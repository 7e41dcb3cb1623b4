/*
 * Produces Language.UpdateLanguage instances for dependency injection. The factory keeps three
 * providers: the resume repository, the thread executor that runs work, and the thread that
 * receives results. get() pulls one value from each and hands them to newInstance, which returns a
 * new use case. The create overloads accept either provider type.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Language_UpdateLanguage_Factory implements Factory<Language.UpdateLanguage> {
  /**
   * The repository provider is queried again on every get(), so what the use case receives depends
   * on how that provider is scoped.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Language_UpdateLanguage_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Language.UpdateLanguage get() {
    // Argument order matches the UpdateLanguage constructor: repository, thread executor, then
    // post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Language_UpdateLanguage_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps the javax.inject providers through Providers.asDaggerProvider, then delegates to the
    // constructor.
    return new Language_UpdateLanguage_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static Language_UpdateLanguage_Factory create(
      Provider<ResumeRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Skips wrapping because these are already Dagger providers.
    return new Language_UpdateLanguage_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static Language.UpdateLanguage newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Static builder, used by get() and usable wherever the three dependencies are already in
    // hand.
    return new Language.UpdateLanguage(repository, threadExecutor, postExecutionThread);
  }
}
