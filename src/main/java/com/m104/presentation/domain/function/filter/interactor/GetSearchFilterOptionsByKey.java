/*
 * Builds a use case that fetches search filter options for a list of string keys from the filter
 * repository. Params copies the caller's list when forKeys is called, and buildUseCaseObservable
 * turns that copy into an array for getSearchFilterOptionsByKey.
 */
package com.m104.presentation.domain.function.filter.interactor;

import com.m104.presentation.domain.SearchFilter;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetSearchFilterOptionsByKey extends UseCase<List<SearchFilter>, GetSearchFilterOptionsByKey.Params> {
    private final FilterRepository repository;

    @Inject
    public GetSearchFilterOptionsByKey(FilterRepository filterRepository,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = filterRepository;
    }

    @Override
    protected Observable<List<SearchFilter>> buildUseCaseObservable(final Params params) {
        // The array is sized to the list so toArray fills it in place, and an empty key list gives
        // a zero-length array.
        String[] keys = new String[params.keys.size()];
        return repository.getSearchFilterOptionsByKey(params.keys.toArray(keys));
    }

    public static final class Params {
        private List<String> keys;

        private Params(List<String> params) {
            // Copying means later changes to the caller's list do not reach this request, and a
            // null list makes the ArrayList constructor throw here instead of failing at
            // execution.
            keys = new ArrayList<>(params);
        }

        public static Params forKeys(List<String> keys) {
            return new Params(keys);
        }
    }
}
