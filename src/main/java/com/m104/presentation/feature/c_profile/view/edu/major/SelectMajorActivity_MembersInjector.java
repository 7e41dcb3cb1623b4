/*
 * Sets the presenter field of a SelectMajorActivity from a presenter provider. Dagger calls
 * injectMembers on an activity it did not construct. Each call asks the provider for a presenter
 * and assigns it to the field through injectPresenter, so the activity must not read presenter
 * before injection runs.
 */
package com.m104.presentation.feature.c_profile.view.edu.major;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectMajorActivity_MembersInjector implements MembersInjector<SelectMajorActivity> {
  private final Provider<SelectMajorPresenter> presenterProvider;

  public SelectMajorActivity_MembersInjector(Provider<SelectMajorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectMajorActivity> create(
      Provider<SelectMajorPresenter> presenterProvider) {
    return new SelectMajorActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<SelectMajorActivity> create(
      javax.inject.Provider<SelectMajorPresenter> presenterProvider) {
    // The javax.inject overload wraps the provider with Providers.asDaggerProvider, so both create
    // forms store the same Provider type.
    return new SelectMajorActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(SelectMajorActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectMajorActivity instance, SelectMajorPresenter presenter) {
    // Static, so a caller already holding a presenter can assign it without going through a
    // provider.
    instance.presenter = presenter;
  }
}
