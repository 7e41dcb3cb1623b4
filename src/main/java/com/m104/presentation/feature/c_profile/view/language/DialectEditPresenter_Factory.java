/*
 * Builds DialectEditPresenter from four use-case providers in the Dagger factory pattern. The
 * create overloads accept either Dagger's own Provider or javax.inject.Provider, wrapping the
 * latter with Providers.asDaggerProvider. get() draws a value from each provider on every call and
 * passes them to newInstance. newInstance is the one place that calls the presenter's
 * package-private constructor, so its argument order must match that constructor: overview, add,
 * remove, update.
 */
package com.m104.presentation.feature.c_profile.view.language;

import com.m104.presentation.feature.c_profile.domain.interactor.Language;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DialectEditPresenter_Factory implements Factory<DialectEditPresenter> {
  private final Provider<Language.GetOverview> getOverviewProvider;

  private final Provider<Language.AddDialect> addProvider;

  private final Provider<Language.RemoveDialect> removeProvider;

  private final Provider<Language.UpdateDialect> updateProvider;

  public DialectEditPresenter_Factory(Provider<Language.GetOverview> getOverviewProvider,
      Provider<Language.AddDialect> addProvider, Provider<Language.RemoveDialect> removeProvider,
      Provider<Language.UpdateDialect> updateProvider) {
    this.getOverviewProvider = getOverviewProvider;
    this.addProvider = addProvider;
    this.removeProvider = removeProvider;
    this.updateProvider = updateProvider;
  }

  /**
   * Each call asks every provider anew, so whether presenters share use cases depends on how those
   * providers are scoped.
   */
  @Override
  public DialectEditPresenter get() {
    return newInstance(getOverviewProvider.get(), addProvider.get(), removeProvider.get(), updateProvider.get());
  }

  public static DialectEditPresenter_Factory create(
      javax.inject.Provider<Language.GetOverview> getOverviewProvider,
      javax.inject.Provider<Language.AddDialect> addProvider,
      javax.inject.Provider<Language.RemoveDialect> removeProvider,
      javax.inject.Provider<Language.UpdateDialect> updateProvider) {
    // Wrapping lets the stored fields keep a single provider type whichever overload is used.
    return new DialectEditPresenter_Factory(Providers.asDaggerProvider(getOverviewProvider),
        Providers.asDaggerProvider(addProvider), Providers.asDaggerProvider(removeProvider),
        Providers.asDaggerProvider(updateProvider));
  }

  public static DialectEditPresenter_Factory create(Provider<Language.GetOverview> getOverviewProvider,
      Provider<Language.AddDialect> addProvider, Provider<Language.RemoveDialect> removeProvider,
      Provider<Language.UpdateDialect> updateProvider) {
    return new DialectEditPresenter_Factory(getOverviewProvider, addProvider, removeProvider, updateProvider);
  }

  public static DialectEditPresenter newInstance(Language.GetOverview getOverviewUseCase,
      Language.AddDialect addUseCase, Language.RemoveDialect removeUseCase,
      Language.UpdateDialect updateUseCase) {
    return new DialectEditPresenter(getOverviewUseCase, addUseCase, removeUseCase, updateUseCase);
  }
}
