/*
 * Supplies Autobiography.Update objects for dependency injection. Its three providers are read
 * only inside get(), and their results are handed to the Update constructor via newInstance. As a
 * result, each call creates a separate Update, while the repository and executors it receives are
 * whatever the providers return at that moment. The create overloads differ only in whether the
 * providers are wrapped.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Autobiography_Update_Factory implements Factory<Autobiography.Update> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Autobiography_Update_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Obtains the repository, then the thread executor, then the post-execution thread, matching the
   * constructor's parameter order.
   */
  @Override
  public Autobiography.Update get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that the fields keep a
   * single Dagger provider type.
   */
  public static Autobiography_Update_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Autobiography_Update_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Keeps Dagger providers exactly as passed.
   */
  public static Autobiography_Update_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Autobiography_Update_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The only place an Update is constructed here; callers with ready objects can use it without
   * providers.
   */
  public static Autobiography.Update newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new Autobiography.Update(repository, threadExecutor, postExecutionThread);
  }
}
