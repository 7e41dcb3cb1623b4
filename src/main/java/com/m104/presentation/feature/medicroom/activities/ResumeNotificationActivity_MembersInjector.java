/*
 * Sets ResumeNotificationActivity's adJobHelper field. injectMembers fetches an AdJobHelper from
 * the stored provider and assigns it through the static injectAdJobHelper, which callers can also
 * use directly with a ready helper.
 */
package com.m104.presentation.feature.medicroom.activities;

import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeNotificationActivity_MembersInjector implements MembersInjector<ResumeNotificationActivity> {
  // Queried once per injectMembers call and never in the constructor, so creating the injector
  // does not create an AdJobHelper.
  private final Provider<AdJobHelper> adJobHelperProvider;

  public ResumeNotificationActivity_MembersInjector(Provider<AdJobHelper> adJobHelperProvider) {
    this.adJobHelperProvider = adJobHelperProvider;
  }

  public static MembersInjector<ResumeNotificationActivity> create(
      Provider<AdJobHelper> adJobHelperProvider) {
    return new ResumeNotificationActivity_MembersInjector(adJobHelperProvider);
  }

  public static MembersInjector<ResumeNotificationActivity> create(
      javax.inject.Provider<AdJobHelper> adJobHelperProvider) {
    // Wraps a javax.inject.Provider with Providers.asDaggerProvider before storing it, so both
    // create overloads produce the same injector type.
    return new ResumeNotificationActivity_MembersInjector(Providers.asDaggerProvider(adJobHelperProvider));
  }

  @Override
  public void injectMembers(ResumeNotificationActivity instance) {
    injectAdJobHelper(instance, adJobHelperProvider.get());
  }

  public static void injectAdJobHelper(ResumeNotificationActivity instance,
      AdJobHelper adJobHelper) {
    instance.adJobHelper = adJobHelper;
  }
}
