/*
 * Fills a ResumeClinicBigGiftActivity's knockUrls and adJobHelper fields from two providers.
 * Either create() builds the injector; the javax.inject overload first wraps its providers as
 * Dagger providers. injectMembers() takes one value from each provider per call and writes the
 * fields directly, knockUrls before adJobHelper.
 */
package com.m104.presentation.feature.c_profile.view;

import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeClinicBigGiftActivity_MembersInjector
    implements MembersInjector<ResumeClinicBigGiftActivity> {
  private final Provider<KnockUrls> knockUrlsProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  public ResumeClinicBigGiftActivity_MembersInjector(
      Provider<KnockUrls> knockUrlsProvider, Provider<AdJobHelper> adJobHelperProvider) {
    this.knockUrlsProvider = knockUrlsProvider;
    this.adJobHelperProvider = adJobHelperProvider;
  }

  public static MembersInjector<ResumeClinicBigGiftActivity> create(
      Provider<KnockUrls> knockUrlsProvider, Provider<AdJobHelper> adJobHelperProvider) {
    return new ResumeClinicBigGiftActivity_MembersInjector(knockUrlsProvider, adJobHelperProvider);
  }

  /**
   * Adapts plain javax.inject providers so the constructor, which takes only Dagger Provider
   * types, can accept them.
   */
  public static MembersInjector<ResumeClinicBigGiftActivity> create(
      javax.inject.Provider<KnockUrls> knockUrlsProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider) {
    return new ResumeClinicBigGiftActivity_MembersInjector(
        Providers.asDaggerProvider(knockUrlsProvider),
        Providers.asDaggerProvider(adJobHelperProvider));
  }

  @Override
  public void injectMembers(ResumeClinicBigGiftActivity instance) {
    injectKnockUrls(instance, knockUrlsProvider.get());
    injectAdJobHelper(instance, adJobHelperProvider.get());
  }

  /**
   * Static setters let other injection code write a single field without an injector instance;
   * they assign whatever is passed, null included.
   */
  public static void injectKnockUrls(
      ResumeClinicBigGiftActivity instance, KnockUrls knockUrls) {
    instance.knockUrls = knockUrls;
  }

  public static void injectAdJobHelper(
      ResumeClinicBigGiftActivity instance, AdJobHelper adJobHelper) {
    instance.adJobHelper = adJobHelper;
  }
}
