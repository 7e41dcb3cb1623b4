/*
 * Builds RefereeEditPresenter instances for Dagger. It keeps one provider per use case and, on
 * each get, asks all four providers for a value and passes them to the presenter's constructor in
 * the order add, get, remove, update. The create overloads take either javax.inject or Dagger
 * providers, wrapping the former, and newInstance builds a presenter from objects already in hand.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import com.m104.presentation.feature.c_profile.domain.interactor.Referee;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RefereeEditPresenter_Factory implements Factory<RefereeEditPresenter> {
  private final Provider<Referee.Add> addProvider;

  private final Provider<Referee.Get> getProvider;

  private final Provider<Referee.Remove> removeProvider;

  private final Provider<Referee.Update> updateProvider;

  public RefereeEditPresenter_Factory(
      Provider<Referee.Add> addProvider,
      Provider<Referee.Get> getProvider,
      Provider<Referee.Remove> removeProvider,
      Provider<Referee.Update> updateProvider) {
    this.addProvider = addProvider;
    this.getProvider = getProvider;
    this.removeProvider = removeProvider;
    this.updateProvider = updateProvider;
  }

  /**
   * This factory caches nothing, so every call builds a new presenter with fresh provider values.
   */
  @Override
  public RefereeEditPresenter get() {
    return newInstance(
        addProvider.get(), getProvider.get(), removeProvider.get(), updateProvider.get());
  }

  public static RefereeEditPresenter_Factory create(
      javax.inject.Provider<Referee.Add> addProvider,
      javax.inject.Provider<Referee.Get> getProvider,
      javax.inject.Provider<Referee.Remove> removeProvider,
      javax.inject.Provider<Referee.Update> updateProvider) {
    // Wraps each javax.inject provider so every stored field has Dagger's Provider type.
    return new RefereeEditPresenter_Factory(
        Providers.asDaggerProvider(addProvider),
        Providers.asDaggerProvider(getProvider),
        Providers.asDaggerProvider(removeProvider),
        Providers.asDaggerProvider(updateProvider));
  }

  public static RefereeEditPresenter_Factory create(
      Provider<Referee.Add> addProvider,
      Provider<Referee.Get> getProvider,
      Provider<Referee.Remove> removeProvider,
      Provider<Referee.Update> updateProvider) {
    return new RefereeEditPresenter_Factory(
        addProvider, getProvider, removeProvider, updateProvider);
  }

  /** Proxies {@link RefereeEditPresenter#RefereeEditPresenter(Referee.Add, Referee.Get, Referee.Remove, Referee.Update)}. */
  public static RefereeEditPresenter newInstance(
      Referee.Add addUseCase,
      Referee.Get getUseCase,
      Referee.Remove removeUseCase,
      Referee.Update updateUseCase) {
    // The presenter's constructor is package-private, so this public method is the way in from
    // other packages.
    return new RefereeEditPresenter(addUseCase, getUseCase, removeUseCase, updateUseCase);
  }
}
