/*
 * Sets the presenter and the search state on an existing SearchResultFragment by pulling one value
 * from each of two Dagger providers and writing it straight into the fragment's fields. The
 * injector keeps only the two providers; injectMembers asks each of them for a value on every call
 * and passes it to a static setter. The setters can also be called on their own with values that
 * did not come from a provider.
 */
package com.m104.presentation.feature.search.result;

import com.m104.presentation.feature.search.SearchState;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
    private final Provider<SearchResultPresenter> mPresenterProvider;

    private final Provider<SearchState> mSearchStateProvider;

    public SearchResultFragment_MembersInjector(Provider<SearchResultPresenter> mPresenterProvider,
            Provider<SearchState> mSearchStateProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mSearchStateProvider = mSearchStateProvider;
    }

    public static MembersInjector<SearchResultFragment> create(
            Provider<SearchResultPresenter> mPresenterProvider,
            Provider<SearchState> mSearchStateProvider) {
        return new SearchResultFragment_MembersInjector(mPresenterProvider, mSearchStateProvider);
    }

    /**
     * The javax.inject overload wraps each provider with Providers.asDaggerProvider, so both
     * create paths build the injector from the same Dagger Provider fields.
     */
    public static MembersInjector<SearchResultFragment> create(
            javax.inject.Provider<SearchResultPresenter> mPresenterProvider,
            javax.inject.Provider<SearchState> mSearchStateProvider) {
        return new SearchResultFragment_MembersInjector(
                Providers.asDaggerProvider(mPresenterProvider), Providers.asDaggerProvider(mSearchStateProvider));
    }

    @Override
    public void injectMembers(SearchResultFragment instance) {
        // The presenter is fetched and assigned before the search state, and each get() runs again
        // on every injectMembers call. If a provider throws, the fields assigned before it stay
        // set.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMSearchState(instance, mSearchStateProvider.get());
    }

    public static void injectMPresenter(SearchResultFragment instance,
            SearchResultPresenter mPresenter) {
        // Plain field assignment, so mPresenter and mSearchState on the fragment must not be
        // private for this class to compile.
        instance.mPresenter = mPresenter;
    }

    public static void injectMSearchState(SearchResultFragment instance,
            SearchState mSearchState) {
        instance.mSearchState = mSearchState;
    }
}
