/*
 * Builds SendResumeToIbonPrint instances for Dagger from providers of its repository, thread
 * executor and post-execution thread. The create overloads accept either javax.inject or dagger
 * providers. get() resolves each provider and passes the values to newInstance, which reaches the
 * use case's package-private constructor from the same package.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SendResumeToIbonPrint_Factory implements Factory<SendResumeToIbonPrint> {
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs.
   */
  public SendResumeToIbonPrint_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Calls the providers in argument order (repository, then thread executor, then post-execution
   * thread) and returns a new use case each time.
   */
  @Override
  public SendResumeToIbonPrint get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the stored fields share
   * one provider type.
   */
  public static SendResumeToIbonPrint_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SendResumeToIbonPrint_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * For callers already holding dagger.internal.Provider values; these are stored without
   * wrapping.
   */
  public static SendResumeToIbonPrint_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SendResumeToIbonPrint_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Works only from this package, because the SendResumeToIbonPrint constructor it calls has no
   * access modifier.
   */
  public static SendResumeToIbonPrint newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SendResumeToIbonPrint(repository, threadExecutor, postExecutionThread);
  }
}
