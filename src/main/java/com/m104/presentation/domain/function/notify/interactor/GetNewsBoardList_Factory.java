/*
 * Creates GetNewsBoardList use cases on demand for Dagger, taking a NotifyRepository, a
 * ThreadExecutor and a PostExecutionThread from three providers. The providers are stored
 * unchanged at construction and read only inside get(), which passes their current values to
 * newInstance. Because newInstance always calls the constructor, two get() calls never return the
 * same GetNewsBoardList object. They may still share dependencies if the providers return shared
 * ones.
 */
package com.m104.presentation.domain.function.notify.interactor;

import com.m104.presentation.domain.function.notify.repository.NotifyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetNewsBoardList_Factory implements Factory<GetNewsBoardList> {
  private final Provider<NotifyRepository> notifyRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetNewsBoardList_Factory(Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.notifyRepositoryProvider = notifyRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetNewsBoardList get() {
    return newInstance(notifyRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetNewsBoardList_Factory create(javax.inject.Provider<NotifyRepository> notifyRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // This overload accepts javax.inject providers and wraps each with Providers.asDaggerProvider;
    // the other overload passes Dagger's own providers through untouched.
    return new GetNewsBoardList_Factory(Providers.asDaggerProvider(notifyRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetNewsBoardList_Factory create(Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetNewsBoardList_Factory(notifyRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetNewsBoardList newInstance(NotifyRepository notifyRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // The repository, thread executor and post-execution thread are passed in the same order the
    // GetNewsBoardList constructor declares them.
    return new GetNewsBoardList(notifyRepository, threadExecutor, postExecutionThread);
  }
}
