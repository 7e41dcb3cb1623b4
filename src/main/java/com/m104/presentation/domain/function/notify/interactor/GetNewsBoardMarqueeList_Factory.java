/*
 * Makes GetNewsBoardMarqueeList use cases for Dagger out of a NotifyRepository, a ThreadExecutor
 * and a PostExecutionThread, each obtained from its own provider. Construction just records the
 * providers. get() is where they are resolved, one after another, and the results go to
 * newInstance, which builds the use case with new. A fresh GetNewsBoardMarqueeList is returned on
 * every get(). The static newInstance can also build one directly from ready dependencies without
 * any provider.
 */
package com.m104.presentation.domain.function.notify.interactor;

import com.m104.presentation.domain.function.notify.repository.NotifyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetNewsBoardMarqueeList_Factory implements Factory<GetNewsBoardMarqueeList> {
  private final Provider<NotifyRepository> notifyRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * All three providers must be non-null: the constructor stores them as given, and get() calls
   * each one without a check.
   */
  public GetNewsBoardMarqueeList_Factory(Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.notifyRepositoryProvider = notifyRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetNewsBoardMarqueeList get() {
    return newInstance(notifyRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetNewsBoardMarqueeList_Factory create(javax.inject.Provider<NotifyRepository> notifyRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Both create overloads end in the same constructor; this one first adapts each javax.inject
    // provider with Providers.asDaggerProvider.
    return new GetNewsBoardMarqueeList_Factory(Providers.asDaggerProvider(notifyRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetNewsBoardMarqueeList_Factory create(Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetNewsBoardMarqueeList_Factory(notifyRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetNewsBoardMarqueeList newInstance(NotifyRepository notifyRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetNewsBoardMarqueeList(notifyRepository, threadExecutor, postExecutionThread);
  }
}
