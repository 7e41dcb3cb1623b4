/*
 * Supplies RefereeEditFragment's presenter through Dagger's MembersInjector contract by assigning
 * the package-visible mPresenter field. The create overloads accept either Dagger's Provider or a
 * javax.inject.Provider, and wrap the latter with Providers.asDaggerProvider. injectMembers asks
 * the provider for a value on each call. The fragment triggers this from onCreate through its
 * activity's fragment component, which has to happen before the presenter is first used in
 * onViewCreated.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefereeEditFragment_MembersInjector implements MembersInjector<RefereeEditFragment> {
  // Queried once per injectMembers call; whether fragments share a presenter depends on the
  // binding's scope.
  private final Provider<RefereeEditPresenter> mPresenterProvider;

  public RefereeEditFragment_MembersInjector(
      Provider<RefereeEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefereeEditFragment> create(
      Provider<RefereeEditPresenter> mPresenterProvider) {
    return new RefereeEditFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<RefereeEditFragment> create(
      javax.inject.Provider<RefereeEditPresenter> mPresenterProvider) {
    return new RefereeEditFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(RefereeEditFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RefereeEditFragment instance, RefereeEditPresenter mPresenter) {
    // Static so that injection code can set the field with a presenter it already holds.
    instance.mPresenter = mPresenter;
  }
}
