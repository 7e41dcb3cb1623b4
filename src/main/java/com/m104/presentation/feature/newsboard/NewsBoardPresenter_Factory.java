/*
 * Builds NewsBoardPresenter objects from three providers: a GetNewsBoardList use case, an
 * AdJobHelper and FirebaseAnalytics. get pulls one value from each provider and hands them to
 * newInstance, which calls the presenter constructor in the same fixed order. The two create
 * overloads differ only in the provider type they accept.
 */
package com.m104.presentation.feature.newsboard;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardList;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NewsBoardPresenter_Factory implements Factory<NewsBoardPresenter> {
  private final Provider<GetNewsBoardList> getNewsBoardListProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public NewsBoardPresenter_Factory(
      Provider<GetNewsBoardList> getNewsBoardListProvider,
      Provider<AdJobHelper> adJobHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.getNewsBoardListProvider = getNewsBoardListProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public NewsBoardPresenter get() {
    // Nothing is cached here, so each get builds a new presenter and asks every provider once
    // more.
    return newInstance(
        getNewsBoardListProvider.get(), adJobHelperProvider.get(), firebaseAnalyticsProvider.get());
  }

  /**
   * Wraps each javax.inject provider as a dagger Provider before storing it.
   */
  public static NewsBoardPresenter_Factory create(
      javax.inject.Provider<GetNewsBoardList> getNewsBoardListProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new NewsBoardPresenter_Factory(
        Providers.asDaggerProvider(getNewsBoardListProvider),
        Providers.asDaggerProvider(adJobHelperProvider),
        Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  public static NewsBoardPresenter_Factory create(
      Provider<GetNewsBoardList> getNewsBoardListProvider,
      Provider<AdJobHelper> adJobHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new NewsBoardPresenter_Factory(
        getNewsBoardListProvider, adJobHelperProvider, firebaseAnalyticsProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without any provider.
   * The argument order must match the presenter constructor.
   */
  public static NewsBoardPresenter newInstance(
      GetNewsBoardList getNewsBoardList,
      AdJobHelper adJobHelper,
      FirebaseAnalytics firebaseAnalytics) {
    return new NewsBoardPresenter(getNewsBoardList, adJobHelper, firebaseAnalytics);
  }
}
