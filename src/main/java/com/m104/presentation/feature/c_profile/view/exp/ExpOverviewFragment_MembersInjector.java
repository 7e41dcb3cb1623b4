/*
 * Supplies the mPresenter field of an ExpOverviewFragment. injectMembers pulls a presenter from
 * the stored provider on every call and passes it to the static injectMPresenter, which assigns
 * the field with no checks. The fragment sees mPresenter only after injection has run.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExpOverviewFragment_MembersInjector implements MembersInjector<ExpOverviewFragment> {
  private final Provider<ExpOverviewPresenter> mPresenterProvider;

  public ExpOverviewFragment_MembersInjector(Provider<ExpOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpOverviewFragment> create(
      Provider<ExpOverviewPresenter> mPresenterProvider) {
    return new ExpOverviewFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ExpOverviewFragment> create(
      javax.inject.Provider<ExpOverviewPresenter> mPresenterProvider) {
    // The javax.inject form is wrapped with Providers.asDaggerProvider, so both create overloads
    // store one provider type.
    return new ExpOverviewFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ExpOverviewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ExpOverviewFragment instance,
      ExpOverviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
