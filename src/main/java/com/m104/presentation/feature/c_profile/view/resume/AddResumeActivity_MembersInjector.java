/*
 * Gives an AddResumeActivity its presenter. injectMembers takes one AddResumePresenter from the
 * stored provider and writes it into the activity's presenter field through the static
 * injectPresenter, which other injection code can also call directly.
 */
package com.m104.presentation.feature.c_profile.view.resume;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddResumeActivity_MembersInjector implements MembersInjector<AddResumeActivity> {
  private final Provider<AddResumePresenter> presenterProvider;

  public AddResumeActivity_MembersInjector(Provider<AddResumePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddResumeActivity> create(
      Provider<AddResumePresenter> presenterProvider) {
    return new AddResumeActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<AddResumeActivity> create(
      javax.inject.Provider<AddResumePresenter> presenterProvider) {
    // Wraps the javax.inject provider so that both create overloads end up holding the same Dagger
    // Provider type.
    return new AddResumeActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(AddResumeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddResumeActivity instance, AddResumePresenter presenter) {
    instance.presenter = presenter;
  }
}
