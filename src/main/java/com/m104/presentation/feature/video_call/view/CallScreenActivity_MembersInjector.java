/*
 * Dagger member injector that fills CallScreenActivity's mPresenter field from a provider. Each
 * injectMembers call draws a fresh get(), so whether activities share a presenter depends on how
 * that provider is scoped.
 */
package com.m104.presentation.feature.video_call.view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallScreenActivity_MembersInjector implements MembersInjector<CallScreenActivity> {
  private final Provider<CallScreenPresenter> mPresenterProvider;

  public CallScreenActivity_MembersInjector(Provider<CallScreenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CallScreenActivity> create(
      Provider<CallScreenPresenter> mPresenterProvider) {
    return new CallScreenActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Overload that adapts a javax.inject.Provider into Dagger's own Provider type before building
   * the injector.
   */
  public static MembersInjector<CallScreenActivity> create(
      javax.inject.Provider<CallScreenPresenter> mPresenterProvider) {
    return new CallScreenActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(CallScreenActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static and direct, so components can assign the field themselves; this needs mPresenter to be
   * non-private.
   */
  public static void injectMPresenter(CallScreenActivity instance, CallScreenPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
