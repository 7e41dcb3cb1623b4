/*
 * Fills the presenter field of CallHistoryThreadFragment from a provider. injectMembers pulls one
 * presenter and hands it to injectPresenter, which writes the field directly. That field must
 * therefore be visible from this package.
 */
package com.m104.presentation.feature.video_call.view.call_history;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallHistoryThreadFragment_MembersInjector implements MembersInjector<CallHistoryThreadFragment> {
  private final Provider<CallHistoryThreadPresenter> presenterProvider;

  public CallHistoryThreadFragment_MembersInjector(
      Provider<CallHistoryThreadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CallHistoryThreadFragment> create(
      Provider<CallHistoryThreadPresenter> presenterProvider) {
    return new CallHistoryThreadFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<CallHistoryThreadFragment> create(
      javax.inject.Provider<CallHistoryThreadPresenter> presenterProvider) {
    return new CallHistoryThreadFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  /**
   * Takes a value from the provider each time a fragment is injected.
   */
  @Override
  public void injectMembers(CallHistoryThreadFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field with no checks, so a null presenter would be stored as it is.
   */
  public static void injectPresenter(CallHistoryThreadFragment instance,
      CallHistoryThreadPresenter presenter) {
    instance.presenter = presenter;
  }
}
