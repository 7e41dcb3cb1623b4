/*
 * Dagger factory for MyProfilePresenter: builds it from 6 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.my_profile;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardMarqueeList;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per constructor argument of MyProfilePresenter and turns them into a
 * presenter only when get() is called.
 */
public final class MyProfilePresenter_Factory implements Factory<MyProfilePresenter> {
  /**
   * Stores providers rather than values, so each get() asks every provider again instead of
   * reusing objects from an earlier call.
   */
  private final Provider<AdJobHelper> mAdJobHelperProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<GetNewsBoardMarqueeList> getNewsBoardMarqueeListProvider;

  private final Provider<GetResumeOverview> mGetResumeOverviewUseCaseProvider;

  private final Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  /**
   * Only stores the six providers. No dependency is resolved here, so building the factory costs
   * nothing beyond the assignments.
   */
  public MyProfilePresenter_Factory(Provider<AdJobHelper> mAdJobHelperProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<GetNewsBoardMarqueeList> getNewsBoardMarqueeListProvider,
      Provider<GetResumeOverview> mGetResumeOverviewUseCaseProvider,
      Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    this.mAdJobHelperProvider = mAdJobHelperProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.getNewsBoardMarqueeListProvider = getNewsBoardMarqueeListProvider;
    this.mGetResumeOverviewUseCaseProvider = mGetResumeOverviewUseCaseProvider;
    this.getUrlWithLoginDataProvider = getUrlWithLoginDataProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
  }

  /**
   * Each call to get() builds a new MyProfilePresenter through newInstance. Whether the
   * dependencies are shared between presenters depends only on what the providers return.
   */
  @Override
  public MyProfilePresenter get() {
    // Calls get() on the six providers from left to right in constructor order, so the AdJobHelper
    // is obtained before FirebaseAnalytics. A provider that throws stops the build before the
    // presenter is constructed.
    return newInstance(mAdJobHelperProvider.get(), mFirebaseAnalyticsProvider.get(), getNewsBoardMarqueeListProvider.get(), mGetResumeOverviewUseCaseProvider.get(), getUrlWithLoginDataProvider.get(), envDataStoreFactoryProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each with Providers.asDaggerProvider, so
   * the factory always holds dagger.internal.Provider fields.
   */
  public static MyProfilePresenter_Factory create(javax.inject.Provider<AdJobHelper> mAdJobHelperProvider,
      javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      javax.inject.Provider<GetNewsBoardMarqueeList> getNewsBoardMarqueeListProvider,
      javax.inject.Provider<GetResumeOverview> mGetResumeOverviewUseCaseProvider,
      javax.inject.Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    return new MyProfilePresenter_Factory(Providers.asDaggerProvider(mAdJobHelperProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(getNewsBoardMarqueeListProvider), Providers.asDaggerProvider(mGetResumeOverviewUseCaseProvider), Providers.asDaggerProvider(getUrlWithLoginDataProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider));
  }

  /**
   * This overload takes providers that are already dagger.internal.Provider and passes them
   * through unchanged.
   */
  public static MyProfilePresenter_Factory create(Provider<AdJobHelper> mAdJobHelperProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<GetNewsBoardMarqueeList> getNewsBoardMarqueeListProvider,
      Provider<GetResumeOverview> mGetResumeOverviewUseCaseProvider,
      Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    return new MyProfilePresenter_Factory(mAdJobHelperProvider, mFirebaseAnalyticsProvider, getNewsBoardMarqueeListProvider, mGetResumeOverviewUseCaseProvider, getUrlWithLoginDataProvider, envDataStoreFactoryProvider);
  }

  /**
   * This is the single place that calls the MyProfilePresenter constructor; get() uses it, and so
   * can callers with ready instances. All six parameter types differ, so a change to the
   * constructor's argument order shows up here as a compile error.
   */
  public static MyProfilePresenter newInstance(AdJobHelper mAdJobHelper, FirebaseAnalytics mFirebaseAnalytics, GetNewsBoardMarqueeList getNewsBoardMarqueeList, GetResumeOverview mGetResumeOverviewUseCase, GetUrlWithLoginData getUrlWithLoginData, EnvDataStoreFactory envDataStoreFactory) {
    return new MyProfilePresenter(mAdJobHelper, mFirebaseAnalytics, getNewsBoardMarqueeList, mGetResumeOverviewUseCase, getUrlWithLoginData, envDataStoreFactory);
  }
}
