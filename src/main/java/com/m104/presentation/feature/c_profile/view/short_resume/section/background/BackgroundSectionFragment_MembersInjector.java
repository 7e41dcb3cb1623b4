/*
 * Injects the presenter into a BackgroundSectionFragment: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the mPresenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.background;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The injector keeps only a provider. Every injectMembers call takes a value from that provider,
 * so repeated injection may assign a different presenter each time, depending on the provider.
 */
public final class BackgroundSectionFragment_MembersInjector implements MembersInjector<BackgroundSectionFragment> {
  private final Provider<BackgroundSectionPresenter> mPresenterProvider;

  public BackgroundSectionFragment_MembersInjector(Provider<BackgroundSectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BackgroundSectionFragment> create(Provider<BackgroundSectionPresenter> mPresenterProvider) {
    return new BackgroundSectionFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider before storing it. Both
   * create overloads then end in the same constructor.
   */
  public static MembersInjector<BackgroundSectionFragment> create(javax.inject.Provider<BackgroundSectionPresenter> mPresenterProvider) {
    return new BackgroundSectionFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(BackgroundSectionFragment instance) {
    // The provider is asked for a presenter only here, when a fragment is injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static and instance-free. It assigns the fragment's field directly, which requires mPresenter
   * to be reachable from this package rather than private.
   */
  public static void injectMPresenter(BackgroundSectionFragment instance, BackgroundSectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
