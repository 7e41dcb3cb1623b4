/*
 * Builds GetSnapShotResumeUrl objects for Dagger. Its inputs are three providers: the
 * UtilRepository, the ThreadExecutor and the PostExecutionThread. get resolves all three afresh on
 * every call and forwards them to newInstance, so each request yields a separate object unless the
 * providers themselves return shared values. The create overloads let callers hand in either
 * javax.inject or Dagger providers. Both produce an equivalent factory.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSnapShotResumeUrl_Factory implements Factory<GetSnapShotResumeUrl> {
  /**
   * The three provider fields are final and are set once in the constructor. After that they are
   * only read by get.
   */
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSnapShotResumeUrl_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolution order matches the constructor parameters. A provider that throws stops the build
   * before any GetSnapShotResumeUrl exists.
   */
  @Override
  public GetSnapShotResumeUrl get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * The javax.inject variant adapts its arguments through Providers.asDaggerProvider before
   * storing them.
   */
  public static GetSnapShotResumeUrl_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSnapShotResumeUrl_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetSnapShotResumeUrl_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSnapShotResumeUrl_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Plain constructor call; get routes through here so construction lives in one place.
   */
  public static GetSnapShotResumeUrl newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetSnapShotResumeUrl(repository, threadExecutor, postExecutionThread);
  }
}
