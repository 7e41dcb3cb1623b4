/*
 * Produces GetResumeDetailOverview use cases for Dagger from three providers: the resume
 * repository, the thread executor and the post-execution thread. The constructor only stores them,
 * and get resolves each one and builds the use case through newInstance. Provider work therefore
 * happens on each get call rather than when the factory is made. create offers the same factory
 * from javax.inject or Dagger providers.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetResumeDetailOverview_Factory implements Factory<GetResumeDetailOverview> {
  /**
   * Provider fields are final and set once, so a factory always builds from the same three
   * sources.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetResumeDetailOverview_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Provider values are requested in the order repository, executor, post-execution thread,
   * matching the constructor's parameter order.
   */
  @Override
  public GetResumeDetailOverview get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetResumeDetailOverview_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeDetailOverview_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetResumeDetailOverview_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeDetailOverview_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Useful when the dependencies are already in hand; it calls the constructor directly and
   * touches no provider.
   */
  public static GetResumeDetailOverview newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetResumeDetailOverview(repository, threadExecutor, postExecutionThread);
  }
}
