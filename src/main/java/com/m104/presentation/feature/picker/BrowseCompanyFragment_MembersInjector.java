/*
 * Sets the FirebaseAnalytics field of a BrowseCompanyFragment from a provider held by this Dagger
 * MembersInjector. Either create overload builds the injector, and injectMembers then pulls one
 * value and hands it to the static setter, which code can also call directly.
 */
package com.m104.presentation.feature.picker;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrowseCompanyFragment_MembersInjector implements MembersInjector<BrowseCompanyFragment> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BrowseCompanyFragment_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<BrowseCompanyFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BrowseCompanyFragment_MembersInjector(firebaseAnalyticsProvider);
  }

  public static MembersInjector<BrowseCompanyFragment> create(
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Wraps the javax.inject provider as Dagger's own Provider type, so both create overloads end
    // in the same constructor.
    return new BrowseCompanyFragment_MembersInjector(Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  @Override
  public void injectMembers(BrowseCompanyFragment instance) {
    // get() is called on every injection, so whether two fragments share one analytics object
    // depends on how the provider is bound.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectFirebaseAnalytics(BrowseCompanyFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
