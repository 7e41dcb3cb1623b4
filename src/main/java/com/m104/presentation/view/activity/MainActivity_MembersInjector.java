/*
 * Supplies MainActivity's mKnockUrls field. injectMembers takes one value from the stored
 * KnockUrls provider and assigns it through the static setter. The two create overloads accept
 * either provider kind, wrapping javax.inject ones with Providers.asDaggerProvider.
 */
package com.m104.presentation.view.activity;

import com.m104.presentation.domain.function.util.interactor.KnockUrls;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<KnockUrls> mKnockUrlsProvider;

  public MainActivity_MembersInjector(Provider<KnockUrls> mKnockUrlsProvider) {
    this.mKnockUrlsProvider = mKnockUrlsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<KnockUrls> mKnockUrlsProvider) {
    return new MainActivity_MembersInjector(mKnockUrlsProvider);
  }

  public static MembersInjector<MainActivity> create(javax.inject.Provider<KnockUrls> mKnockUrlsProvider) {
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(mKnockUrlsProvider));
  }

@Override
  public void injectMembers(MainActivity instance) {
    injectMKnockUrls(instance, mKnockUrlsProvider.get());
  }

  /**
   * Writes the field directly, so mKnockUrls must not be private in MainActivity.
   */
  public static void injectMKnockUrls(MainActivity instance, KnockUrls mKnockUrls) {
    instance.mKnockUrls = mKnockUrls;
  }
}
