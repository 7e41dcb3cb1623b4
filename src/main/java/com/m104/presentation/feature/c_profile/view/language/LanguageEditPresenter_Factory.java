/*
 * Builds LanguageEditPresenter in the same pattern as the dialect factory, but from the language
 * add, remove and update use cases plus the overview use case. The two create overloads differ
 * only in provider type: javax.inject providers are wrapped with Providers.asDaggerProvider, while
 * Dagger providers are stored as given. get() draws one value from each provider per call and
 * forwards them through newInstance, whose parameter order (overview, add, remove, update) must
 * follow the presenter constructor.
 */
package com.m104.presentation.feature.c_profile.view.language;

import com.m104.presentation.feature.c_profile.domain.interactor.Language;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LanguageEditPresenter_Factory implements Factory<LanguageEditPresenter> {
  private final Provider<Language.GetOverview> mGetOverviewUseCaseProvider;

  private final Provider<Language.AddLanguage> mAddUseCaseProvider;

  private final Provider<Language.RemoveLanguage> mRemoveUseCaseProvider;

  private final Provider<Language.UpdateLanguage> mUpdateUseCaseProvider;

  public LanguageEditPresenter_Factory(Provider<Language.GetOverview> mGetOverviewUseCaseProvider,
      Provider<Language.AddLanguage> mAddUseCaseProvider,
      Provider<Language.RemoveLanguage> mRemoveUseCaseProvider,
      Provider<Language.UpdateLanguage> mUpdateUseCaseProvider) {
    this.mGetOverviewUseCaseProvider = mGetOverviewUseCaseProvider;
    this.mAddUseCaseProvider = mAddUseCaseProvider;
    this.mRemoveUseCaseProvider = mRemoveUseCaseProvider;
    this.mUpdateUseCaseProvider = mUpdateUseCaseProvider;
  }

  /**
   * Every call builds a new presenter; any sharing of the use cases inside it comes from the
   * scoping of the providers.
   */
  @Override
  public LanguageEditPresenter get() {
    return newInstance(mGetOverviewUseCaseProvider.get(), mAddUseCaseProvider.get(), mRemoveUseCaseProvider.get(), mUpdateUseCaseProvider.get());
  }

  public static LanguageEditPresenter_Factory create(
      javax.inject.Provider<Language.GetOverview> mGetOverviewUseCaseProvider,
      javax.inject.Provider<Language.AddLanguage> mAddUseCaseProvider,
      javax.inject.Provider<Language.RemoveLanguage> mRemoveUseCaseProvider,
      javax.inject.Provider<Language.UpdateLanguage> mUpdateUseCaseProvider) {
    return new LanguageEditPresenter_Factory(Providers.asDaggerProvider(mGetOverviewUseCaseProvider),
        Providers.asDaggerProvider(mAddUseCaseProvider), Providers.asDaggerProvider(mRemoveUseCaseProvider),
        Providers.asDaggerProvider(mUpdateUseCaseProvider));
  }

  public static LanguageEditPresenter_Factory create(
      Provider<Language.GetOverview> mGetOverviewUseCaseProvider,
      Provider<Language.AddLanguage> mAddUseCaseProvider,
      Provider<Language.RemoveLanguage> mRemoveUseCaseProvider,
      Provider<Language.UpdateLanguage> mUpdateUseCaseProvider) {
    return new LanguageEditPresenter_Factory(mGetOverviewUseCaseProvider, mAddUseCaseProvider, mRemoveUseCaseProvider, mUpdateUseCaseProvider);
  }

  /**
   * Takes ready use cases rather than providers, so a presenter can be built with chosen instances
   * without going through get().
   */
  public static LanguageEditPresenter newInstance(Language.GetOverview mGetOverviewUseCase,
      Language.AddLanguage mAddUseCase, Language.RemoveLanguage mRemoveUseCase,
      Language.UpdateLanguage mUpdateUseCase) {
    return new LanguageEditPresenter(mGetOverviewUseCase, mAddUseCase, mRemoveUseCase, mUpdateUseCase);
  }
}
