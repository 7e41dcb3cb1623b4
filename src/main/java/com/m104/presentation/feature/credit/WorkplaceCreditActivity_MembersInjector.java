/*
 * Puts a WorkplaceCreditViewPresenter into a WorkplaceCreditActivity's mPresenter field from a
 * provider it holds. injectMembers fetches one presenter per call and passes it to the static
 * injectMPresenter. The javax.inject create overload first adapts its provider with
 * Providers.asDaggerProvider, so both overloads build the same injector.
 */
package com.m104.presentation.feature.credit;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WorkplaceCreditActivity_MembersInjector implements MembersInjector<WorkplaceCreditActivity> {
  private final Provider<WorkplaceCreditViewPresenter> mPresenterProvider;

  public WorkplaceCreditActivity_MembersInjector(
      Provider<WorkplaceCreditViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkplaceCreditActivity> create(
      Provider<WorkplaceCreditViewPresenter> mPresenterProvider) {
    return new WorkplaceCreditActivity_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<WorkplaceCreditActivity> create(
      javax.inject.Provider<WorkplaceCreditViewPresenter> mPresenterProvider) {
    return new WorkplaceCreditActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(WorkplaceCreditActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkplaceCreditActivity instance,
      WorkplaceCreditViewPresenter mPresenter) {
    // Writes the field directly, so the activity's mPresenter cannot be private, and it is
    // overwritten each time injection runs.
    instance.mPresenter = mPresenter;
  }
}
