/*
 * Builds ChangeLanguageOrder objects for dependency injection. The three providers handed to the
 * constructor are stored unchanged. get() draws one repository, one thread executor and one
 * post-execution thread from them and forwards these to newInstance, which calls the use case
 * constructor. Both create methods lead to that same constructor. The javax.inject overload first
 * converts each provider through Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only the providers; it caches no built instance.
 */
public final class ChangeLanguageOrder_Factory implements Factory<ChangeLanguageOrder> {
  private final Provider<ResumeRepository> resumeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChangeLanguageOrder_Factory(Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ChangeLanguageOrder get() {
    // Draws from the providers afresh on each call, in constructor argument order. Whether
    // instances are reused follows from the providers' own scoping.
    return newInstance(
        resumeRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static ChangeLanguageOrder_Factory create(
      javax.inject.Provider<ResumeRepository> resumeRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Conversion step that lets callers holding javax.inject providers share the
    // dagger.internal-typed constructor.
    return new ChangeLanguageOrder_Factory(
        Providers.asDaggerProvider(resumeRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ChangeLanguageOrder_Factory create(
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChangeLanguageOrder_Factory(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets the three dependencies be passed in directly, bypassing the stored providers.
   */
  public static ChangeLanguageOrder newInstance(ResumeRepository resumeRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ChangeLanguageOrder(resumeRepository, threadExecutor, postExecutionThread);
  }
}
