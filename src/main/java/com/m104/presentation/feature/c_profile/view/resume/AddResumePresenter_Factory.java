/*
 * Builds AddResumePresenter instances for Dagger. get() asks the GetCreateResume provider for a
 * use case on every call and passes it to newInstance, which runs the presenter's constructor. The
 * two create overloads differ only in whether the incoming provider is a javax.inject provider or
 * Dagger's own type.
 */
package com.m104.presentation.feature.c_profile.view.resume;

import com.m104.presentation.feature.c_profile.domain.interactor.GetCreateResume;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddResumePresenter_Factory implements Factory<AddResumePresenter> {
  private final Provider<GetCreateResume> getCreateResumeUseCaseProvider;

  public AddResumePresenter_Factory(Provider<GetCreateResume> getCreateResumeUseCaseProvider) {
    this.getCreateResumeUseCaseProvider = getCreateResumeUseCaseProvider;
  }

  @Override
  public AddResumePresenter get() {
    // Nothing is cached here, so each get() call builds a new presenter, though the use case may
    // be shared if its provider is scoped.
    return newInstance(getCreateResumeUseCaseProvider.get());
  }

  public static AddResumePresenter_Factory create(
      javax.inject.Provider<GetCreateResume> getCreateResumeUseCaseProvider) {
    return new AddResumePresenter_Factory(Providers.asDaggerProvider(getCreateResumeUseCaseProvider));
  }

  public static AddResumePresenter_Factory create(
      Provider<GetCreateResume> getCreateResumeUseCaseProvider) {
    return new AddResumePresenter_Factory(getCreateResumeUseCaseProvider);
  }

  public static AddResumePresenter newInstance(GetCreateResume getCreateResumeUseCase) {
    return new AddResumePresenter(getCreateResumeUseCase);
  }
}
