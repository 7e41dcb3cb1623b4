/*
 * Builds a use case that loads the list of search filter options of one type from the filter
 * repository. Each Params wraps a FilterRepository.SearchFilterOptionsParams whose type field is
 * set to a fixed int code by one of the named static factories, and the is... predicates test that
 * same field. buildUseCaseObservable hands the wrapped object to getSearchFilterOptionsByType
 * unchanged.
 */
package com.m104.presentation.domain.function.filter.interactor;

import com.m104.presentation.domain.SearchFilter;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetSearchFilterOption extends UseCase<List<SearchFilter>, GetSearchFilterOption.Params> {
    private final FilterRepository repository;

    @Inject
    public GetSearchFilterOption(FilterRepository filterRepository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = filterRepository;
    }

    @Override
    protected Observable<List<SearchFilter>> buildUseCaseObservable(final Params params) {
        // The inner SearchFilterOptionsParams object itself goes to the repository, so any change
        // made through getParams() before execution is seen there.
        return repository.getSearchFilterOptionsByType(params.params);
    }

    public static final class Params {
        private FilterRepository.SearchFilterOptionsParams params;

        /**
         * The constructor is private, so the type code can only come from the named factories
         * below.
         */
        private Params(int type) {
            params = new FilterRepository.SearchFilterOptionsParams();
            params.type = type;
        }

        /**
         * Sets code 99, which none of the predicates below tests for.
         */
        public static Params forAll() {return new Params(99);}
        public static Params forLocation() {
            return new Params(0);
        }
        /**
         * Code 9 falls outside the 0 to 8 range that the predicates check.
         */
        public static Params forMRT(){
            return new Params(9);
        }

        public static Params forJobTitle() {
            return new Params(1);
        }

        public static Params forIndustry() {
            return new Params(2);
        }

        public static Params forMajor() {
            return new Params(3);
        }

        public static Params forSkill() {
            return new Params(4);
        }

        public static Params forCert() {
            return new Params(5);
        }

        public static Params forIndustryArea() {
            return new Params(6);
        }

        public static Params forExpertise() {
            return new Params(7);
        }

        public static Params forCountries() {
            return new Params(8);
        }

        /**
         * Each predicate compares against the code its matching factory sets; for example,
         * forLocation sets 0 and isLocation checks for 0. Params from forMRT (9) or forAll (99)
         * return false from every predicate.
         */
        public boolean isLocation() {
            return params.type == 0;
        }

        public boolean isJobTitle() {
            return params.type == 1;
        }

        public boolean isIndustry() {
            return params.type == 2;
        }

        public boolean isMajor() {
            return params.type == 3;
        }

        public boolean isSkill() {
            return params.type == 4;
        }

        public boolean isCert() {
            return params.type == 5;
        }

        public boolean isIndustryArea() {
            return params.type == 6;
        }

        public boolean isExpertise() {
            return params.type == 7;
        }

        public boolean isCountries() {
            return params.type == 8;
        }

        /**
         * Returns the live inner object, not a copy, so callers can still change its type or other
         * fields after construction.
         */
        public FilterRepository.SearchFilterOptionsParams getParams() {
            return params;
        }
    }
}
