/*
 * Reads stored search history through the repository as an Observable list of SearchHistory,
 * filtered by entry kind and capped by a limit. Callers build Params with the nested Builder.
 * buildUseCaseObservable copies those values into a SearchRepository.GetSearchHistoryParams and
 * returns the repository's Observable unchanged.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetSearchHistory extends UseCase<List<SearchHistory>, GetSearchHistory.Params> {

    private final SearchRepository repository;

    @Inject
    public GetSearchHistory(SearchRepository repository
                          , ThreadExecutor threadExecutor
                          , PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * @param params optional parameter
     */
    @Override
    protected Observable<List<SearchHistory>> buildUseCaseObservable(Params params) {
        final SearchRepository.GetSearchHistoryParams baseParams =
                new SearchRepository.GetSearchHistoryParams();
        // Null params send the repository request with its own default field values.
        if(params != null) {
            baseParams.includeJobType = params.includeJobType;
            baseParams.includeCompanyType = params.includeCompanyType;
            baseParams.includePartTimeType = params.includePartTimeType;
            // An unset order is sent as -1. Otherwise the enum's order() value is passed on.
            baseParams.jobOrderBy = (params.jobSearchOrderBy != null) ? params.jobSearchOrderBy.order() : -1;
            // The limit is not checked, and a Builder whose limit was never set sends 0.
            baseParams.limit = params.limit;
        }

        return repository.getSearchHistory(baseParams);
    }


    ///////////////////////////// POJO /////////////////////////////
    public static final class Params {
        private boolean includeJobType = false;
        private boolean includeCompanyType = false;
        private boolean includePartTimeType = false;
        private JobInfoRepository.JobSearchOrderBy jobSearchOrderBy;
        private int limit;

        /**
         * Values are copied out of the builder, so later Builder calls leave an already built
         * Params unchanged, and one Builder can build several Params.
         */
        private Params(Builder builder) {
            this.includeJobType = builder.includeJobType;
            this.includeCompanyType = builder.includeCompanyType;
            this.includePartTimeType = builder.includePartTimeType;
            this.jobSearchOrderBy = builder.jobSearchOrderBy;
            this.limit = builder.limit;
        }

        /**
         * Include flags start false and can only be switched on. For example,
         * includeSearchJob().includeSearchCompany().build() gives includeJobType and
         * includeCompanyType true and includePartTimeType false.
         */
        public static final class Builder {
            private boolean includeJobType = false;
            private boolean includeCompanyType = false;
            private boolean includePartTimeType = false;
            private JobInfoRepository.JobSearchOrderBy jobSearchOrderBy;
            private int limit = 0;


            public Builder includeSearchJob() {
                this.includeJobType = true;
                return this;
            }
            public Builder includeSearchCompany() {
                this.includeCompanyType = true;
                return this;
            }
            public Builder includeSearchPartTime() {
                this.includePartTimeType = true;
                return this;
            }

            public Builder limit(int val) {
                this.limit = val;
                return this;
            }

            /**
             * Passing null has the same effect as never calling this method, and leads to -1 in
             * the request.
             */
            public Builder jobOrderBy(JobInfoRepository.JobSearchOrderBy jobSearchOrderBy) {
                this.jobSearchOrderBy = jobSearchOrderBy;
                return this;
            }

            public Params build() {
                return new Params(this);
            }
        }
    }
}
