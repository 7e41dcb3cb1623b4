/*
 * Dagger members injector for LaunchActivity: sets its injected fields (mFirebaseAnalytics, mKnockUrls, presenter) from the stored providers.
 */
package com.m104.presentation.feature.launch_screen;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for LaunchActivity with three providers. On each injectMembers call it requests the
 * FirebaseAnalytics instance, the KnockUrls interactor and the LaunchPresenter in that order, and
 * assigns each one to the field of the same name on the activity.
 */
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<KnockUrls> mKnockUrlsProvider;

  private final Provider<LaunchPresenter> presenterProvider;

  /**
   * The three providers are only stored here and are not invoked. Argument order must match the
   * parameter order: analytics, KnockUrls, presenter.
   */
  public LaunchActivity_MembersInjector(Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<KnockUrls> mKnockUrlsProvider, Provider<LaunchPresenter> presenterProvider) {
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mKnockUrlsProvider = mKnockUrlsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<KnockUrls> mKnockUrlsProvider, Provider<LaunchPresenter> presenterProvider) {
    return new LaunchActivity_MembersInjector(mFirebaseAnalyticsProvider, mKnockUrlsProvider, presenterProvider);
  }

  /**
   * javax.inject overload. All three providers are wrapped with Providers.asDaggerProvider, and
   * the resulting injector behaves exactly like the one from the other create.
   */
  public static MembersInjector<LaunchActivity> create(javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, javax.inject.Provider<KnockUrls> mKnockUrlsProvider, javax.inject.Provider<LaunchPresenter> presenterProvider) {
    return new LaunchActivity_MembersInjector(Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(mKnockUrlsProvider), Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // Fields are set in this fixed sequence: analytics, then KnockUrls, then presenter. Every call
    // asks each provider again.
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMKnockUrls(instance, mKnockUrlsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static setters like this one and the two below only assign their argument. They let a caller
   * inject a single field without the other two.
   */
  public static void injectMFirebaseAnalytics(LaunchActivity instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectMKnockUrls(LaunchActivity instance, KnockUrls mKnockUrls) {
    instance.mKnockUrls = mKnockUrls;
  }

  public static void injectPresenter(LaunchActivity instance, LaunchPresenter presenter) {
    instance.presenter = presenter;
  }
}
