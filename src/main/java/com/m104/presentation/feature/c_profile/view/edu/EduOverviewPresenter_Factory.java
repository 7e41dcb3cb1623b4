/*
 * Dagger factory for EduOverviewPresenter. It holds five providers (education overview, layout
 * config get and update, resume preview data, education reorder) and on each get() draws one
 * instance from each and passes them, in constructor order, to the presenter via newInstance.
 */
package com.m104.presentation.feature.c_profile.view.edu;

import com.m104.presentation.feature.c_profile.domain.interactor.ChangeEduOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.GetEduOverview;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EduOverviewPresenter_Factory implements Factory<EduOverviewPresenter> {
  /**
   * Each of the five provider fields is set once in the constructor and read only in get(), one
   * call per field per presenter built.
   */
  private final Provider<GetEduOverview> mGetEduOverviewUseCaseProvider;

  private final Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider;

  private final Provider<LayoutConfig.UpdateEducation> mUpdateEducationLayoutUseCaseProvider;

  private final Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider;

  private final Provider<ChangeEduOrder> changeEduOrderProvider;

  /**
   * The parameter order here matches both create overloads and newInstance; the providers are
   * stored as given, with no checks.
   */
  public EduOverviewPresenter_Factory(Provider<GetEduOverview> mGetEduOverviewUseCaseProvider, Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider, Provider<LayoutConfig.UpdateEducation> mUpdateEducationLayoutUseCaseProvider, Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider, Provider<ChangeEduOrder> changeEduOrderProvider) {
    this.mGetEduOverviewUseCaseProvider = mGetEduOverviewUseCaseProvider;
    this.mLayoutConfigUseCaseProvider = mLayoutConfigUseCaseProvider;
    this.mUpdateEducationLayoutUseCaseProvider = mUpdateEducationLayoutUseCaseProvider;
    this.mGetResumePreviewDataUseCaseProvider = mGetResumePreviewDataUseCaseProvider;
    this.changeEduOrderProvider = changeEduOrderProvider;
  }

  /**
   * A fresh presenter is built on every call; whether the use cases inside it are shared with
   * other presenters depends on what each provider returns.
   */
  @Override
  public EduOverviewPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order; if one
    // throws, the later ones are not asked and no presenter is made.
    return newInstance(mGetEduOverviewUseCaseProvider.get(), mLayoutConfigUseCaseProvider.get(), mUpdateEducationLayoutUseCaseProvider.get(), mGetResumePreviewDataUseCaseProvider.get(), changeEduOrderProvider.get());
  }

  /**
   * Each of the five javax.inject providers is wrapped on its own with Providers.asDaggerProvider
   * and passed on in the same position, so the constructor sees only Dagger providers.
   */
  public static EduOverviewPresenter_Factory create(javax.inject.Provider<GetEduOverview> mGetEduOverviewUseCaseProvider, javax.inject.Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider, javax.inject.Provider<LayoutConfig.UpdateEducation> mUpdateEducationLayoutUseCaseProvider, javax.inject.Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider, javax.inject.Provider<ChangeEduOrder> changeEduOrderProvider) {
    return new EduOverviewPresenter_Factory(Providers.asDaggerProvider(mGetEduOverviewUseCaseProvider), Providers.asDaggerProvider(mLayoutConfigUseCaseProvider), Providers.asDaggerProvider(mUpdateEducationLayoutUseCaseProvider), Providers.asDaggerProvider(mGetResumePreviewDataUseCaseProvider), Providers.asDaggerProvider(changeEduOrderProvider));
  }

  /**
   * Takes Dagger providers as they are and passes them straight to the constructor, with no
   * wrapping.
   */
  public static EduOverviewPresenter_Factory create(Provider<GetEduOverview> mGetEduOverviewUseCaseProvider, Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider, Provider<LayoutConfig.UpdateEducation> mUpdateEducationLayoutUseCaseProvider, Provider<GetResumePreviewData> mGetResumePreviewDataUseCaseProvider, Provider<ChangeEduOrder> changeEduOrderProvider) {
    return new EduOverviewPresenter_Factory(mGetEduOverviewUseCaseProvider, mLayoutConfigUseCaseProvider, mUpdateEducationLayoutUseCaseProvider, mGetResumePreviewDataUseCaseProvider, changeEduOrderProvider);
  }

  /**
   * Static, so a caller that already holds the five use cases can build the presenter without a
   * factory; the arguments reach the presenter constructor in the order received.
   */
  public static EduOverviewPresenter newInstance(GetEduOverview mGetEduOverviewUseCase, LayoutConfig.Get mLayoutConfigUseCase, LayoutConfig.UpdateEducation mUpdateEducationLayoutUseCase, GetResumePreviewData mGetResumePreviewDataUseCase, ChangeEduOrder changeEduOrder) {
    return new EduOverviewPresenter(mGetEduOverviewUseCase, mLayoutConfigUseCase, mUpdateEducationLayoutUseCase, mGetResumePreviewDataUseCase, changeEduOrder);
  }
}
