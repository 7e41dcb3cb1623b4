/*
 * Supplies GetMatchedRuleByResume instances. The three providers are kept from construction. get()
 * takes one MatchRepository, one ThreadExecutor and one PostExecutionThread from them and passes
 * them to newInstance, which calls the use case's @Inject constructor.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetMatchedRuleByResume_Factory implements Factory<GetMatchedRuleByResume> {
  private final Provider<MatchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetMatchedRuleByResume_Factory(Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetMatchedRuleByResume get() {
    // There is no caching here, so each call constructs a separate use case.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts them with Providers.asDaggerProvider before storing
   * them.
   */
  public static GetMatchedRuleByResume_Factory create(
      javax.inject.Provider<MatchRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedRuleByResume_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Overload for dagger.internal.Provider arguments, which are stored without adaptation.
   */
  public static GetMatchedRuleByResume_Factory create(Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedRuleByResume_Factory(repositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * The parameter order matches GetMatchedRuleByResume(repository, threadExecutor,
   * postExecutionThread).
   */
  public static GetMatchedRuleByResume newInstance(MatchRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetMatchedRuleByResume(repository, threadExecutor, postExecutionThread);
  }
}
