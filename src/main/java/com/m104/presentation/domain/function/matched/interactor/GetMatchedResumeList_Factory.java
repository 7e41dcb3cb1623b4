/*
 * Builds GetMatchedResumeList use cases, passing the repository first, then the ThreadExecutor and
 * PostExecutionThread, which that use case hands on to UseCase. The factory stores three providers
 * and resolves them on each get() call.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetMatchedResumeList_Factory implements Factory<GetMatchedResumeList> {
  private final Provider<MatchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetMatchedResumeList_Factory(Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetMatchedResumeList get() {
    // Every call yields a fresh GetMatchedResumeList holding whatever the providers return at that
    // moment.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * javax.inject providers are adapted with Providers.asDaggerProvider, so the stored fields keep
   * a single type.
   */
  public static GetMatchedResumeList_Factory create(javax.inject.Provider<MatchRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedResumeList_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Dagger providers are stored unchanged.
   */
  public static GetMatchedResumeList_Factory create(Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedResumeList_Factory(repositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetMatchedResumeList newInstance(MatchRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetMatchedResumeList(repository, threadExecutor, postExecutionThread);
  }
}
