/*
 * Creates GetPersonalMessageList interactors on behalf of Dagger. Providers for a UtilRepository,
 * a ThreadExecutor and a PostExecutionThread are captured once. Every get() draws one value from
 * each and forwards them through newInstance to the GetPersonalMessageList constructor. Callers
 * holding javax.inject providers use the first create overload, which adapts them. Callers already
 * holding dagger.internal providers use the second.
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
public final class GetPersonalMessageList_Factory implements Factory<GetPersonalMessageList> {
    private final Provider<UtilRepository> repositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetPersonalMessageList_Factory(Provider<UtilRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    // Every call resolves the providers again and returns a new GetPersonalMessageList. Scoping of
    // the dependencies is decided wherever the providers are bound.
    @Override
    public GetPersonalMessageList get() {
        return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    // Converts each javax.inject provider with Providers.asDaggerProvider before passing it to the
    // constructor.
    public static GetPersonalMessageList_Factory create(
            javax.inject.Provider<UtilRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetPersonalMessageList_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetPersonalMessageList_Factory create(Provider<UtilRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetPersonalMessageList_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    // Direct construction path used by get(); the parameters go to the constructor as repository,
    // thread executor, post-execution thread.
    public static GetPersonalMessageList newInstance(UtilRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetPersonalMessageList(repository, threadExecutor, postExecutionThread);
    }
}
