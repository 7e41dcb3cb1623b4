/*
 * Dagger factory that builds AutobiographyEditPresenter from three use-case providers. get
 * resolves every provider on each call and passes the results to newInstance, which calls the
 * package-private constructor, so each call yields a new presenter. The create overloads accept
 * either javax.inject or Dagger providers; javax.inject ones are adapted with
 * Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.c_profile.view.autobiography;

import com.m104.presentation.feature.c_profile.domain.interactor.Autobiography;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AutobiographyEditPresenter_Factory implements Factory<AutobiographyEditPresenter> {
  private final Provider<Autobiography.Get> getAutobiographyProvider;

  private final Provider<Autobiography.Update> updateAutobiographyProvider;

  private final Provider<Autobiography.Delete> deleteAutobiographyProvider;

  public AutobiographyEditPresenter_Factory(
      Provider<Autobiography.Get> getAutobiographyProvider,
      Provider<Autobiography.Update> updateAutobiographyProvider,
      Provider<Autobiography.Delete> deleteAutobiographyProvider) {
    this.getAutobiographyProvider = getAutobiographyProvider;
    this.updateAutobiographyProvider = updateAutobiographyProvider;
    this.deleteAutobiographyProvider = deleteAutobiographyProvider;
  }

  @Override
  public AutobiographyEditPresenter get() {
    // Providers are resolved in constructor-argument order: get, update, then delete.
    return newInstance(getAutobiographyProvider.get(), updateAutobiographyProvider.get(), deleteAutobiographyProvider.get());
  }

  public static AutobiographyEditPresenter_Factory create(
      javax.inject.Provider<Autobiography.Get> getAutobiographyProvider,
      javax.inject.Provider<Autobiography.Update> updateAutobiographyProvider,
      javax.inject.Provider<Autobiography.Delete> deleteAutobiographyProvider) {
    // Each javax.inject provider is wrapped so the single constructor can take Dagger providers
    // only.
    return new AutobiographyEditPresenter_Factory(Providers.asDaggerProvider(getAutobiographyProvider), Providers.asDaggerProvider(updateAutobiographyProvider), Providers.asDaggerProvider(deleteAutobiographyProvider));
  }

  public static AutobiographyEditPresenter_Factory create(
      Provider<Autobiography.Get> getAutobiographyProvider,
      Provider<Autobiography.Update> updateAutobiographyProvider,
      Provider<Autobiography.Delete> deleteAutobiographyProvider) {
    return new AutobiographyEditPresenter_Factory(getAutobiographyProvider, updateAutobiographyProvider, deleteAutobiographyProvider);
  }

  /**
   * Static entry point for creating the presenter with explicit use cases, bypassing the
   * providers.
   */
  public static AutobiographyEditPresenter newInstance(Autobiography.Get getAutobiography,
      Autobiography.Update updateAutobiographyUseCase, Autobiography.Delete deleteAutobiographyUseCase) {
    return new AutobiographyEditPresenter(getAutobiography, updateAutobiographyUseCase, deleteAutobiographyUseCase);
  }
}
