/*
 * Injects an AdJobHelper and a KnockUrls into a PushForActionTypeActivity by direct field
 * assignment. Two create overloads build the injector from dagger.internal or javax.inject
 * providers, the latter wrapped with Providers.asDaggerProvider. injectMembers then draws one
 * value from each provider and passes it to the static setters, which callers may also use
 * individually.
 */
package com.m104.presentation.feature.push;

import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PushForActionTypeActivity_MembersInjector implements MembersInjector<PushForActionTypeActivity> {
  private final Provider<AdJobHelper> mAdJobHelperProvider;

  private final Provider<KnockUrls> mKnockUrlProvider;

  public PushForActionTypeActivity_MembersInjector(Provider<AdJobHelper> mAdJobHelperProvider,
      Provider<KnockUrls> mKnockUrlProvider) {
    this.mAdJobHelperProvider = mAdJobHelperProvider;
    this.mKnockUrlProvider = mKnockUrlProvider;
  }

  public static MembersInjector<PushForActionTypeActivity> create(
      Provider<AdJobHelper> mAdJobHelperProvider, Provider<KnockUrls> mKnockUrlProvider) {
    return new PushForActionTypeActivity_MembersInjector(mAdJobHelperProvider, mKnockUrlProvider);
  }

  public static MembersInjector<PushForActionTypeActivity> create(
      javax.inject.Provider<AdJobHelper> mAdJobHelperProvider,
      javax.inject.Provider<KnockUrls> mKnockUrlProvider) {
    return new PushForActionTypeActivity_MembersInjector(Providers.asDaggerProvider(mAdJobHelperProvider), Providers.asDaggerProvider(mKnockUrlProvider));
  }

  @Override
  public void injectMembers(PushForActionTypeActivity instance) {
    // Each provider is asked once per call, and the ad-job helper is assigned before mKnockUrl;
    // injecting the same activity twice asks both providers again and overwrites the fields.
    injectMAdJobHelper(instance, mAdJobHelperProvider.get());
    injectMKnockUrl(instance, mKnockUrlProvider.get());
  }

  public static void injectMAdJobHelper(PushForActionTypeActivity instance, AdJobHelper mAdJobHelper) {
    instance.mAdJobHelper = mAdJobHelper;
  }

  public static void injectMKnockUrl(PushForActionTypeActivity instance, KnockUrls mKnockUrl) {
    // Assigned without checks, so mKnockUrl must be non-private in PushForActionTypeActivity, and
    // a null argument is stored unchanged.
    instance.mKnockUrl = mKnockUrl;
  }
}
