/*
 * Dagger factory for AdLogPresenter: builds it from 1 provider; newInstance calls the constructor.
 */
package com.m104.presentation.feature.ad;

import com.m104.presentation.domain.function.util.interactor.KnockUrls;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a new AdLogPresenter from a KnockUrls instance each time get() runs; the provider is not
 * touched before that.
 */
public final class AdLogPresenter_Factory implements Factory<AdLogPresenter> {
  private final Provider<KnockUrls> knockUrlsProvider;

  public AdLogPresenter_Factory(Provider<KnockUrls> knockUrlsProvider) {
    this.knockUrlsProvider = knockUrlsProvider;
  }

  @Override
  public AdLogPresenter get() {
    // One provider read per presenter: two get() calls mean two KnockUrls requests and two
    // separate presenter objects.
    return newInstance(knockUrlsProvider.get());
  }

  public static AdLogPresenter_Factory create(javax.inject.Provider<KnockUrls> knockUrlsProvider) {
    return new AdLogPresenter_Factory(Providers.asDaggerProvider(knockUrlsProvider));
  }

  /**
   * A dagger.internal provider is kept as is; the other overload wraps a javax.inject one first.
   */
  public static AdLogPresenter_Factory create(Provider<KnockUrls> knockUrlsProvider) {
    return new AdLogPresenter_Factory(knockUrlsProvider);
  }

  /**
   * Direct construction for a caller that already holds a KnockUrls.
   */
  public static AdLogPresenter newInstance(KnockUrls knockUrls) {
    return new AdLogPresenter(knockUrls);
  }
}
