/*
 * Supplies UnFocusAllCompanyNews use cases to Dagger, built from a NotifyRepository, a
 * ThreadExecutor and a PostExecutionThread drawn from providers. The three provider fields are the
 * only state and are fixed at construction. When get() runs it reads each provider once, in field
 * order, and hands the values to newInstance, which always constructs a new UnFocusAllCompanyNews.
 * It has the same dependency types and shape as the FocusAllCompanyNews factory, so both use cases
 * work against the same kind of repository.
 */
package com.m104.presentation.domain.function.notify.interactor;

import com.m104.presentation.domain.function.notify.repository.NotifyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnFocusAllCompanyNews_Factory implements Factory<UnFocusAllCompanyNews> {
  private final Provider<NotifyRepository> notifyRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UnFocusAllCompanyNews_Factory(Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.notifyRepositoryProvider = notifyRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UnFocusAllCompanyNews get() {
    // A new use case is made on every call; any reuse of the repository or executors depends
    // entirely on what the providers return.
    return newInstance(notifyRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static UnFocusAllCompanyNews_Factory create(javax.inject.Provider<NotifyRepository> notifyRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UnFocusAllCompanyNews_Factory(Providers.asDaggerProvider(notifyRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UnFocusAllCompanyNews_Factory create(Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Dagger's own providers are stored directly, with no wrapping.
    return new UnFocusAllCompanyNews_Factory(notifyRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UnFocusAllCompanyNews newInstance(NotifyRepository notifyRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new UnFocusAllCompanyNews(notifyRepository, threadExecutor, postExecutionThread);
  }
}
