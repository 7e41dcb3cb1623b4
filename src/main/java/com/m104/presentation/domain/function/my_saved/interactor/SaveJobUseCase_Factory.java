/*
 * Creates SaveJobUseCase instances for Dagger from providers of a MySavedRepository, a
 * ThreadExecutor and a PostExecutionThread. The constructor holds the three providers. get()
 * resolves them and passes the results to newInstance, which calls the use case constructor. The
 * javax.inject create overload wraps its providers, and the Dagger one passes them through
 * unchanged.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SaveJobUseCase_Factory implements Factory<SaveJobUseCase> {
  private final Provider<MySavedRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SaveJobUseCase_Factory(Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SaveJobUseCase get() {
    // Returns a new SaveJobUseCase each call. Whether the repository or executors repeat between
    // calls is decided by the providers.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static SaveJobUseCase_Factory create(
      javax.inject.Provider<MySavedRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers.asDaggerProvider turns each javax.inject provider into the Dagger Provider the
    // constructor expects.
    return new SaveJobUseCase_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static SaveJobUseCase_Factory create(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SaveJobUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction from resolved dependencies, shared by get() and any caller that already
   * holds them.
   */
  public static SaveJobUseCase newInstance(
      MySavedRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SaveJobUseCase(repository, threadExecutor, postExecutionThread);
  }
}
