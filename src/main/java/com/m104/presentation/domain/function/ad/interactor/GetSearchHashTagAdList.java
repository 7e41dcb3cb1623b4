/*
 * Use case for the hashtag ads of the job search page (工作搜尋hashtag廣告): AdRepository.getSearchHashTagAd for the parameter's user and ad type.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The result type is GetAdListResult, the same type that the text-ad and premium-ad use cases
 * emit.
 */
public class GetSearchHashTagAdList extends UseCase<GetAdListResult, BaseQueryParam> {

    private final AdRepository repository;

    /**
     * The constructor is package-private and meant for injection. The two thread objects go to
     * UseCase, which places the work and the delivery on their schedulers.
     */
    @Inject
    GetSearchHashTagAdList(AdRepository repository,
       ThreadExecutor threadExecutor,
       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetAdListResult> buildUseCaseObservable(final BaseQueryParam params) {
        // The user and ad type are both read from params, which is dereferenced without a check,
        // so a null parameter fails here.
        return repository.getSearchHashTagAd(params.getUser(), params.getType());
    }

    /**
     * Params declares no members of its own, and the use case takes any BaseQueryParam, not this
     * subclass alone.
     */
    public static final class Params extends BaseQueryParam {

    }
}
