/*
 * Fills the fragment's presenter field from a provider. injectMembers asks the provider once per
 * call and assigns the result through injectMPresenter, which writes the package-visible field
 * directly. The two create overloads accept either provider type, wrapping the javax.inject one so
 * both use the same constructor.
 */
package com.m104.presentation.feature.c_profile.view.autobiography;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AutobiographyEditFragment_MembersInjector implements MembersInjector<AutobiographyEditFragment> {
  private final Provider<AutobiographyEditPresenter> mPresenterProvider;

  public AutobiographyEditFragment_MembersInjector(Provider<AutobiographyEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutobiographyEditFragment> create(
      Provider<AutobiographyEditPresenter> mPresenterProvider) {
    return new AutobiographyEditFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<AutobiographyEditFragment> create(
      javax.inject.Provider<AutobiographyEditPresenter> mPresenterProvider) {
    return new AutobiographyEditFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(AutobiographyEditFragment instance) {
    // The provider is asked on every injection; whether the same presenter comes back depends on
    // how it was bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AutobiographyEditFragment instance,
      AutobiographyEditPresenter mPresenter) {
    // Direct field write, which is why mPresenter in the fragment is not private.
    instance.mPresenter = mPresenter;
  }
}
