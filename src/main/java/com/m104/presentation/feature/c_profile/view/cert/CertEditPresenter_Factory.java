/*
 * Dagger factory that builds a CertEditPresenter from eight dependencies: certificate get and
 * update use cases, layout config get and cert update, resume preview data, the ad list, the ad
 * job helper, and KnockUrls. It keeps one provider per constructor argument. get() asks each
 * provider for an instance and passes them all to newInstance, so every call returns a new
 * presenter; whether the dependencies are shared is up to the providers. The create overloads take
 * either Dagger or javax.inject providers and wrap the latter.
 */
package com.m104.presentation.feature.c_profile.view.cert;

import com.m104.presentation.domain.function.ad.interactor.GetAdList;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.c_profile.domain.interactor.Certificate;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CertEditPresenter_Factory implements Factory<CertEditPresenter> {
  /**
   * The provider fields follow the presenter constructor's parameter order, and get() reads them
   * in that order.
   */
  private final Provider<Certificate.Get> getCertEntryUseCaseProvider;

  private final Provider<Certificate.Update> updateCertEntryUseCaseProvider;

  private final Provider<LayoutConfig.Get> layoutConfigUseCaseProvider;

  private final Provider<LayoutConfig.UpdateCert> updateCertLayoutUseCaseProvider;

  private final Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider;

  private final Provider<GetAdList> getAdListProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<KnockUrls> knockUrlsProvider;

  /**
   * The providers are stored as given, with no null check; a null one fails only when get() calls
   * it.
   */
  public CertEditPresenter_Factory(Provider<Certificate.Get> getCertEntryUseCaseProvider,
      Provider<Certificate.Update> updateCertEntryUseCaseProvider,
      Provider<LayoutConfig.Get> layoutConfigUseCaseProvider,
      Provider<LayoutConfig.UpdateCert> updateCertLayoutUseCaseProvider,
      Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider,
      Provider<GetAdList> getAdListProvider, Provider<AdJobHelper> adJobHelperProvider,
      Provider<KnockUrls> knockUrlsProvider) {
    this.getCertEntryUseCaseProvider = getCertEntryUseCaseProvider;
    this.updateCertEntryUseCaseProvider = updateCertEntryUseCaseProvider;
    this.layoutConfigUseCaseProvider = layoutConfigUseCaseProvider;
    this.updateCertLayoutUseCaseProvider = updateCertLayoutUseCaseProvider;
    this.getResumePreviewDataUseCaseProvider = getResumePreviewDataUseCaseProvider;
    this.getAdListProvider = getAdListProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.knockUrlsProvider = knockUrlsProvider;
  }

  @Override
  public CertEditPresenter get() {
    // Each provider is resolved once per call, from left to right; if any provider throws, the
    // error propagates and no presenter is built.
    return newInstance(getCertEntryUseCaseProvider.get(), updateCertEntryUseCaseProvider.get(), layoutConfigUseCaseProvider.get(), updateCertLayoutUseCaseProvider.get(), getResumePreviewDataUseCaseProvider.get(), getAdListProvider.get(), adJobHelperProvider.get(), knockUrlsProvider.get());
  }

  public static CertEditPresenter_Factory create(
      javax.inject.Provider<Certificate.Get> getCertEntryUseCaseProvider,
      javax.inject.Provider<Certificate.Update> updateCertEntryUseCaseProvider,
      javax.inject.Provider<LayoutConfig.Get> layoutConfigUseCaseProvider,
      javax.inject.Provider<LayoutConfig.UpdateCert> updateCertLayoutUseCaseProvider,
      javax.inject.Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider,
      javax.inject.Provider<GetAdList> getAdListProvider, javax.inject.Provider<AdJobHelper> adJobHelperProvider,
      javax.inject.Provider<KnockUrls> knockUrlsProvider) {
    // Each javax.inject provider is wrapped separately, in the same order, before reaching the
    // constructor.
    return new CertEditPresenter_Factory(Providers.asDaggerProvider(getCertEntryUseCaseProvider), Providers.asDaggerProvider(updateCertEntryUseCaseProvider), Providers.asDaggerProvider(layoutConfigUseCaseProvider), Providers.asDaggerProvider(updateCertLayoutUseCaseProvider), Providers.asDaggerProvider(getResumePreviewDataUseCaseProvider), Providers.asDaggerProvider(getAdListProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(knockUrlsProvider));
  }

  public static CertEditPresenter_Factory create(
      Provider<Certificate.Get> getCertEntryUseCaseProvider,
      Provider<Certificate.Update> updateCertEntryUseCaseProvider,
      Provider<LayoutConfig.Get> layoutConfigUseCaseProvider,
      Provider<LayoutConfig.UpdateCert> updateCertLayoutUseCaseProvider,
      Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider,
      Provider<GetAdList> getAdListProvider, Provider<AdJobHelper> adJobHelperProvider,
      Provider<KnockUrls> knockUrlsProvider) {
    return new CertEditPresenter_Factory(getCertEntryUseCaseProvider, updateCertEntryUseCaseProvider, layoutConfigUseCaseProvider, updateCertLayoutUseCaseProvider, getResumePreviewDataUseCaseProvider, getAdListProvider, adJobHelperProvider, knockUrlsProvider);
  }

  /**
   * Builds a presenter from instances that are already resolved, without going through any
   * provider; get() delegates here.
   */
  public static CertEditPresenter newInstance(Certificate.Get getCertEntryUseCase,
      Certificate.Update updateCertEntryUseCase, LayoutConfig.Get layoutConfigUseCase,
      LayoutConfig.UpdateCert updateCertLayoutUseCase,
      GetResumePreviewData getResumePreviewDataUseCase, GetAdList getAdList, AdJobHelper adJobHelper,
      KnockUrls knockUrls) {
    // The arguments are positional, so their order must match CertEditPresenter's constructor
    // exactly.
    return new CertEditPresenter(getCertEntryUseCase, updateCertEntryUseCase, layoutConfigUseCase, updateCertLayoutUseCase, getResumePreviewDataUseCase, getAdList, adJobHelper, knockUrls);
  }
}
