/*
 * Builds NotificationPresenter objects from four providers: KnockUrls, AdJobHelper, the
 * GetMatchBannerAdList use case and FirebaseAnalytics. get reads each provider once per call and
 * passes the values in field order to newInstance, which forwards them straight to the presenter
 * constructor. The create overloads let a caller supply either javax.inject or dagger providers,
 * and the javax.inject ones are wrapped first.
 */
package com.m104.presentation.feature.notification;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.ad.interactor.GetMatchBannerAdList;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<KnockUrls> knockUrlsProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<GetMatchBannerAdList> getMatchBannerAdListUseCaseProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public NotificationPresenter_Factory(
      Provider<KnockUrls> knockUrlsProvider,
      Provider<AdJobHelper> adJobHelperProvider,
      Provider<GetMatchBannerAdList> getMatchBannerAdListUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.knockUrlsProvider = knockUrlsProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.getMatchBannerAdListUseCaseProvider = getMatchBannerAdListUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public NotificationPresenter get() {
    // A fresh presenter comes back on every call because this factory keeps no instance. Whether
    // the dependencies inside it are shared depends on how each provider was bound.
    return newInstance(
        knockUrlsProvider.get(),
        adJobHelperProvider.get(),
        getMatchBannerAdListUseCaseProvider.get(),
        firebaseAnalyticsProvider.get());
  }

  /**
   * Adapts the four javax.inject providers with Providers.asDaggerProvider, so the stored fields
   * always hold dagger Provider values.
   */
  public static NotificationPresenter_Factory create(
      javax.inject.Provider<KnockUrls> knockUrlsProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider,
      javax.inject.Provider<GetMatchBannerAdList> getMatchBannerAdListUseCaseProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new NotificationPresenter_Factory(
        Providers.asDaggerProvider(knockUrlsProvider),
        Providers.asDaggerProvider(adJobHelperProvider),
        Providers.asDaggerProvider(getMatchBannerAdListUseCaseProvider),
        Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  public static NotificationPresenter_Factory create(
      Provider<KnockUrls> knockUrlsProvider,
      Provider<AdJobHelper> adJobHelperProvider,
      Provider<GetMatchBannerAdList> getMatchBannerAdListUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new NotificationPresenter_Factory(
        knockUrlsProvider,
        adJobHelperProvider,
        getMatchBannerAdListUseCaseProvider,
        firebaseAnalyticsProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. getMatchBannerAdListUseCase goes
   * third, matching the presenter constructor, and because all four types differ, an argument
   * passed in the wrong position fails to compile.
   */
  public static NotificationPresenter newInstance(
      KnockUrls knockUrls,
      AdJobHelper adJobHelper,
      GetMatchBannerAdList getMatchBannerAdListUseCase,
      FirebaseAnalytics firebaseAnalytics) {
    return new NotificationPresenter(knockUrls, adJobHelper, getMatchBannerAdListUseCase, firebaseAnalytics);
  }
}
