/*
 * Builds GetRecommendBlog instances for Dagger from three providers: a blog repository, a thread
 * executor and a post-execution thread. The providers are stored when the factory is constructed.
 * On each get(), the factory pulls one value from every provider and passes them to newInstance,
 * which calls the GetRecommendBlog constructor directly. Two create overloads exist: one adapts
 * javax.inject providers with Providers.asDaggerProvider, and the other takes Dagger providers
 * unchanged.
 */
package com.m104.presentation.domain.function.blog.interactor;

import com.m104.presentation.domain.function.blog.repository.BlogRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetRecommendBlog_Factory implements Factory<GetRecommendBlog> {
  private final Provider<BlogRepository> blogRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetRecommendBlog_Factory(
      Provider<BlogRepository> blogRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.blogRepositoryProvider = blogRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call builds a new GetRecommendBlog and nothing is cached here, so any sharing of
   * instances must come from the providers themselves.
   */
  @Override
  public GetRecommendBlog get() {
    return newInstance(
        blogRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetRecommendBlog_Factory create(
      javax.inject.Provider<BlogRepository> blogRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRecommendBlog_Factory(
        Providers.asDaggerProvider(blogRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetRecommendBlog_Factory create(
      Provider<BlogRepository> blogRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRecommendBlog_Factory(
        blogRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static path that bypasses the providers when the three dependencies are already in hand; the
   * argument order matches the constructor.
   */
  public static GetRecommendBlog newInstance(
      BlogRepository blogRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetRecommendBlog(blogRepository, threadExecutor, postExecutionThread);
  }
}
