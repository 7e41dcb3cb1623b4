/*
 * Produces GetKeywordSuggestion instances by gathering a JobInfoRepository, a ThreadExecutor and a
 * PostExecutionThread from providers fixed at construction. get() resolves the providers anew on
 * each call and hands the results to newInstance, which invokes the @Inject constructor. How often
 * the underlying objects are shared follows from the providers' own scoping.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetKeywordSuggestion_Factory implements Factory<GetKeywordSuggestion> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetKeywordSuggestion_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Obtains each dependency from its provider in the order the GetKeywordSuggestion constructor
   * expects, and builds a new use case per call.
   */
  @Override
  public GetKeywordSuggestion get() {
    return
        newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Bridges javax.inject providers into Dagger providers with Providers.asDaggerProvider, so both
   * create paths leave the fields with the same type.
   */
  public static GetKeywordSuggestion_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetKeywordSuggestion_Factory(Providers.<JobInfoRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes Dagger providers and stores them directly.
   */
  public static GetKeywordSuggestion_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetKeywordSuggestion_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Same construction that get() performs, but with dependencies supplied by the caller instead of
   * providers.
   */
  public static GetKeywordSuggestion newInstance(JobInfoRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetKeywordSuggestion(repository, threadExecutor, postExecutionThread);
  }
}
