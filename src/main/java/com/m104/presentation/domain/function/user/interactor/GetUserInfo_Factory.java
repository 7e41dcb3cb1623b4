/*
 * Creates GetUserInfo instances from three providers stored at construction. get() resolves the
 * repository, the thread executor and the post-execution thread on each call and builds a new
 * GetUserInfo through newInstance. The factory holds no instance itself, so two calls to get()
 * give two objects.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUserInfo_Factory implements Factory<GetUserInfo> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUserInfo_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetUserInfo get() {
    // All three dependencies are resolved here, at request time, in constructor-parameter order.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider before storing them.
   */
  public static GetUserInfo_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUserInfo_Factory(
        Providers .asDaggerProvider(repositoryProvider),
        Providers .asDaggerProvider(threadExecutorProvider),
        Providers .asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Accepts dagger.internal providers and stores them as given.
   */
  public static GetUserInfo_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUserInfo_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs without providers. It sits in GetUserInfo's package, which is what lets it call the
   * package-private constructor.
   */
  public static GetUserInfo newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetUserInfo(repository, threadExecutor, postExecutionThread);
  }
}
