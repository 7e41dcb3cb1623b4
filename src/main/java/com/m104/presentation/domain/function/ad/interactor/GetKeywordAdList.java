/*
 * Use case that emits a GetAdListResult from AdRepository.getPopularKeywordAd, using both the user
 * and the ad type carried by the query parameter; scheduling is left to UseCase.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetKeywordAdList extends UseCase<GetAdListResult, BaseQueryParam> {

    private final AdRepository repository;

    /**
     * Package-private; instances come from injection or GetKeywordAdList_Factory.
     */
    @Inject
    GetKeywordAdList(AdRepository repository,
                     ThreadExecutor getJobListThreadExecutor,
                     PostExecutionThread getJobListPostExecutionThread) {
        super(getJobListThreadExecutor, getJobListPostExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetAdListResult> buildUseCaseObservable(final BaseQueryParam params) {
        return repository.getPopularKeywordAd(params.getUser(), params.getType());
    }

    public static final class Params extends BaseQueryParam {

    }
}
