/*
 * Supplies SummaryFragment's presenter through Dagger's MembersInjector contract by writing
 * straight into the fragment's mPresenter field. The two create overloads differ only in provider
 * type: a javax.inject.Provider is wrapped with Providers.asDaggerProvider first. Each
 * injectMembers call pulls a value from the provider, so whether fragments share a presenter
 * depends on how that binding is scoped.
 */
package com.m104.presentation.feature.c_profile.view.profile.summary;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  // Source of the presenter; read on every injectMembers call, never cached here.
  private final Provider<SummaryPresenter> mPresenterProvider;

  public SummaryFragment_MembersInjector(Provider<SummaryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SummaryFragment> create(
      Provider<SummaryPresenter> mPresenterProvider) {
    return new SummaryFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<SummaryFragment> create(
      javax.inject.Provider<SummaryPresenter> mPresenterProvider) {
    return new SummaryFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SummaryFragment instance, SummaryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
