/*
 * Builds SearchResultPresenter objects from seventeen collaborators, each held behind its own
 * provider. get() resolves every provider in the presenter's constructor order and hands the
 * results to newInstance, which calls that constructor. The two create overloads lead to the same
 * constructor: one takes Dagger providers as they are, and the other wraps javax.inject providers
 * first. The only state is the set of final provider fields, so every get() produces a new
 * presenter and queries all providers again.
 */
package com.m104.presentation.feature.search.result;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany.AddAndTraceIndustry;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany.Remove;
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList;
import com.m104.presentation.domain.function.job.interactor.SearchJobs;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.search.SearchJobSource;
import com.m104.presentation.feature.search.SearchState;
import com.m104.presentation.feature.search.mapper.SearchResultJobModelMapper;
import com.m104.presentation.feature.search.navigate.SearchNavigator;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
    /**
     * Every provider field is final and set once in the constructor. The field order matches the
     * parameter order of SearchResultPresenter's constructor, which get() and newInstance depend
     * on.
     */
    private final Provider<SearchJobs> mSearchJobsUseCaseProvider;

    private final Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider;

    private final Provider<SaveJobUseCase> mSaveJobUseCaseProvider;

    private final Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider;

    /**
     * The field name speaks of an org filter list, but the type it supplies is
     * GetExcludeCompanyList. Trace it by its type.
     */
    private final Provider<GetExcludeCompanyList> mGetOrgFilterListUseCaseProvider;

    /**
     * AddAndTraceIndustry and Remove are nested types of ExcludeCompany, as the imports show, so
     * the short names here refer to those nested types.
     */
    private final Provider<AddAndTraceIndustry> mAddFilterOrgUseCaseProvider;

    private final Provider<Remove> mRemoveFilterOrgUseCaseProvider;

    private final Provider<SearchResultJobModelMapper> mJobSearchDataMapperProvider;

    private final Provider<SearchState> mSearchStateProvider;

    private final Provider<SearchJobSource> mSearchJobSourceProvider;

    /**
     * Supplies an Activity that goes straight to the presenter. Each get() call passes whatever
     * Activity this provider returns at that moment.
     */
    private final Provider<Activity> activityProvider;

    private final Provider<SearchNavigator> mSearchNavigatorProvider;

    private final Provider<AdJobHelper> mAdJobHelperProvider;

    private final Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider;

    private final Provider<KnockUrls> mKnockUrlsProvider;

    private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

    private final Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider;

    /**
     * No null checks are made here. A null provider only fails later, with a NullPointerException
     * when get() calls it.
     */
    public SearchResultPresenter_Factory(Provider<SearchJobs> mSearchJobsUseCaseProvider,
            Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider,
            Provider<SaveJobUseCase> mSaveJobUseCaseProvider, Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider,
            Provider<GetExcludeCompanyList> mGetOrgFilterListUseCaseProvider,
            Provider<AddAndTraceIndustry> mAddFilterOrgUseCaseProvider,
            Provider<Remove> mRemoveFilterOrgUseCaseProvider,
            Provider<SearchResultJobModelMapper> mJobSearchDataMapperProvider,
            Provider<SearchState> mSearchStateProvider, Provider<SearchJobSource> mSearchJobSourceProvider,
            Provider<Activity> activityProvider, Provider<SearchNavigator> mSearchNavigatorProvider,
            Provider<AdJobHelper> mAdJobHelperProvider,
            Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider,
            Provider<KnockUrls> mKnockUrlsProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
            Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider) {
        this.mSearchJobsUseCaseProvider = mSearchJobsUseCaseProvider;
        this.mCategoryUseCaseProvider = mCategoryUseCaseProvider;
        this.mSaveJobUseCaseProvider = mSaveJobUseCaseProvider;
        this.mUnSaveJobUseCaseProvider = mUnSaveJobUseCaseProvider;
        this.mGetOrgFilterListUseCaseProvider = mGetOrgFilterListUseCaseProvider;
        this.mAddFilterOrgUseCaseProvider = mAddFilterOrgUseCaseProvider;
        this.mRemoveFilterOrgUseCaseProvider = mRemoveFilterOrgUseCaseProvider;
        this.mJobSearchDataMapperProvider = mJobSearchDataMapperProvider;
        this.mSearchStateProvider = mSearchStateProvider;
        this.mSearchJobSourceProvider = mSearchJobSourceProvider;
        this.activityProvider = activityProvider;
        this.mSearchNavigatorProvider = mSearchNavigatorProvider;
        this.mAdJobHelperProvider = mAdJobHelperProvider;
        this.mGetFirebaseJobInfoActionProvider = mGetFirebaseJobInfoActionProvider;
        this.mKnockUrlsProvider = mKnockUrlsProvider;
        this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
        this.trackDislikeListUseCaseProvider = trackDislikeListUseCaseProvider;
    }

    @Override
    public SearchResultPresenter get() {
        // Each provider's get() runs exactly once per presenter, from left to right in parameter
        // order. If any lookup throws, construction stops before the SearchResultPresenter
        // constructor runs, and values already fetched are dropped. Moving a provider in this list
        // without the matching parameter in newInstance would pass the wrong argument position.
        return newInstance(mSearchJobsUseCaseProvider.get(), mCategoryUseCaseProvider.get(), mSaveJobUseCaseProvider.get(), mUnSaveJobUseCaseProvider.get(), mGetOrgFilterListUseCaseProvider.get(), mAddFilterOrgUseCaseProvider.get(), mRemoveFilterOrgUseCaseProvider.get(), mJobSearchDataMapperProvider.get(), mSearchStateProvider.get(), mSearchJobSourceProvider.get(), activityProvider.get(), mSearchNavigatorProvider.get(), mAdJobHelperProvider.get(), mGetFirebaseJobInfoActionProvider.get(), mKnockUrlsProvider.get(), mFirebaseAnalyticsProvider.get(), trackDislikeListUseCaseProvider.get());
    }

    /**
     * Takes javax.inject providers and converts each one with Providers.asDaggerProvider, so the
     * fields always hold Dagger Provider instances whichever overload was used.
     */
    public static SearchResultPresenter_Factory create(
            javax.inject.Provider<SearchJobs> mSearchJobsUseCaseProvider,
            javax.inject.Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider,
            javax.inject.Provider<SaveJobUseCase> mSaveJobUseCaseProvider,
            javax.inject.Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider,
            javax.inject.Provider<GetExcludeCompanyList> mGetOrgFilterListUseCaseProvider,
            javax.inject.Provider<AddAndTraceIndustry> mAddFilterOrgUseCaseProvider,
            javax.inject.Provider<Remove> mRemoveFilterOrgUseCaseProvider,
            javax.inject.Provider<SearchResultJobModelMapper> mJobSearchDataMapperProvider,
            javax.inject.Provider<SearchState> mSearchStateProvider,
            javax.inject.Provider<SearchJobSource> mSearchJobSourceProvider,
            javax.inject.Provider<Activity> activityProvider,
            javax.inject.Provider<SearchNavigator> mSearchNavigatorProvider,
            javax.inject.Provider<AdJobHelper> mAdJobHelperProvider,
            javax.inject.Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider,
            javax.inject.Provider<KnockUrls> mKnockUrlsProvider,
            javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
            javax.inject.Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider) {
        // The wrapped providers are passed in the same order as the constructor's parameters.
        // Getting this order wrong would pair a provider with the wrong field.
        return new SearchResultPresenter_Factory(Providers.asDaggerProvider(mSearchJobsUseCaseProvider), Providers.asDaggerProvider(mCategoryUseCaseProvider), Providers.asDaggerProvider(mSaveJobUseCaseProvider), Providers.asDaggerProvider(mUnSaveJobUseCaseProvider), Providers.asDaggerProvider(mGetOrgFilterListUseCaseProvider), Providers.asDaggerProvider(mAddFilterOrgUseCaseProvider), Providers.asDaggerProvider(mRemoveFilterOrgUseCaseProvider), Providers.asDaggerProvider(mJobSearchDataMapperProvider), Providers.asDaggerProvider(mSearchStateProvider), Providers.asDaggerProvider(mSearchJobSourceProvider), Providers.asDaggerProvider(activityProvider), Providers.asDaggerProvider(mSearchNavigatorProvider), Providers.asDaggerProvider(mAdJobHelperProvider), Providers.asDaggerProvider(mGetFirebaseJobInfoActionProvider), Providers.asDaggerProvider(mKnockUrlsProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(trackDislikeListUseCaseProvider));
    }

    /**
     * This overload takes providers that are already Dagger providers and passes them through
     * without wrapping.
     */
    public static SearchResultPresenter_Factory create(Provider<SearchJobs> mSearchJobsUseCaseProvider,
            Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider,
            Provider<SaveJobUseCase> mSaveJobUseCaseProvider, Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider,
            Provider<GetExcludeCompanyList> mGetOrgFilterListUseCaseProvider,
            Provider<AddAndTraceIndustry> mAddFilterOrgUseCaseProvider,
            Provider<Remove> mRemoveFilterOrgUseCaseProvider,
            Provider<SearchResultJobModelMapper> mJobSearchDataMapperProvider,
            Provider<SearchState> mSearchStateProvider, Provider<SearchJobSource> mSearchJobSourceProvider,
            Provider<Activity> activityProvider, Provider<SearchNavigator> mSearchNavigatorProvider,
            Provider<AdJobHelper> mAdJobHelperProvider,
            Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider,
            Provider<KnockUrls> mKnockUrlsProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
            Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider) {
        return new SearchResultPresenter_Factory(mSearchJobsUseCaseProvider, mCategoryUseCaseProvider, mSaveJobUseCaseProvider, mUnSaveJobUseCaseProvider, mGetOrgFilterListUseCaseProvider, mAddFilterOrgUseCaseProvider, mRemoveFilterOrgUseCaseProvider, mJobSearchDataMapperProvider, mSearchStateProvider, mSearchJobSourceProvider, activityProvider, mSearchNavigatorProvider, mAdJobHelperProvider, mGetFirebaseJobInfoActionProvider, mKnockUrlsProvider, mFirebaseAnalyticsProvider, trackDislikeListUseCaseProvider);
    }

    /**
     * Builds a presenter directly from resolved objects with no providers involved. get() uses it,
     * and other code can call it with its own instances.
     */
    public static SearchResultPresenter newInstance(SearchJobs mSearchJobsUseCase,
            GetSearchFilterOptionsByKey mCategoryUseCase, SaveJobUseCase mSaveJobUseCase,
            UnsaveJobUseCase mUnSaveJobUseCase, GetExcludeCompanyList mGetOrgFilterListUseCase,
            AddAndTraceIndustry mAddFilterOrgUseCase, Remove mRemoveFilterOrgUseCase,
            SearchResultJobModelMapper mJobSearchDataMapper, SearchState mSearchState,
            SearchJobSource mSearchJobSource, Activity activity, SearchNavigator mSearchNavigator,
            AdJobHelper mAdJobHelper, GetFirebaseJobInfoAction mGetFirebaseJobInfoAction, KnockUrls mKnockUrls,
            FirebaseAnalytics mFirebaseAnalytics, TrackDislikeListUseCase trackDislikeListUseCase) {
        // Arguments are forwarded positionally and unchanged. Adding, removing or reordering a
        // constructor parameter on SearchResultPresenter means updating this call, get() and both
        // create overloads together.
        return new SearchResultPresenter(mSearchJobsUseCase, mCategoryUseCase, mSaveJobUseCase, mUnSaveJobUseCase, mGetOrgFilterListUseCase, mAddFilterOrgUseCase, mRemoveFilterOrgUseCase, mJobSearchDataMapper, mSearchState, mSearchJobSource, activity, mSearchNavigator, mAdJobHelper, mGetFirebaseJobInfoAction, mKnockUrls, mFirebaseAnalytics, trackDislikeListUseCase);
    }
}
