/*
 * Supplies ResumeAttachmentUseCase.Upload objects to Dagger from providers of the repository, the
 * thread executor and the post-execution thread. A create overload builds the factory, and the
 * constructor keeps the providers. Every get() asks each provider once and hands the results to
 * newInstance, which constructs the upload use case. No instance is retained, so repeated get()
 * calls give separate use cases.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeAttachmentUseCase_Upload_Factory implements Factory<ResumeAttachmentUseCase.Upload> {
  /**
   * Fields are only dereferenced in get(), so provider work is deferred until a use case is
   * requested.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeAttachmentUseCase_Upload_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeAttachmentUseCase.Upload get() {
    // Arguments are resolved left to right: repository first, then the thread executor, then the
    // post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeAttachmentUseCase_Upload_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider before storing them, so both
    // create overloads leave the same field types.
    return new ResumeAttachmentUseCase_Upload_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeAttachmentUseCase_Upload_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Chosen for arguments statically typed as dagger.internal.Provider. They are kept as given.
    return new ResumeAttachmentUseCase_Upload_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeAttachmentUseCase.Upload newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Builds directly from concrete dependencies; get() delegates here.
    return new ResumeAttachmentUseCase.Upload(repository, threadExecutor, postExecutionThread);
  }
}
