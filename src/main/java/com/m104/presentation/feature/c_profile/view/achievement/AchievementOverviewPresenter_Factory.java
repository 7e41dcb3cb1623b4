/*
 * Builds AchievementOverviewPresenter instances from six providers, one per constructor argument.
 * get() pulls one value from each provider, in constructor order, and passes them to newInstance,
 * which calls the package-private constructor. The two create overloads differ only in provider
 * type: the javax.inject one wraps each provider with Providers.asDaggerProvider, so both produce
 * the same factory. newInstance can also be called directly with ready-made use cases, skipping
 * the providers.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

import com.m104.presentation.feature.c_profile.domain.interactor.Achievement;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AchievementOverviewPresenter_Factory implements Factory<AchievementOverviewPresenter> {
  /**
   * Each field holds the source for exactly one constructor parameter, and the field order matches
   * the constructor's parameter order.
   */
  private final Provider<Achievement.GetOverview> getOverviewProvider;

  private final Provider<Achievement.GetAttachment> getAttachmentProvider;

  private final Provider<Achievement.ReOrder> reOrderProvider;

  private final Provider<LayoutConfig.Get> getLayoutConfigProvider;

  private final Provider<LayoutConfig.UpdateAchievement> updateAchievementLayoutUseCaseProvider;

  private final Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider;

  public AchievementOverviewPresenter_Factory(Provider<Achievement.GetOverview> getOverviewProvider,
      Provider<Achievement.GetAttachment> getAttachmentProvider,
      Provider<Achievement.ReOrder> reOrderProvider,
      Provider<LayoutConfig.Get> getLayoutConfigProvider,
      Provider<LayoutConfig.UpdateAchievement> updateAchievementLayoutUseCaseProvider,
      Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider) {
    this.getOverviewProvider = getOverviewProvider;
    this.getAttachmentProvider = getAttachmentProvider;
    this.reOrderProvider = reOrderProvider;
    this.getLayoutConfigProvider = getLayoutConfigProvider;
    this.updateAchievementLayoutUseCaseProvider = updateAchievementLayoutUseCaseProvider;
    this.getResumePreviewDataUseCaseProvider = getResumePreviewDataUseCaseProvider;
  }

  @Override
  public AchievementOverviewPresenter get() {
    // Every call asks all six providers again, so each new presenter gets whatever those providers
    // return at that moment. Any reuse of use-case objects between presenters depends on the
    // providers' scopes.
    return newInstance(getOverviewProvider.get(), getAttachmentProvider.get(), reOrderProvider.get(), getLayoutConfigProvider.get(), updateAchievementLayoutUseCaseProvider.get(), getResumePreviewDataUseCaseProvider.get());
  }

  public static AchievementOverviewPresenter_Factory create(Provider<Achievement.GetOverview> getOverviewProvider,
      Provider<Achievement.GetAttachment> getAttachmentProvider,
      Provider<Achievement.ReOrder> reOrderProvider,
      Provider<LayoutConfig.Get> getLayoutConfigProvider,
      Provider<LayoutConfig.UpdateAchievement> updateAchievementLayoutUseCaseProvider,
      Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider) {
    return new AchievementOverviewPresenter_Factory(getOverviewProvider, getAttachmentProvider, reOrderProvider, getLayoutConfigProvider, updateAchievementLayoutUseCaseProvider, getResumePreviewDataUseCaseProvider);
  }

  public static AchievementOverviewPresenter_Factory create(javax.inject.Provider<Achievement.GetOverview> getOverviewProvider,
      javax.inject.Provider<Achievement.GetAttachment> getAttachmentProvider,
      javax.inject.Provider<Achievement.ReOrder> reOrderProvider,
      javax.inject.Provider<LayoutConfig.Get> getLayoutConfigProvider,
      javax.inject.Provider<LayoutConfig.UpdateAchievement> updateAchievementLayoutUseCaseProvider,
      javax.inject.Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider) {
    // Each provider is adapted separately before calling the same constructor, so both overloads
    // yield factories that behave identically.
    return new AchievementOverviewPresenter_Factory(Providers.asDaggerProvider(getOverviewProvider), Providers.asDaggerProvider(getAttachmentProvider), Providers.asDaggerProvider(reOrderProvider), Providers.asDaggerProvider(getLayoutConfigProvider), Providers.asDaggerProvider(updateAchievementLayoutUseCaseProvider), Providers.asDaggerProvider(getResumePreviewDataUseCaseProvider));
  }

  /**
   * This is the single place that calls the presenter's constructor. Arguments must be given in
   * the constructor's exact order, because GetOverview and GetAttachment, for example, are
   * separate types, and swapping related use cases would not compile only when their types differ.
   */
  public static AchievementOverviewPresenter newInstance(Achievement.GetOverview getOverview,
      Achievement.GetAttachment getAttachment, Achievement.ReOrder reOrder,
      LayoutConfig.Get getLayoutConfig, LayoutConfig.UpdateAchievement updateAchievementLayoutUseCase,
      GetResumePreviewData getResumePreviewDataUseCase) {
    return new AchievementOverviewPresenter(getOverview, getAttachment, reOrder, getLayoutConfig, updateAchievementLayoutUseCase, getResumePreviewDataUseCase);
  }
}
