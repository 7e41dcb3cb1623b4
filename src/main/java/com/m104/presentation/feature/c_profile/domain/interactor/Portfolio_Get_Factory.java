/*
 * Creates Portfolio.Get objects for dependency injection from three providers: the repository,
 * thread executor and post-execution thread. get resolves them and passes them through newInstance
 * to the @Inject constructor. The factory holds only the providers, never a built instance.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Portfolio_Get_Factory implements Factory<Portfolio.Get> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Portfolio_Get_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Portfolio.Get get() {
    // Resolves each provider anew on every call, so each call returns a separate Get.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts javax.inject providers into dagger.internal ones with Providers.asDaggerProvider,
   * matching the constructor's parameter types.
   */
  public static Portfolio_Get_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Portfolio_Get_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Variant taking dagger.internal providers, stored without conversion.
   */
  public static Portfolio_Get_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Portfolio_Get_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Invokes the Get constructor directly, letting code build the use case from plain dependencies.
   */
  public static Portfolio.Get newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new Portfolio.Get(repository, threadExecutor, postExecutionThread);
  }
}
