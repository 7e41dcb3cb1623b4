/*
 * Produces GetFeedbackUrl interactors for Dagger injection. The constructor stores providers for a
 * UtilRepository, a ThreadExecutor and a PostExecutionThread. get() resolves each one and forwards
 * them to newInstance, which calls the GetFeedbackUrl constructor in that same order. The two
 * static create methods differ only in whether the supplied providers are javax.inject ones
 * needing adaptation.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFeedbackUrl_Factory implements Factory<GetFeedbackUrl> {
    private final Provider<UtilRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetFeedbackUrl_Factory(Provider<UtilRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    // Resolves all three providers on every call, so each result is a separate GetFeedbackUrl
    // object.
    @Override
    public GetFeedbackUrl get() {
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    // Wraps each javax.inject provider with Providers.asDaggerProvider so the fields keep the
    // dagger.internal type.
    public static GetFeedbackUrl_Factory create(javax.inject.Provider<UtilRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetFeedbackUrl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetFeedbackUrl_Factory create(Provider<UtilRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetFeedbackUrl_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    // Builds GetFeedbackUrl from concrete dependencies; the order must match the interactor's
    // constructor.
    public static GetFeedbackUrl newInstance(UtilRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        return new GetFeedbackUrl(repository, threadExecutor, postExecutionThread);
    }
}
