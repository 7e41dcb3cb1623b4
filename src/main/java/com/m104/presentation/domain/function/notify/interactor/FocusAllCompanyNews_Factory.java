/*
 * Produces FocusAllCompanyNews use cases for Dagger from a NotifyRepository provider, a
 * ThreadExecutor provider and a PostExecutionThread provider. The factory's only state is these
 * three final fields, set once in the constructor. Dependencies are resolved lazily: nothing is
 * fetched until get() is called. Each call then fetches all three again and builds a new
 * FocusAllCompanyNews through newInstance. Callers normally obtain the factory through one of the
 * create overloads rather than the constructor.
 */
package com.m104.presentation.domain.function.notify.interactor;

import com.m104.presentation.domain.function.notify.repository.NotifyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FocusAllCompanyNews_Factory implements Factory<FocusAllCompanyNews> {
  private final Provider<NotifyRepository> notifyRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FocusAllCompanyNews_Factory(Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.notifyRepositoryProvider = notifyRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FocusAllCompanyNews get() {
    // Fetch order is repository, thread executor, then post-execution thread; if any provider
    // throws, the exception propagates and no use case is made.
    return newInstance(notifyRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FocusAllCompanyNews_Factory create(javax.inject.Provider<NotifyRepository> notifyRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so both create
    // overloads end with the same field types.
    return new FocusAllCompanyNews_Factory(Providers.asDaggerProvider(notifyRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static FocusAllCompanyNews_Factory create(Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FocusAllCompanyNews_Factory(notifyRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static FocusAllCompanyNews newInstance(NotifyRepository notifyRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new FocusAllCompanyNews(notifyRepository, threadExecutor, postExecutionThread);
  }
}
