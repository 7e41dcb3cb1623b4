/*
 * Use case that emits a GetAdListResult from AdRepository.getMatchBannerAd, called with the user
 * held in its own Params type; the nested Params adds static builders for a query with no user or
 * with a given user.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetMatchBannerAdList extends UseCase<GetAdListResult, GetMatchBannerAdList.Params> {

    private final AdRepository repository;

    @Inject
    GetMatchBannerAdList(AdRepository repository,
                         ThreadExecutor getJobListThreadExecutor,
                         PostExecutionThread getJobListPostExecutionThread) {
        super(getJobListThreadExecutor, getJobListPostExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetAdListResult> buildUseCaseObservable(final Params params) {
        return repository.getMatchBannerAd(params.getUser());
    }

    public static final class Params extends BaseQueryParam {
        /**
         * Gives a query with no user and the FULL_TIME default type, so the repository receives a
         * null user.
         */
        public static Params empty() {
            return new Params();
        }

        /**
         * Sets the user through the inherited chainable setter, and the type stays at FULL_TIME.
         */
        public static Params forUser(final User user) {
            final Params params = new Params();
            params.user(user);
            return params;
        }
    }
}
