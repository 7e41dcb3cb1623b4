/*
 * Sets the presenter and analytics fields of a NewsBoardActivity from two providers held since
 * construction. A caller builds the injector through either create overload, then calls
 * injectMembers with an activity. Each field is filled by its own static setter, which other code
 * can also call directly to set one field alone.
 */
package com.m104.presentation.feature.newsboard;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NewsBoardActivity_MembersInjector implements MembersInjector<NewsBoardActivity> {
  private final Provider<NewsBoardPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public NewsBoardActivity_MembersInjector(Provider<NewsBoardPresenter> presenterProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<NewsBoardActivity> create(
      Provider<NewsBoardPresenter> presenterProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new NewsBoardActivity_MembersInjector(presenterProvider, firebaseAnalyticsProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each to the dagger Provider type the constructor
   * takes, so both kinds of caller end up with the same injector.
   */
  public static MembersInjector<NewsBoardActivity> create(
      javax.inject.Provider<NewsBoardPresenter> presenterProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new NewsBoardActivity_MembersInjector(
        Providers.asDaggerProvider(presenterProvider),
        Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  @Override
  public void injectMembers(NewsBoardActivity instance) {
    // Each call asks the providers again, so whether activities share a presenter depends on how
    // that provider was bound.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectPresenter(NewsBoardActivity instance, NewsBoardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFirebaseAnalytics(
      NewsBoardActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
