/*
 * Assigns a SelectSchoolPresenter to a SelectSchoolActivity's presenter field. injectMembers
 * fetches a value from the provider on every call and passes it to the static injectPresenter,
 * which writes the field directly. The field keeps its default value until injection has run.
 */
package com.m104.presentation.feature.c_profile.view.edu.school;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectSchoolActivity_MembersInjector implements MembersInjector<SelectSchoolActivity> {
  private final Provider<SelectSchoolPresenter> presenterProvider;

  public SelectSchoolActivity_MembersInjector(Provider<SelectSchoolPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectSchoolActivity> create(
      Provider<SelectSchoolPresenter> presenterProvider) {
    return new SelectSchoolActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<SelectSchoolActivity> create(
      javax.inject.Provider<SelectSchoolPresenter> presenterProvider) {
    // Converts a javax.inject provider with Providers.asDaggerProvider, so the stored field has
    // one type whichever create overload is used.
    return new SelectSchoolActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(SelectSchoolActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectSchoolActivity instance,
      SelectSchoolPresenter presenter) {
    // A plain field write with no null check, so a null presenter from the caller is stored as is.
    instance.presenter = presenter;
  }
}
