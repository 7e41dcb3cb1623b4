/*
 * Turns three providers into GetMatchedRuleDetail use cases. The constructor only records the
 * providers. get() resolves the MatchRepository, ThreadExecutor and PostExecutionThread at call
 * time and hands them to newInstance, so resolution happens once per requested instance rather
 * than once overall.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetMatchedRuleDetail_Factory implements Factory<GetMatchedRuleDetail> {
  private final Provider<MatchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetMatchedRuleDetail_Factory(Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetMatchedRuleDetail get() {
    // Returns a new GetMatchedRuleDetail on every call.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so they can fill the
   * dagger.internal.Provider fields.
   */
  public static GetMatchedRuleDetail_Factory create(
      javax.inject.Provider<MatchRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedRuleDetail_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Passes dagger providers straight to the constructor.
   */
  public static GetMatchedRuleDetail_Factory create(
      Provider<MatchRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedRuleDetail_Factory(repositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Constructs the use case directly. Because get() funnels through here, any change to
   * construction belongs in this one place.
   */
  public static GetMatchedRuleDetail newInstance(MatchRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetMatchedRuleDetail(repository, threadExecutor, postExecutionThread);
  }
}
