/*
 * Dagger factory for ResumeEntryPageDirectorPresenter. On each get() it draws the master-resume
 * use case from its provider and passes it to the presenter constructor via newInstance. The
 * create() overloads take a Dagger provider as it is or wrap a javax.inject provider.
 */
package com.m104.presentation.feature.c_profile.view.director;

import com.m104.presentation.feature.c_profile.domain.interactor.GetMasterResume;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeEntryPageDirectorPresenter_Factory implements Factory<ResumeEntryPageDirectorPresenter> {
  private final Provider<GetMasterResume> mGetMasterResumeUseCaseProvider;

  public ResumeEntryPageDirectorPresenter_Factory(Provider<GetMasterResume> mGetMasterResumeUseCaseProvider) {
    this.mGetMasterResumeUseCaseProvider = mGetMasterResumeUseCaseProvider;
  }

  @Override
  public ResumeEntryPageDirectorPresenter get() {
    return newInstance(mGetMasterResumeUseCaseProvider.get());
  }

  public static ResumeEntryPageDirectorPresenter_Factory create(javax.inject.Provider<GetMasterResume> mGetMasterResumeUseCaseProvider) {
    return new ResumeEntryPageDirectorPresenter_Factory(Providers.asDaggerProvider(mGetMasterResumeUseCaseProvider));
  }

  public static ResumeEntryPageDirectorPresenter_Factory create(Provider<GetMasterResume> mGetMasterResumeUseCaseProvider) {
    return new ResumeEntryPageDirectorPresenter_Factory(mGetMasterResumeUseCaseProvider);
  }

  public static ResumeEntryPageDirectorPresenter newInstance(GetMasterResume mGetMasterResumeUseCase) {
    return new ResumeEntryPageDirectorPresenter(mGetMasterResumeUseCase);
  }
}
