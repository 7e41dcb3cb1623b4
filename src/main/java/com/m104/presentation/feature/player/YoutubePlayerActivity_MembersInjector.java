/*
 * Dagger members injector for YoutubePlayerActivity: sets its injected field (mAdJobHelper) from the stored providers.
 */
package com.m104.presentation.feature.player;

import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injects a single AdJobHelper into YoutubePlayerActivity; nothing is fetched from the provider
 * until injectMembers runs.
 */
public final class YoutubePlayerActivity_MembersInjector implements MembersInjector<YoutubePlayerActivity> {
  private final Provider<AdJobHelper> mAdJobHelperProvider;

  public YoutubePlayerActivity_MembersInjector(Provider<AdJobHelper> mAdJobHelperProvider) {
    this.mAdJobHelperProvider = mAdJobHelperProvider;
  }

  public static MembersInjector<YoutubePlayerActivity> create(Provider<AdJobHelper> mAdJobHelperProvider) {
    return new YoutubePlayerActivity_MembersInjector(mAdJobHelperProvider);
  }

  /**
   * The javax.inject overload wraps its argument with Providers.asDaggerProvider before storing
   * it.
   */
  public static MembersInjector<YoutubePlayerActivity> create(javax.inject.Provider<AdJobHelper> mAdJobHelperProvider) {
    return new YoutubePlayerActivity_MembersInjector(Providers.asDaggerProvider(mAdJobHelperProvider));
  }

  @Override
  public void injectMembers(YoutubePlayerActivity instance) {
    // The helper comes from a fresh get() on each call, and injectMAdJobHelper writes it straight
    // into the activity's field.
    injectMAdJobHelper(instance, mAdJobHelperProvider.get());
  }

  public static void injectMAdJobHelper(YoutubePlayerActivity instance, AdJobHelper mAdJobHelper) {
    instance.mAdJobHelper = mAdJobHelper;
  }
}
