/*
 * Dagger members injector for LayoutConfigFragment: injectMembers takes one presenter from the
 * provider and assigns it to the fragment's package-visible field. The two create overloads accept
 * either Dagger's or javax.inject's Provider, wrapping the latter.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LayoutConfigFragment_MembersInjector implements MembersInjector<LayoutConfigFragment> {
  private final Provider<LayoutConfigPresenter> mPresenterProvider;

  public LayoutConfigFragment_MembersInjector(Provider<LayoutConfigPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LayoutConfigFragment> create(
      Provider<LayoutConfigPresenter> mPresenterProvider) {
    return new LayoutConfigFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<LayoutConfigFragment> create(
      javax.inject.Provider<LayoutConfigPresenter> mPresenterProvider) {
    return new LayoutConfigFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(LayoutConfigFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so components can inject a fragment directly; this is why mPresenter cannot be
   * private.
   */
  public static void injectMPresenter(LayoutConfigFragment instance,
      LayoutConfigPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
