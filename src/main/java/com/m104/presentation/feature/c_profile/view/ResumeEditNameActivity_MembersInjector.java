/*
 * Writes a ResumeEditNamePresenter into ResumeEditNameActivity's package-visible mPresenter field;
 * create() wraps a provider and each injectMembers() call fetches one presenter from it and
 * assigns it.
 */
package com.m104.presentation.feature.c_profile.view;

import com.m104.presentation.feature.c_profile.view.presenter.ResumeEditNamePresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeEditNameActivity_MembersInjector
    implements MembersInjector<ResumeEditNameActivity> {
  private final Provider<ResumeEditNamePresenter> mPresenterProvider;

  public ResumeEditNameActivity_MembersInjector(
      Provider<ResumeEditNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeEditNameActivity> create(
      Provider<ResumeEditNamePresenter> mPresenterProvider) {
    return new ResumeEditNameActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The javax.inject overload converts its provider to a Dagger provider, so both create() forms
   * end in the same constructor.
   */
  public static MembersInjector<ResumeEditNameActivity> create(
      javax.inject.Provider<ResumeEditNamePresenter> mPresenterProvider) {
    return new ResumeEditNameActivity_MembersInjector(
        Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ResumeEditNameActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; the value is assigned unchecked
   * and replaces any earlier one.
   */
  public static void injectMPresenter(
      ResumeEditNameActivity instance, ResumeEditNamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
