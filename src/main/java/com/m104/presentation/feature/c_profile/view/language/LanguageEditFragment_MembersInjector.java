/*
 * Injects a LanguageEditPresenter into a LanguageEditFragment by assigning its mPresenter field
 * directly, so that field must be non-private and visible within this package. The provider is
 * queried on every injectMembers call, and the javax.inject overload of create first wraps its
 * argument with Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.c_profile.view.language;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LanguageEditFragment_MembersInjector implements MembersInjector<LanguageEditFragment> {
  private final Provider<LanguageEditPresenter> mPresenterProvider;

  public LanguageEditFragment_MembersInjector(Provider<LanguageEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LanguageEditFragment> create(
      Provider<LanguageEditPresenter> mPresenterProvider) {
    return new LanguageEditFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<LanguageEditFragment> create(
      javax.inject.Provider<LanguageEditPresenter> mPresenterProvider) {
    return new LanguageEditFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(LanguageEditFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a caller can set the field with a presenter it already holds, without a provider.
   */
  public static void injectMPresenter(LanguageEditFragment instance,
      LanguageEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
