/*
 * Dagger factory for ResumeShareLinkPresenter. get() pulls a GetShareResumeLinkUseCase from the
 * stored provider and hands it to the presenter constructor through newInstance. The two create()
 * overloads differ only in whether the provider must first be wrapped into Dagger's Provider type.
 */
package com.m104.presentation.feature.c_profile.view.link;

import com.m104.presentation.feature.c_profile.domain.interactor.GetShareResumeLinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeShareLinkPresenter_Factory implements Factory<ResumeShareLinkPresenter> {
  private final Provider<GetShareResumeLinkUseCase> getShareResumeLinkUseCaseProvider;

  public ResumeShareLinkPresenter_Factory(
      Provider<GetShareResumeLinkUseCase> getShareResumeLinkUseCaseProvider) {
    this.getShareResumeLinkUseCaseProvider = getShareResumeLinkUseCaseProvider;
  }

  @Override
  public ResumeShareLinkPresenter get() {
    // The use case is fetched at each call, not when the factory is built, so every presenter gets
    // whatever the provider yields at that moment.
    return newInstance(getShareResumeLinkUseCaseProvider.get());
  }

  public static ResumeShareLinkPresenter_Factory create(
      javax.inject.Provider<GetShareResumeLinkUseCase> getShareResumeLinkUseCaseProvider) {
    return new ResumeShareLinkPresenter_Factory(Providers.asDaggerProvider(getShareResumeLinkUseCaseProvider));
  }

  public static ResumeShareLinkPresenter_Factory create(
      Provider<GetShareResumeLinkUseCase> getShareResumeLinkUseCaseProvider) {
    return new ResumeShareLinkPresenter_Factory(getShareResumeLinkUseCaseProvider);
  }

  public static ResumeShareLinkPresenter newInstance(
      GetShareResumeLinkUseCase getShareResumeLinkUseCase) {
    // Lets callers that already hold a use case build a presenter without any provider.
    return new ResumeShareLinkPresenter(getShareResumeLinkUseCase);
  }
}
