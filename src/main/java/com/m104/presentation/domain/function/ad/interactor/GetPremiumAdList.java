/*
 * Use case for the enterprise premium (特登) ads: AdRepository.getEnterprisePremiumAd for the user in the query parameter. The ad type in the parameter is not used by this lookup.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetPremiumAdList extends UseCase<GetAdListResult, BaseQueryParam> {

    private final AdRepository repository;

    @Inject
    GetPremiumAdList(AdRepository repository,
       ThreadExecutor threadExecutor,
       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetAdListResult> buildUseCaseObservable(final BaseQueryParam params) {
        return repository.getEnterprisePremiumAd(params.getUser());
    }

    public static final class Params extends BaseQueryParam {

    }
}
