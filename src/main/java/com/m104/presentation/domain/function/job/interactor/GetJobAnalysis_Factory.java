/*
 * Builds GetJobAnalysis use cases by taking a JobInfoRepository, a ThreadExecutor and a
 * PostExecutionThread from three providers and passing them to the GetJobAnalysis constructor. The
 * providers are stored once, when the factory is constructed. Each get() call asks all three
 * providers again, so whether the collaborators are shared between use cases depends only on how
 * those providers are scoped.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetJobAnalysis_Factory implements Factory<GetJobAnalysis> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetJobAnalysis_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves the three providers in constructor-parameter order and delegates to newInstance.
   * Every call therefore returns a freshly constructed GetJobAnalysis; nothing is cached in this
   * factory.
   */
  @Override
  public GetJobAnalysis get() {
    return
        newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the factory's fields
   * always hold dagger.internal.Provider objects, whichever overload built it.
   */
  public static GetJobAnalysis_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetJobAnalysis_Factory(Providers.<JobInfoRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Stores the given Dagger providers as they are, with no wrapping.
   */
  public static GetJobAnalysis_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetJobAnalysis_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from already-resolved dependencies, bypassing the providers;
   * get() also uses this.
   */
  public static GetJobAnalysis newInstance(JobInfoRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetJobAnalysis(repository, threadExecutor, postExecutionThread);
  }
}
