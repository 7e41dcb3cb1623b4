/*
 * Creates CompanyPostListPresenter instances from five providers: the post list use case, the
 * browse-history use case, the URL-with-user-data use case, the tracking use case and
 * FirebaseAnalytics. get draws one value from each provider and passes them to newInstance, which
 * calls the presenter constructor. The two create overloads build the same factory and differ only
 * in the provider type they take. The factory keeps no state besides these providers, which are
 * fixed at construction.
 */
package com.m104.presentation.feature.company_post.list;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.company.interactor.AddCompanyPostBrowseHistory;
import com.m104.presentation.domain.function.my_saved.interactor.GetCompanyPostList;
import com.m104.presentation.domain.function.user.interactor.TrackCompanyPost;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithUserData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CompanyPostListPresenter_Factory implements Factory<CompanyPostListPresenter> {
  private final Provider<GetCompanyPostList> getCompanyPostListUseCaseProvider;

  private final Provider<AddCompanyPostBrowseHistory> addCompanyPostBrowseHistoryUseCaseProvider;

  private final Provider<GetUrlWithUserData> getUrlWithUserDataProvider;

  private final Provider<TrackCompanyPost> trackCompanyPostUseCaseProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public CompanyPostListPresenter_Factory(
      Provider<GetCompanyPostList> getCompanyPostListUseCaseProvider,
      Provider<AddCompanyPostBrowseHistory> addCompanyPostBrowseHistoryUseCaseProvider,
      Provider<GetUrlWithUserData> getUrlWithUserDataProvider,
      Provider<TrackCompanyPost> trackCompanyPostUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Only the providers are stored; no dependency is fetched until get runs, so each one is
    // obtained fresh every time a presenter is requested.
    this.getCompanyPostListUseCaseProvider = getCompanyPostListUseCaseProvider;
    this.addCompanyPostBrowseHistoryUseCaseProvider = addCompanyPostBrowseHistoryUseCaseProvider;
    this.getUrlWithUserDataProvider = getUrlWithUserDataProvider;
    this.trackCompanyPostUseCaseProvider = trackCompanyPostUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public CompanyPostListPresenter get() {
    // Draws a value from each provider on every call, in constructor order, and returns a new
    // presenter each time; if any provider throws, no presenter is made and the exception reaches
    // the caller.
    return newInstance(getCompanyPostListUseCaseProvider.get(), addCompanyPostBrowseHistoryUseCaseProvider.get(), getUrlWithUserDataProvider.get(), trackCompanyPostUseCaseProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static CompanyPostListPresenter_Factory create(
      javax.inject.Provider<GetCompanyPostList> getCompanyPostListUseCaseProvider,
      javax.inject.Provider<AddCompanyPostBrowseHistory> addCompanyPostBrowseHistoryUseCaseProvider,
      javax.inject.Provider<GetUrlWithUserData> getUrlWithUserDataProvider,
      javax.inject.Provider<TrackCompanyPost> trackCompanyPostUseCaseProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider, and the
    // argument order matches the dagger-typed overload below, so either overload produces an
    // identical factory.
    return new CompanyPostListPresenter_Factory(Providers.asDaggerProvider(getCompanyPostListUseCaseProvider), Providers.asDaggerProvider(addCompanyPostBrowseHistoryUseCaseProvider), Providers.asDaggerProvider(getUrlWithUserDataProvider), Providers.asDaggerProvider(trackCompanyPostUseCaseProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  public static CompanyPostListPresenter_Factory create(
      Provider<GetCompanyPostList> getCompanyPostListUseCaseProvider,
      Provider<AddCompanyPostBrowseHistory> addCompanyPostBrowseHistoryUseCaseProvider,
      Provider<GetUrlWithUserData> getUrlWithUserDataProvider,
      Provider<TrackCompanyPost> trackCompanyPostUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CompanyPostListPresenter_Factory(getCompanyPostListUseCaseProvider, addCompanyPostBrowseHistoryUseCaseProvider, getUrlWithUserDataProvider, trackCompanyPostUseCaseProvider, firebaseAnalyticsProvider);
  }

  /**
   * Builds a presenter from ready dependencies without touching any provider; get delegates here,
   * so a change to the constructor needs matching only in this one call.
   */
  public static CompanyPostListPresenter newInstance(GetCompanyPostList getCompanyPostListUseCase,
      AddCompanyPostBrowseHistory addCompanyPostBrowseHistoryUseCase,
      GetUrlWithUserData getUrlWithUserData, TrackCompanyPost trackCompanyPostUseCase,
      FirebaseAnalytics firebaseAnalytics) {
    return new CompanyPostListPresenter(getCompanyPostListUseCase, addCompanyPostBrowseHistoryUseCase, getUrlWithUserData, trackCompanyPostUseCase, firebaseAnalytics);
  }
}
