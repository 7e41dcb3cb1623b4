/*
 * Builds LanguageOverviewPresenter instances for Dagger from eight dependencies:
 * Language.GetOverview, LayoutConfig.Get, LayoutConfig.UpdateLanguage, GetResumePreviewData,
 * ChangeLanguageOrder, ChangeDialectOrder, AdJobHelper and KnockUrls. The factory holds one
 * provider per dependency. get() resolves every provider at call time and passes the results to
 * newInstance, which calls the presenter constructor in a fixed argument order. The two create
 * overloads are the entry points for building the factory: one accepts javax.inject providers and
 * wraps them, the other takes Dagger providers unchanged.
 */
package com.m104.presentation.feature.c_profile.view.language;

import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeDialectOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeLanguageOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.Language;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageOverviewPresenter_Factory implements Factory<LanguageOverviewPresenter> {
  // Providers are stored rather than resolved values, so each get() call asks for the dependency
  // again. Whether that returns a new object or a shared one depends on how that dependency is
  // bound, not on this class.
  private final Provider<Language.GetOverview> mGetOverviewUseCaseProvider;

  private final Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider;

  private final Provider<LayoutConfig.UpdateLanguage> mUpdateLanguageLayoutUseCaseProvider;

  private final Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider;

  private final Provider<ChangeLanguageOrder> changeLanguageOrderProvider;

  private final Provider<ChangeDialectOrder> changeDialectOrderProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<KnockUrls> knockUrlsProvider;

  public LanguageOverviewPresenter_Factory(
      Provider<Language.GetOverview> mGetOverviewUseCaseProvider,
      Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider,
      Provider<LayoutConfig.UpdateLanguage> mUpdateLanguageLayoutUseCaseProvider,
      Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider,
      Provider<ChangeLanguageOrder> changeLanguageOrderProvider,
      Provider<ChangeDialectOrder> changeDialectOrderProvider,
      Provider<AdJobHelper> adJobHelperProvider, Provider<KnockUrls> knockUrlsProvider) {
    this.mGetOverviewUseCaseProvider = mGetOverviewUseCaseProvider;
    this.mLayoutConfigUseCaseProvider = mLayoutConfigUseCaseProvider;
    this.mUpdateLanguageLayoutUseCaseProvider = mUpdateLanguageLayoutUseCaseProvider;
    this.mGetResumePreviewDataUseCaseProvider = mGetResumePreviewDataUseCaseProvider;
    this.changeLanguageOrderProvider = changeLanguageOrderProvider;
    this.changeDialectOrderProvider = changeDialectOrderProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.knockUrlsProvider = knockUrlsProvider;
  }

  @Override
  public LanguageOverviewPresenter get() {
    // Each provider is resolved in the same order as newInstance's parameters. All eight types
    // differ, so a reordering here fails to compile rather than silently swapping arguments.
    return newInstance(mGetOverviewUseCaseProvider.get(), mLayoutConfigUseCaseProvider.get(), mUpdateLanguageLayoutUseCaseProvider.get(), mGetResumePreviewDataUseCaseProvider.get(), changeLanguageOrderProvider.get(), changeDialectOrderProvider.get(), adJobHelperProvider.get(), knockUrlsProvider.get());
  }

  // Overload for callers that hold javax.inject providers. Each one is adapted with
  // Providers.asDaggerProvider, so the factory's fields always hold dagger.internal.Provider
  // instances whichever overload built it.
  public static LanguageOverviewPresenter_Factory create(
      javax.inject.Provider<Language.GetOverview> mGetOverviewUseCaseProvider,
      javax.inject.Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider,
      javax.inject.Provider<LayoutConfig.UpdateLanguage> mUpdateLanguageLayoutUseCaseProvider,
      javax.inject.Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider,
      javax.inject.Provider<ChangeLanguageOrder> changeLanguageOrderProvider,
      javax.inject.Provider<ChangeDialectOrder> changeDialectOrderProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider,
      javax.inject.Provider<KnockUrls> knockUrlsProvider) {
    return new LanguageOverviewPresenter_Factory(Providers.asDaggerProvider(mGetOverviewUseCaseProvider), Providers.asDaggerProvider(mLayoutConfigUseCaseProvider), Providers.asDaggerProvider(mUpdateLanguageLayoutUseCaseProvider), Providers.asDaggerProvider(mGetResumePreviewDataUseCaseProvider), Providers.asDaggerProvider(changeLanguageOrderProvider), Providers.asDaggerProvider(changeDialectOrderProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(knockUrlsProvider));
  }

  // Overload for Dagger providers, stored as given with no wrapping.
  public static LanguageOverviewPresenter_Factory create(Provider<Language.GetOverview> mGetOverviewUseCaseProvider,
      Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider,
      Provider<LayoutConfig.UpdateLanguage> mUpdateLanguageLayoutUseCaseProvider,
      Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider,
      Provider<ChangeLanguageOrder> changeLanguageOrderProvider,
      Provider<ChangeDialectOrder> changeDialectOrderProvider,
      Provider<AdJobHelper> adJobHelperProvider, Provider<KnockUrls> knockUrlsProvider) {
    return new LanguageOverviewPresenter_Factory(mGetOverviewUseCaseProvider, mLayoutConfigUseCaseProvider, mUpdateLanguageLayoutUseCaseProvider, mGetResumePreviewDataUseCaseProvider, changeLanguageOrderProvider, changeDialectOrderProvider, adJobHelperProvider, knockUrlsProvider);
  }

  // Builds a presenter from already resolved dependencies, bypassing providers entirely. get()
  // also routes through here, so the presenter constructor is called in one place.
  public static LanguageOverviewPresenter newInstance(Language.GetOverview mGetOverviewUseCase,
      LayoutConfig.Get mLayoutConfigUseCase,
      LayoutConfig.UpdateLanguage mUpdateLanguageLayoutUseCase,
      GetResumePreviewData mGetResumePreviewDataUseCase, ChangeLanguageOrder changeLanguageOrder,
      ChangeDialectOrder changeDialectOrder, AdJobHelper adJobHelper, KnockUrls knockUrls) {
    return new LanguageOverviewPresenter(mGetOverviewUseCase, mLayoutConfigUseCase, mUpdateLanguageLayoutUseCase, mGetResumePreviewDataUseCase, changeLanguageOrder, changeDialectOrder, adJobHelper, knockUrls);
  }
}
