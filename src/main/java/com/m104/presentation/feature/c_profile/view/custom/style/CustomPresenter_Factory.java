/*
 * Builds CustomPresenter from two file-upload use cases, a FileUploadUseCase.File and a
 * FileUploadUseCase.CustomImage. get() resolves both providers on each call and hands them to
 * newInstance in that order, matching the CustomPresenter constructor. The create overloads accept
 * javax.inject or Dagger providers, wrapping the former so the final fields always hold Dagger
 * providers.
 */
package com.m104.presentation.feature.c_profile.view.custom.style;

import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomPresenter_Factory implements Factory<CustomPresenter> {
  /**
   * Both provider fields are set once in the constructor and never reassigned.
   */
  private final Provider<FileUploadUseCase.File> customFileFileUploadUseCaseProvider;

  private final Provider<FileUploadUseCase.CustomImage> customImageFileUploadUseCaseProvider;

  public CustomPresenter_Factory(
      Provider<FileUploadUseCase.File> customFileFileUploadUseCaseProvider,
      Provider<FileUploadUseCase.CustomImage> customImageFileUploadUseCaseProvider) {
    this.customFileFileUploadUseCaseProvider = customFileFileUploadUseCaseProvider;
    this.customImageFileUploadUseCaseProvider = customImageFileUploadUseCaseProvider;
  }

  @Override
  public CustomPresenter get() {
    // The File provider is resolved before the CustomImage provider, and a failure in either stops
    // construction.
    return newInstance(
        customFileFileUploadUseCaseProvider.get(), customImageFileUploadUseCaseProvider.get());
  }

  public static CustomPresenter_Factory create(
      javax.inject.Provider<FileUploadUseCase.File> customFileFileUploadUseCaseProvider,
      javax.inject.Provider<FileUploadUseCase.CustomImage> customImageFileUploadUseCaseProvider) {
    return new CustomPresenter_Factory(
        Providers.asDaggerProvider(customFileFileUploadUseCaseProvider),
        Providers.asDaggerProvider(customImageFileUploadUseCaseProvider));
  }

  public static CustomPresenter_Factory create(
      Provider<FileUploadUseCase.File> customFileFileUploadUseCaseProvider,
      Provider<FileUploadUseCase.CustomImage> customImageFileUploadUseCaseProvider) {
    return new CustomPresenter_Factory(
        customFileFileUploadUseCaseProvider, customImageFileUploadUseCaseProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both use cases; keep the parameter
   * order aligned with the constructor.
   */
  public static CustomPresenter newInstance(
      FileUploadUseCase.File customFileFileUploadUseCase,
      FileUploadUseCase.CustomImage customImageFileUploadUseCase) {
    return new CustomPresenter(customFileFileUploadUseCase, customImageFileUploadUseCase);
  }
}
