/*
 * Dagger members injector for QuickReplyMessageOverviewFragment: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.notify_user.realtime.quick_reply;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds a single provider and writes its presenter into the fragment's mPresenter field, which
 * must be non-private because it is assigned directly; nothing is fetched when the injector is
 * built, only when injectMembers runs.
 */
public final class QuickReplyMessageOverviewFragment_MembersInjector implements MembersInjector<QuickReplyMessageOverviewFragment> {
  private final Provider<QuickReplyMessageOverviewPresenter> mPresenterProvider;

  public QuickReplyMessageOverviewFragment_MembersInjector(Provider<QuickReplyMessageOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The two create overloads differ only in provider type: this one keeps a Dagger provider as is,
   * the next wraps a javax.inject one with Providers.asDaggerProvider.
   */
  public static MembersInjector<QuickReplyMessageOverviewFragment> create(Provider<QuickReplyMessageOverviewPresenter> mPresenterProvider) {
    return new QuickReplyMessageOverviewFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<QuickReplyMessageOverviewFragment> create(javax.inject.Provider<QuickReplyMessageOverviewPresenter> mPresenterProvider) {
    return new QuickReplyMessageOverviewFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(QuickReplyMessageOverviewFragment instance) {
    // get() is called on every injection, so the provider alone decides whether each fragment
    // receives its own presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QuickReplyMessageOverviewFragment instance, QuickReplyMessageOverviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
