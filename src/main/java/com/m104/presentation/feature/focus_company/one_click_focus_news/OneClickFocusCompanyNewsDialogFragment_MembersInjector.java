/*
 * Dagger members injector for OneClickFocusCompanyNewsDialogFragment: sets its injected field (presenter) from the stored providers.
 */
package com.m104.presentation.feature.focus_company.one_click_focus_news;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one presenter provider and uses it to fill
 * OneClickFocusCompanyNewsDialogFragment.presenter whenever injectMembers is called.
 */
public final class OneClickFocusCompanyNewsDialogFragment_MembersInjector implements MembersInjector<OneClickFocusCompanyNewsDialogFragment> {
  private final Provider<OneClickFocusCompanyNewsPresenter> presenterProvider;

  public OneClickFocusCompanyNewsDialogFragment_MembersInjector(Provider<OneClickFocusCompanyNewsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OneClickFocusCompanyNewsDialogFragment> create(Provider<OneClickFocusCompanyNewsPresenter> presenterProvider) {
    return new OneClickFocusCompanyNewsDialogFragment_MembersInjector(presenterProvider);
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider. Apart from the provider type,
   * it builds the same injector as the other create.
   */
  public static MembersInjector<OneClickFocusCompanyNewsDialogFragment> create(javax.inject.Provider<OneClickFocusCompanyNewsPresenter> presenterProvider) {
    return new OneClickFocusCompanyNewsDialogFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(OneClickFocusCompanyNewsDialogFragment instance) {
    // Pulls a presenter from the provider on every call. Injecting the same fragment twice
    // overwrites the earlier value.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment. The target field must be visible from this package for this line to
   * compile.
   */
  public static void injectPresenter(OneClickFocusCompanyNewsDialogFragment instance, OneClickFocusCompanyNewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
