/*
 * Makes GetKeywordType use cases by drawing a JobInfoRepository, a ThreadExecutor and a
 * PostExecutionThread from three stored providers and passing them to the GetKeywordType
 * constructor. The factory keeps no instance of its own. Each get() re-queries the providers, so
 * reuse of the repository or executors is governed by the providers' scoping.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetKeywordType_Factory implements Factory<GetKeywordType> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetKeywordType_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Queries the three providers in constructor order and wraps them in a newly created
   * GetKeywordType on every call.
   */
  @Override
  public GetKeywordType get() {
    return
        newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers through Providers.asDaggerProvider so the stored fields are
   * always Dagger providers.
   */
  public static GetKeywordType_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetKeywordType_Factory(Providers.<JobInfoRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Stores Dagger providers as given.
   */
  public static GetKeywordType_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetKeywordType_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs GetKeywordType from resolved dependencies; get() funnels through here too.
   */
  public static GetKeywordType newInstance(JobInfoRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetKeywordType(repository, threadExecutor, postExecutionThread);
  }
}
