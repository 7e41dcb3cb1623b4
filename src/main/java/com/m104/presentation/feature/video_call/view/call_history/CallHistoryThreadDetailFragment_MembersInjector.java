/*
 * Fills the fragment's package-visible mPresenter field from a provider, taking a fresh get() on
 * each injectMembers call. Both create overloads build the same injector, one from a javax.inject
 * provider and one from Dagger's own provider type.
 */
package com.m104.presentation.feature.video_call.view.call_history;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallHistoryThreadDetailFragment_MembersInjector implements MembersInjector<CallHistoryThreadDetailFragment> {
  private final Provider<CallHistoryThreadDetailPresenter> mPresenterProvider;

  public CallHistoryThreadDetailFragment_MembersInjector(
      Provider<CallHistoryThreadDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CallHistoryThreadDetailFragment> create(
      Provider<CallHistoryThreadDetailPresenter> mPresenterProvider) {
    return new CallHistoryThreadDetailFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<CallHistoryThreadDetailFragment> create(
      javax.inject.Provider<CallHistoryThreadDetailPresenter> mPresenterProvider) {
    // The javax.inject provider is wrapped by Providers.asDaggerProvider to match the
    // constructor's parameter type.
    return new CallHistoryThreadDetailFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(CallHistoryThreadDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CallHistoryThreadDetailFragment instance,
      CallHistoryThreadDetailPresenter mPresenter) {
    // A direct field write, which is why mPresenter in the fragment is not private.
    instance.mPresenter = mPresenter;
  }
}
