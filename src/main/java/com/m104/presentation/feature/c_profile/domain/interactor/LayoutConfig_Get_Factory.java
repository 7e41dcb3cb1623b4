/*
 * Hands out LayoutConfig.Get use cases. The providers for the resume repository, the thread
 * executor and the post-execution thread are captured at construction. get() resolves them and
 * delegates to newInstance, which returns a new Get. The static create overloads accept either
 * javax.inject or Dagger providers.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LayoutConfig_Get_Factory implements Factory<LayoutConfig.Get> {
  /**
   * Repository source; it is resolved again on each get() call.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LayoutConfig_Get_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LayoutConfig.Get get() {
    // Dependencies are fetched in the Get constructor's parameter order, and every call produces a
    // separate Get.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static LayoutConfig_Get_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Converts each javax.inject.Provider with Providers.asDaggerProvider so that the stored
    // fields share one provider type.
    return new LayoutConfig_Get_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static LayoutConfig_Get_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Stores Dagger providers without conversion.
    return new LayoutConfig_Get_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LayoutConfig.Get newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Builds a Get straight from concrete dependencies; get() uses this same path.
    return new LayoutConfig.Get(repository, threadExecutor, postExecutionThread);
  }
}
