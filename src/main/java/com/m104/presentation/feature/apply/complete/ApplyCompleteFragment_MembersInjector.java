/*
 * Dagger members injector for ApplyCompleteFragment: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.apply.complete;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Fills the fragment's presenter from one stored provider; nothing is requested until
 * injectMembers runs.
 */
public final class ApplyCompleteFragment_MembersInjector implements MembersInjector<ApplyCompleteFragment> {
  private final Provider<ApplyCompletePresenter> mPresenterProvider;

  public ApplyCompleteFragment_MembersInjector(Provider<ApplyCompletePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Keeps a dagger.internal provider as given.
   */
  public static MembersInjector<ApplyCompleteFragment> create(Provider<ApplyCompletePresenter> mPresenterProvider) {
    return new ApplyCompleteFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Wraps a javax.inject provider so that one constructor serves both overloads.
   */
  public static MembersInjector<ApplyCompleteFragment> create(javax.inject.Provider<ApplyCompletePresenter> mPresenterProvider) {
    return new ApplyCompleteFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ApplyCompleteFragment instance) {
    // One get() per injection; injecting the same fragment twice swaps in the second result.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyCompleteFragment instance, ApplyCompletePresenter mPresenter) {
    // Assigns the field directly, which works only while mPresenter is not private.
    instance.mPresenter = mPresenter;
  }
}
