/*
 * Dagger factory for OrgBrowseUserPresenter: builds it from 9 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.browse_user;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList;
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead;
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem;
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.search.mapper.SearchResultCompanyModelMapper;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The factory holds one provider per constructor argument of OrgBrowseUserPresenter, in the
 * constructor's order. It keeps no presenter, so whether presenters are shared is decided by
 * whoever holds this factory or by the providers, not here.
 */
public final class OrgBrowseUserPresenter_Factory implements Factory<OrgBrowseUserPresenter> {
  /**
   * The nine provider fields mirror the presenter's parameters one to one. All nine types differ,
   * so swapping two arguments in newInstance or get would fail to compile rather than inject the
   * wrong object.
   */
  private final Provider<GetCompanyBrowseUserList> getCompanyBrowseUserListUseCaseProvider;

  private final Provider<RemoveCompanyBrowseUserItem> removeCompanyBrowseUserItemUseCaseProvider;

  private final Provider<MarkCompanyBrowseUserRead> markCompanyBrowseUserReadUseCaseProvider;

  private final Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider;

  private final Provider<GetRecommendCompanyList> getRecommendCompanyListProvider;

  private final Provider<SearchResultCompanyModelMapper> searchResultCompanyModelMapperProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<KnockUrls> knockUrlsProvider;

  /**
   * The providers are only stored here and not called, so no dependency is created until the first
   * get.
   */
  public OrgBrowseUserPresenter_Factory(Provider<GetCompanyBrowseUserList> getCompanyBrowseUserListUseCaseProvider,
      Provider<RemoveCompanyBrowseUserItem> removeCompanyBrowseUserItemUseCaseProvider,
      Provider<MarkCompanyBrowseUserRead> markCompanyBrowseUserReadUseCaseProvider,
      Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider,
      Provider<GetRecommendCompanyList> getRecommendCompanyListProvider,
      Provider<SearchResultCompanyModelMapper> searchResultCompanyModelMapperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AdJobHelper> adJobHelperProvider,
      Provider<KnockUrls> knockUrlsProvider) {
    this.getCompanyBrowseUserListUseCaseProvider = getCompanyBrowseUserListUseCaseProvider;
    this.removeCompanyBrowseUserItemUseCaseProvider = removeCompanyBrowseUserItemUseCaseProvider;
    this.markCompanyBrowseUserReadUseCaseProvider = markCompanyBrowseUserReadUseCaseProvider;
    this.updateFocusCompanyStatusProvider = updateFocusCompanyStatusProvider;
    this.getRecommendCompanyListProvider = getRecommendCompanyListProvider;
    this.searchResultCompanyModelMapperProvider = searchResultCompanyModelMapperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.knockUrlsProvider = knockUrlsProvider;
  }

  @Override
  public OrgBrowseUserPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, each once
    // per call. Any work they do to create a value happens in that order, before the presenter
    // constructor runs, and every call yields a new presenter.
    return newInstance(getCompanyBrowseUserListUseCaseProvider.get(), removeCompanyBrowseUserItemUseCaseProvider.get(), markCompanyBrowseUserReadUseCaseProvider.get(), updateFocusCompanyStatusProvider.get(), getRecommendCompanyListProvider.get(), searchResultCompanyModelMapperProvider.get(), firebaseAnalyticsProvider.get(), adJobHelperProvider.get(), knockUrlsProvider.get());
  }

  /**
   * This overload serves javax.inject providers. Each of the nine is wrapped with
   * Providers.asDaggerProvider, so the stored fields always hold the Dagger provider type.
   */
  public static OrgBrowseUserPresenter_Factory create(javax.inject.Provider<GetCompanyBrowseUserList> getCompanyBrowseUserListUseCaseProvider,
      javax.inject.Provider<RemoveCompanyBrowseUserItem> removeCompanyBrowseUserItemUseCaseProvider,
      javax.inject.Provider<MarkCompanyBrowseUserRead> markCompanyBrowseUserReadUseCaseProvider,
      javax.inject.Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider,
      javax.inject.Provider<GetRecommendCompanyList> getRecommendCompanyListProvider,
      javax.inject.Provider<SearchResultCompanyModelMapper> searchResultCompanyModelMapperProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider,
      javax.inject.Provider<KnockUrls> knockUrlsProvider) {
    return new OrgBrowseUserPresenter_Factory(Providers.asDaggerProvider(getCompanyBrowseUserListUseCaseProvider), Providers.asDaggerProvider(removeCompanyBrowseUserItemUseCaseProvider), Providers.asDaggerProvider(markCompanyBrowseUserReadUseCaseProvider), Providers.asDaggerProvider(updateFocusCompanyStatusProvider), Providers.asDaggerProvider(getRecommendCompanyListProvider), Providers.asDaggerProvider(searchResultCompanyModelMapperProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(knockUrlsProvider));
  }

  /**
   * This overload takes Dagger providers and stores them unchanged. It adds nothing beyond the
   * public constructor except the static factory call style shared with the other overload.
   */
  public static OrgBrowseUserPresenter_Factory create(Provider<GetCompanyBrowseUserList> getCompanyBrowseUserListUseCaseProvider,
      Provider<RemoveCompanyBrowseUserItem> removeCompanyBrowseUserItemUseCaseProvider,
      Provider<MarkCompanyBrowseUserRead> markCompanyBrowseUserReadUseCaseProvider,
      Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider,
      Provider<GetRecommendCompanyList> getRecommendCompanyListProvider,
      Provider<SearchResultCompanyModelMapper> searchResultCompanyModelMapperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AdJobHelper> adJobHelperProvider,
      Provider<KnockUrls> knockUrlsProvider) {
    return new OrgBrowseUserPresenter_Factory(getCompanyBrowseUserListUseCaseProvider, removeCompanyBrowseUserItemUseCaseProvider, markCompanyBrowseUserReadUseCaseProvider, updateFocusCompanyStatusProvider, getRecommendCompanyListProvider, searchResultCompanyModelMapperProvider, firebaseAnalyticsProvider, adJobHelperProvider, knockUrlsProvider);
  }

  /**
   * The presenter is built straight from ready instances in the constructor's order, bypassing all
   * providers. The get method funnels through here, so a change to the presenter's constructor
   * needs only this line and the fields to follow.
   */
  public static OrgBrowseUserPresenter newInstance(GetCompanyBrowseUserList getCompanyBrowseUserListUseCase, RemoveCompanyBrowseUserItem removeCompanyBrowseUserItemUseCase, MarkCompanyBrowseUserRead markCompanyBrowseUserReadUseCase, UpdateFocusCompanyStatus updateFocusCompanyStatus, GetRecommendCompanyList getRecommendCompanyList, SearchResultCompanyModelMapper searchResultCompanyModelMapper, FirebaseAnalytics firebaseAnalytics, AdJobHelper adJobHelper, KnockUrls knockUrls) {
    return new OrgBrowseUserPresenter(getCompanyBrowseUserListUseCase, removeCompanyBrowseUserItemUseCase, markCompanyBrowseUserReadUseCase, updateFocusCompanyStatus, getRecommendCompanyList, searchResultCompanyModelMapper, firebaseAnalytics, adJobHelper, knockUrls);
  }
}
