/*
 * Dagger members injector for MyFollowedActivity: sets its injected fields (firebaseAnalytics, presenter) from the stored providers.
 */
package com.m104.presentation.feature.my_followed;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for MyFollowedActivity holding providers for FirebaseAnalytics and MyFollowedPresenter.
 * Each injectMembers call fetches one value from each provider and assigns it to the activity's
 * firebaseAnalytics and presenter fields.
 */
public final class MyFollowedActivity_MembersInjector implements MembersInjector<MyFollowedActivity> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<MyFollowedPresenter> presenterProvider;

  /**
   * Both providers are stored as given. The order of the constructor arguments is analytics first,
   * presenter second.
   */
  public MyFollowedActivity_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<MyFollowedPresenter> presenterProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFollowedActivity> create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<MyFollowedPresenter> presenterProvider) {
    return new MyFollowedActivity_MembersInjector(firebaseAnalyticsProvider, presenterProvider);
  }

  /**
   * Overload for javax.inject providers. Both providers are adapted with
   * Providers.asDaggerProvider, and the resulting injector is the same kind.
   */
  public static MembersInjector<MyFollowedActivity> create(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider, javax.inject.Provider<MyFollowedPresenter> presenterProvider) {
    return new MyFollowedActivity_MembersInjector(Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(MyFollowedActivity instance) {
    // Analytics is assigned before the presenter. Each injection requests fresh values from both
    // providers.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static setter for firebaseAnalytics. It overwrites any earlier value and leaves the presenter
   * untouched.
   */
  public static void injectFirebaseAnalytics(MyFollowedActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  /**
   * Static setter for presenter. It is callable without an injector instance.
   */
  public static void injectPresenter(MyFollowedActivity instance, MyFollowedPresenter presenter) {
    instance.presenter = presenter;
  }
}
