/*
 * Dagger factory for DynamicLinkToAdPresenter: builds it from 3 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.ad;

import com.m104.presentation.domain.function.ad.interactor.TransformDynamicLink;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Turns three providers into a DynamicLinkToAdPresenter per get(); the constructor order is
 * AdJobHelper, TransformDynamicLink, then KnockUrls, and every path in this class keeps that
 * order.
 */
public final class DynamicLinkToAdPresenter_Factory implements Factory<DynamicLinkToAdPresenter> {
  /**
   * First constructor argument, the AdJobHelper.
   */
  private final Provider<AdJobHelper> adJobHelperProvider;

  /**
   * Second constructor argument.
   */
  private final Provider<TransformDynamicLink> transformDynamicLinkProvider;

  /**
   * Third argument; the field is named knockUrl in the singular while its type is KnockUrls.
   */
  private final Provider<KnockUrls> knockUrlProvider;

  /**
   * Stores the providers without calling them.
   */
  public DynamicLinkToAdPresenter_Factory(Provider<AdJobHelper> adJobHelperProvider, Provider<TransformDynamicLink> transformDynamicLinkProvider, Provider<KnockUrls> knockUrlProvider) {
    this.adJobHelperProvider = adJobHelperProvider;
    this.transformDynamicLinkProvider = transformDynamicLinkProvider;
    this.knockUrlProvider = knockUrlProvider;
  }

  @Override
  public DynamicLinkToAdPresenter get() {
    // Reads the three providers left to right and passes the results positionally to newInstance.
    return newInstance(adJobHelperProvider.get(), transformDynamicLinkProvider.get(), knockUrlProvider.get());
  }

  /**
   * Wraps each javax.inject provider through Providers.asDaggerProvider, keeping the argument
   * order.
   */
  public static DynamicLinkToAdPresenter_Factory create(javax.inject.Provider<AdJobHelper> adJobHelperProvider, javax.inject.Provider<TransformDynamicLink> transformDynamicLinkProvider, javax.inject.Provider<KnockUrls> knockUrlProvider) {
    return new DynamicLinkToAdPresenter_Factory(Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(transformDynamicLinkProvider), Providers.asDaggerProvider(knockUrlProvider));
  }

  /**
   * Passes dagger.internal providers through untouched.
   */
  public static DynamicLinkToAdPresenter_Factory create(Provider<AdJobHelper> adJobHelperProvider, Provider<TransformDynamicLink> transformDynamicLinkProvider, Provider<KnockUrls> knockUrlProvider) {
    return new DynamicLinkToAdPresenter_Factory(adJobHelperProvider, transformDynamicLinkProvider, knockUrlProvider);
  }

  /**
   * Construction without providers for a caller that already has all three dependencies.
   */
  public static DynamicLinkToAdPresenter newInstance(AdJobHelper adJobHelper, TransformDynamicLink transformDynamicLink, KnockUrls knockUrl) {
    return new DynamicLinkToAdPresenter(adJobHelper, transformDynamicLink, knockUrl);
  }
}
