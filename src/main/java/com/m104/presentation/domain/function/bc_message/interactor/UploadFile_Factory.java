/*
 * Lets Dagger construct UploadFile from a repository provider, a thread-executor provider and a
 * post-execution-thread provider. The providers are kept in final fields, and get() resolves all
 * three in a fixed order before calling the constructor through newInstance. A fresh UploadFile is
 * returned on every call.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UploadFile_Factory implements Factory<UploadFile> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UploadFile_Factory(Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UploadFile get() {
    // Providers are queried only here, repository first. If one of them throws, no UploadFile is
    // built.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider before
   * delegating to the constructor.
   */
  public static UploadFile_Factory create(javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UploadFile_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UploadFile_Factory create(Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UploadFile_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UploadFile newInstance(BCMessageRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UploadFile(repository, threadExecutor, postExecutionThread);
  }
}
