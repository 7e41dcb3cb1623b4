/*
 * Builds CustomV2EditPresenter instances from six use-case providers: the add, get, remove and
 * update operations of CustomV2, a resume-preview loader and a survey tracker. The constructor
 * stores the providers, and get() resolves each one and passes the results to newInstance, which
 * calls the presenter constructor in a fixed argument order. Two static create overloads accept
 * either javax.inject or Dagger providers, converting the former so the stored fields always share
 * one type.
 */
package com.m104.presentation.feature.c_profile.view.custom;

import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey;
import com.m104.presentation.feature.c_profile.domain.interactor.CustomV2;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomV2EditPresenter_Factory implements Factory<CustomV2EditPresenter> {
  /**
   * There is one provider per presenter constructor argument, and each is final and set once in
   * the constructor, so a factory instance always wires its presenters from the same sources.
   */
  private final Provider<CustomV2.Add> mAddUseCaseProvider;

  private final Provider<CustomV2.Get> mGetUseCaseProvider;

  private final Provider<CustomV2.Remove> mRemoveUseCaseProvider;

  private final Provider<CustomV2.Update> mUpdateUseCaseProvider;

  private final Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider;

  private final Provider<TrackForeignersEligibilityWorkSurvey>
      trackForeignersEligibilityWorkSurveyProvider;

  public CustomV2EditPresenter_Factory(
      Provider<CustomV2.Add> mAddUseCaseProvider,
      Provider<CustomV2.Get> mGetUseCaseProvider,
      Provider<CustomV2.Remove> mRemoveUseCaseProvider,
      Provider<CustomV2.Update> mUpdateUseCaseProvider,
      Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider,
      Provider<TrackForeignersEligibilityWorkSurvey> trackForeignersEligibilityWorkSurveyProvider) {
    this.mAddUseCaseProvider = mAddUseCaseProvider;
    this.mGetUseCaseProvider = mGetUseCaseProvider;
    this.mRemoveUseCaseProvider = mRemoveUseCaseProvider;
    this.mUpdateUseCaseProvider = mUpdateUseCaseProvider;
    this.mGetResumePreviewDataUseCaseProvider = mGetResumePreviewDataUseCaseProvider;
    this.trackForeignersEligibilityWorkSurveyProvider = trackForeignersEligibilityWorkSurveyProvider;
  }

  @Override
  public CustomV2EditPresenter get() {
    // Every call resolves all six providers in declaration order and builds a new presenter; an
    // exception from any provider propagates before the presenter is constructed.
    return newInstance(
        mAddUseCaseProvider.get(),
        mGetUseCaseProvider.get(),
        mRemoveUseCaseProvider.get(),
        mUpdateUseCaseProvider.get(),
        mGetResumePreviewDataUseCaseProvider.get(),
        trackForeignersEligibilityWorkSurveyProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so callers holding that
   * interface can still build this factory; after wrapping, the providers are used exactly like
   * Dagger ones.
   */
  public static CustomV2EditPresenter_Factory create(
      javax.inject.Provider<CustomV2.Add> mAddUseCaseProvider,
      javax.inject.Provider<CustomV2.Get> mGetUseCaseProvider,
      javax.inject.Provider<CustomV2.Remove> mRemoveUseCaseProvider,
      javax.inject.Provider<CustomV2.Update> mUpdateUseCaseProvider,
      javax.inject.Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider,
      javax.inject.Provider<TrackForeignersEligibilityWorkSurvey>
          trackForeignersEligibilityWorkSurveyProvider) {
    return new CustomV2EditPresenter_Factory(
        Providers.asDaggerProvider(mAddUseCaseProvider),
        Providers.asDaggerProvider(mGetUseCaseProvider),
        Providers.asDaggerProvider(mRemoveUseCaseProvider),
        Providers.asDaggerProvider(mUpdateUseCaseProvider),
        Providers.asDaggerProvider(mGetResumePreviewDataUseCaseProvider),
        Providers.asDaggerProvider(trackForeignersEligibilityWorkSurveyProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static CustomV2EditPresenter_Factory create(
      Provider<CustomV2.Add> mAddUseCaseProvider,
      Provider<CustomV2.Get> mGetUseCaseProvider,
      Provider<CustomV2.Remove> mRemoveUseCaseProvider,
      Provider<CustomV2.Update> mUpdateUseCaseProvider,
      Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider,
      Provider<TrackForeignersEligibilityWorkSurvey> trackForeignersEligibilityWorkSurveyProvider) {
    return new CustomV2EditPresenter_Factory(
        mAddUseCaseProvider,
        mGetUseCaseProvider,
        mRemoveUseCaseProvider,
        mUpdateUseCaseProvider,
        mGetResumePreviewDataUseCaseProvider,
        trackForeignersEligibilityWorkSurveyProvider);
  }

  /**
   * Constructs the presenter directly from already resolved dependencies, bypassing the providers;
   * the argument order here must stay in step with the CustomV2EditPresenter constructor and with
   * get().
   */
  public static CustomV2EditPresenter newInstance(
      CustomV2.Add mAddUseCase,
      CustomV2.Get mGetUseCase,
      CustomV2.Remove mRemoveUseCase,
      CustomV2.Update mUpdateUseCase,
      GetResumePreviewData mGetResumePreviewDataUseCase,
      TrackForeignersEligibilityWorkSurvey trackForeignersEligibilityWorkSurvey) {
    return new CustomV2EditPresenter(
        mAddUseCase,
        mGetUseCase,
        mRemoveUseCase,
        mUpdateUseCase,
        mGetResumePreviewDataUseCase,
        trackForeignersEligibilityWorkSurvey);
  }
}
