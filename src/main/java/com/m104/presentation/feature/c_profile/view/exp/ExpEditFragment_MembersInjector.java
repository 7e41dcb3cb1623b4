/*
 * Writes an ExpEditPresenter into an ExpEditFragment's mPresenter field. injectMembers asks the
 * stored provider for a presenter each time it runs and hands it to the static injectMPresenter,
 * which assigns the field directly. The fragment must be injected before it reads mPresenter.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExpEditFragment_MembersInjector implements MembersInjector<ExpEditFragment> {
  private final Provider<ExpEditPresenter> mPresenterProvider;

  public ExpEditFragment_MembersInjector(Provider<ExpEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpEditFragment> create(
      Provider<ExpEditPresenter> mPresenterProvider) {
    return new ExpEditFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ExpEditFragment> create(
      javax.inject.Provider<ExpEditPresenter> mPresenterProvider) {
    // Wrapping with Providers.asDaggerProvider lets both create overloads store the same provider
    // type.
    return new ExpEditFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ExpEditFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ExpEditFragment instance, ExpEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
