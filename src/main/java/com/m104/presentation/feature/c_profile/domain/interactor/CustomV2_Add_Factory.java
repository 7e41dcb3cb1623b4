/*
 * Supplies CustomV2.Add interactors to the injection graph. The factory keeps providers for the
 * repository, the thread executor and the post-execution thread. Each get() resolves all three and
 * passes them to newInstance, which calls the public Add constructor. Both create overloads lead
 * to the same factory constructor; the javax.inject form first wraps its providers with
 * Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Targets the nested Add class, which is why the type is written as CustomV2.Add.
 */
public final class CustomV2_Add_Factory implements Factory<CustomV2.Add> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CustomV2_Add_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CustomV2.Add get() {
    // Resolves every provider on each call. Whether repository or executors are reused follows
    // from the providers' own scoping.
    return newInstance(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static CustomV2_Add_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Converts javax.inject providers to the dagger.internal type the constructor expects.
    return new CustomV2_Add_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static CustomV2_Add_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CustomV2_Add_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds an Add interactor straight from given dependencies, with no provider involved.
   */
  public static CustomV2.Add newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CustomV2.Add(repository, threadExecutor, postExecutionThread);
  }
}
