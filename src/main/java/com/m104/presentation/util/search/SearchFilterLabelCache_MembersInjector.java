/*
 * Sets the two interactor fields of an existing SearchFilterLabelCache. The providers are stored
 * at construction, and one instance is drawn from each every time injectMembers runs. The static
 * create overloads accept either Dagger providers or javax.inject providers, and adapt the latter
 * before building the injector. The static inject methods write the fields directly, so those
 * fields must stay visible to this package. Injection always happens in a fixed order: the
 * filter-option interactor first, then the certificate interactor.
 */
package com.m104.presentation.util.search;

import com.m104.presentation.domain.function.filter.interactor.GetCertForLang;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOption;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchFilterLabelCache_MembersInjector implements MembersInjector<SearchFilterLabelCache> {
    private final Provider<GetSearchFilterOption> mGetSearchFilterOptionProvider;

    private final Provider<GetCertForLang> mGetCertForLangProvider;

    public SearchFilterLabelCache_MembersInjector(Provider<GetSearchFilterOption> getSearchFilterOptionProvider, Provider<GetCertForLang> getCertForLangProvider) {
        mGetSearchFilterOptionProvider = getSearchFilterOptionProvider;
        mGetCertForLangProvider = getCertForLangProvider;
    }

    @Override
    public void injectMembers(SearchFilterLabelCache instance) {
        // Calls get on each provider at injection time rather than caching the result, so the
        // binding's scope decides whether instances are shared across caches.
        injectMGetSearchFilterOption(instance, mGetSearchFilterOptionProvider.get());
        injectMGetCertForLang(instance, mGetCertForLangProvider.get());
    }

    public static MembersInjector<SearchFilterLabelCache> create(Provider<GetSearchFilterOption> getSearchFilterOptionProvider, Provider<GetCertForLang> getCertForLangProvider) {
        return new SearchFilterLabelCache_MembersInjector(getSearchFilterOptionProvider, getCertForLangProvider);
    }

    /**
     * Overload for javax.inject providers; Providers.asDaggerProvider wraps each one so the same
     * constructor can be used.
     */
    public static MembersInjector<SearchFilterLabelCache> create(javax.inject.Provider<GetSearchFilterOption> getSearchFilterOptionProvider, javax.inject.Provider<GetCertForLang> getCertForLangProvider) {
        return new SearchFilterLabelCache_MembersInjector(Providers.asDaggerProvider(getSearchFilterOptionProvider),
                Providers.asDaggerProvider(getCertForLangProvider));
    }

    public static void injectMGetSearchFilterOption(SearchFilterLabelCache instance, GetSearchFilterOption getSearchFilterOption) {
        instance.mGetSearchFilterOption = getSearchFilterOption;
    }

    public static void injectMGetCertForLang(SearchFilterLabelCache instance, GetCertForLang getCertForLang) {
        instance.mGetCertForLang = getCertForLang;
    }
}
