/*
 * Injects the presenter into a ResumeEntryPageDirectorActivity: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the mPresenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.director;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeEntryPageDirectorActivity_MembersInjector implements MembersInjector<ResumeEntryPageDirectorActivity> {
  /**
   * Set once in the constructor and read on each injectMembers call; whether two injected
   * activities share a presenter depends only on what this provider returns.
   */
  private final Provider<ResumeEntryPageDirectorPresenter> mPresenterProvider;

  public ResumeEntryPageDirectorActivity_MembersInjector(Provider<ResumeEntryPageDirectorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeEntryPageDirectorActivity> create(Provider<ResumeEntryPageDirectorPresenter> mPresenterProvider) {
    return new ResumeEntryPageDirectorActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Adapts the javax.inject provider with Providers.asDaggerProvider, so both create overloads end
   * up storing the same Dagger Provider type.
   */
  public static MembersInjector<ResumeEntryPageDirectorActivity> create(javax.inject.Provider<ResumeEntryPageDirectorPresenter> mPresenterProvider) {
    return new ResumeEntryPageDirectorActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ResumeEntryPageDirectorActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be assigned without an injector; the field is
   * written as given, with no null check.
   */
  public static void injectMPresenter(ResumeEntryPageDirectorActivity instance, ResumeEntryPageDirectorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
