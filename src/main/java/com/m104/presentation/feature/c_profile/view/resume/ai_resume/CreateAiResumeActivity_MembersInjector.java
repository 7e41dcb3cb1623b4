/*
 * Fills the presenter and firebaseAnalytics fields of a CreateAiResumeActivity. injectMembers
 * takes one value from each stored provider and assigns it through the static injectPresenter and
 * injectFirebaseAnalytics helpers, presenter first. Both fields must stay visible in this package
 * for the direct assignments to compile.
 */
package com.m104.presentation.feature.c_profile.view.resume.ai_resume;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateAiResumeActivity_MembersInjector implements MembersInjector<CreateAiResumeActivity> {
  private final Provider<CreateAiResumePresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public CreateAiResumeActivity_MembersInjector(Provider<CreateAiResumePresenter> presenterProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<CreateAiResumeActivity> create(
      Provider<CreateAiResumePresenter> presenterProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CreateAiResumeActivity_MembersInjector(presenterProvider, firebaseAnalyticsProvider);
  }

  public static MembersInjector<CreateAiResumeActivity> create(
      javax.inject.Provider<CreateAiResumePresenter> presenterProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CreateAiResumeActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  @Override
  public void injectMembers(CreateAiResumeActivity instance) {
    // The presenter is fetched and assigned before the analytics instance, so if the analytics
    // provider throws, the presenter field is already set and the analytics field is left
    // untouched.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectPresenter(CreateAiResumeActivity instance,
      CreateAiResumePresenter presenter) {
    // Assigns without a null check, so a null presenter from the provider lands in the field as it
    // is.
    instance.presenter = presenter;
  }

  public static void injectFirebaseAnalytics(CreateAiResumeActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
