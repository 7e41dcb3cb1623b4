/*
 * Runs a dynamic-link transformation for an ad through AdRepository and emits a GetAdListResult. A
 * caller starts Params with forUrl and chains forUser, adID and adSource onto it.
 * buildUseCaseObservable then unpacks those values into repository.transformDynamicLink. Both
 * executors go to the UseCase base.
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

public class TransformDynamicLink extends UseCase<GetAdListResult, TransformDynamicLink.Params> {

    private final AdRepository repository;

    @Inject
    public TransformDynamicLink(AdRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetAdListResult> buildUseCaseObservable(Params useCaseParams) {
        // adID and adSource are read straight from the private fields, which the outer class can
        // reach. Either one left unset reaches the repository as null.
        return repository.transformDynamicLink(useCaseParams.getUser(), useCaseParams.getUrl(),useCaseParams.adID,useCaseParams.adSource);
    }

    /**
     * Each chained method changes and returns this same instance rather than a copy.
     */
    public final static class Params extends BaseQueryParam {

        private String url;
        private String adID;
        private String adSource;

        public static Params forUrl(String url) {
            Params value = new Params();
            value.url = url;
            return value;
        }


        public String getUrl() {
            return url;
        }

        /**
         * The user is handed to the inherited user(...) method, and buildUseCaseObservable reads
         * it back through getUser.
         */
        public Params forUser(final User user) {
            user(user);
            return this;
        }

        /**
         * Replaces any url already set by forUrl.
         */
        public Params url(String pages) {
            this.url = pages;
            return this;
        }

        public Params adID(String adID) {
            this.adID = adID;
            return this;
        }

        public Params adSource(String adSource) {
            this.adSource = adSource;
            return this;
        }
    }
}
