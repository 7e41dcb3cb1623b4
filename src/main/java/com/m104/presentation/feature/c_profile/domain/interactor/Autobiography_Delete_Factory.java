/*
 * Supplies Autobiography.Delete objects for dependency injection by holding three providers and
 * reading them only when get() runs. Every get() builds a new Delete through newInstance. Whether
 * successive Deletes share a repository or executors depends on what the providers return. The
 * create overloads differ only in whether the incoming providers need to be wrapped.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Autobiography_Delete_Factory implements Factory<Autobiography.Delete> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Autobiography_Delete_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Queries the providers in the same order as the Delete constructor's parameters: repository,
   * thread executor, post-execution thread.
   */
  @Override
  public Autobiography.Delete get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so that both create overloads
   * leave the fields holding the same provider type.
   */
  public static Autobiography_Delete_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Autobiography_Delete_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Stores Dagger-typed providers unchanged.
   */
  public static Autobiography_Delete_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Autobiography_Delete_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs a Delete from objects the caller already holds. get() uses it too, so all
   * construction passes through here.
   */
  public static Autobiography.Delete newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new Autobiography.Delete(repository, threadExecutor, postExecutionThread);
  }
}
