/*
 * Dagger factory for SkillOverviewPresenter. It holds the skill overview, layout config get and
 * update, preview data and reorder use cases plus the ad helper and the ad-knock use case, and on
 * each get() passes one instance of each, in constructor order, to the presenter via newInstance.
 */
package com.m104.presentation.feature.c_profile.view.skill;

import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeSkillOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() constructs a new SkillOverviewPresenter from the seven stored providers. The factory
 * holds no presenter between calls.
 */
public final class SkillOverviewPresenter_Factory implements Factory<SkillOverviewPresenter> {
  /**
   * The order of these fields, the constructor parameters, get() and newInstance all match the
   * presenter constructor. A new dependency has to be added in the same position in each of them.
   */
  private final Provider<Skill.GetOverview> getSkillOverviewUseCaseProvider;

  private final Provider<LayoutConfig.Get> layoutConfigUseCaseProvider;

  private final Provider<LayoutConfig.UpdateSkill> updateSkillLayoutUseCaseProvider;

  private final Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider;

  private final Provider<ChangeSkillOrder> reOrderUseCaseProvider;

  /**
   * The ad helper is supplied through its own provider like the use cases. It sits sixth in
   * constructor order, between reOrderUseCase and knockUrlsUseCase.
   */
  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<KnockUrls> knockUrlsUseCaseProvider;

  /**
   * Providers are stored without null checks. A null one only fails when get() first calls it.
   */
  public SkillOverviewPresenter_Factory(Provider<Skill.GetOverview> getSkillOverviewUseCaseProvider, Provider<LayoutConfig.Get> layoutConfigUseCaseProvider, Provider<LayoutConfig.UpdateSkill> updateSkillLayoutUseCaseProvider, Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider, Provider<ChangeSkillOrder> reOrderUseCaseProvider, Provider<AdJobHelper> adJobHelperProvider, Provider<KnockUrls> knockUrlsUseCaseProvider) {
    this.getSkillOverviewUseCaseProvider = getSkillOverviewUseCaseProvider;
    this.layoutConfigUseCaseProvider = layoutConfigUseCaseProvider;
    this.updateSkillLayoutUseCaseProvider = updateSkillLayoutUseCaseProvider;
    this.getResumePreviewDataUseCaseProvider = getResumePreviewDataUseCaseProvider;
    this.reOrderUseCaseProvider = reOrderUseCaseProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.knockUrlsUseCaseProvider = knockUrlsUseCaseProvider;
  }

  @Override
  public SkillOverviewPresenter get() {
    // Arguments are evaluated left to right. For example, if adJobHelperProvider throws, the first
    // five providers have already been called, knockUrlsUseCaseProvider is never asked and no
    // presenter is returned.
    return newInstance(getSkillOverviewUseCaseProvider.get(), layoutConfigUseCaseProvider.get(), updateSkillLayoutUseCaseProvider.get(), getResumePreviewDataUseCaseProvider.get(), reOrderUseCaseProvider.get(), adJobHelperProvider.get(), knockUrlsUseCaseProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, giving a factory equivalent
   * to one built by the overload below.
   */
  public static SkillOverviewPresenter_Factory create(javax.inject.Provider<Skill.GetOverview> getSkillOverviewUseCaseProvider, javax.inject.Provider<LayoutConfig.Get> layoutConfigUseCaseProvider, javax.inject.Provider<LayoutConfig.UpdateSkill> updateSkillLayoutUseCaseProvider, javax.inject.Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider, javax.inject.Provider<ChangeSkillOrder> reOrderUseCaseProvider, javax.inject.Provider<AdJobHelper> adJobHelperProvider, javax.inject.Provider<KnockUrls> knockUrlsUseCaseProvider) {
    return new SkillOverviewPresenter_Factory(Providers.asDaggerProvider(getSkillOverviewUseCaseProvider), Providers.asDaggerProvider(layoutConfigUseCaseProvider), Providers.asDaggerProvider(updateSkillLayoutUseCaseProvider), Providers.asDaggerProvider(getResumePreviewDataUseCaseProvider), Providers.asDaggerProvider(reOrderUseCaseProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(knockUrlsUseCaseProvider));
  }

  /**
   * Stores dagger Providers unchanged. Java selects this overload when the arguments are already
   * dagger Providers.
   */
  public static SkillOverviewPresenter_Factory create(Provider<Skill.GetOverview> getSkillOverviewUseCaseProvider, Provider<LayoutConfig.Get> layoutConfigUseCaseProvider, Provider<LayoutConfig.UpdateSkill> updateSkillLayoutUseCaseProvider, Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider, Provider<ChangeSkillOrder> reOrderUseCaseProvider, Provider<AdJobHelper> adJobHelperProvider, Provider<KnockUrls> knockUrlsUseCaseProvider) {
    return new SkillOverviewPresenter_Factory(getSkillOverviewUseCaseProvider, layoutConfigUseCaseProvider, updateSkillLayoutUseCaseProvider, getResumePreviewDataUseCaseProvider, reOrderUseCaseProvider, adJobHelperProvider, knockUrlsUseCaseProvider);
  }

  /**
   * Builds a presenter from ready instances without touching any provider. get() calls the
   * constructor only through here, so that constructor must be reachable from this package.
   */
  public static SkillOverviewPresenter newInstance(Skill.GetOverview getSkillOverviewUseCase, LayoutConfig.Get layoutConfigUseCase, LayoutConfig.UpdateSkill updateSkillLayoutUseCase, GetResumePreviewData getResumePreviewDataUseCase, ChangeSkillOrder reOrderUseCase, AdJobHelper adJobHelper, KnockUrls knockUrlsUseCase) {
    return new SkillOverviewPresenter(getSkillOverviewUseCase, layoutConfigUseCase, updateSkillLayoutUseCase, getResumePreviewDataUseCase, reOrderUseCase, adJobHelper, knockUrlsUseCase);
  }
}
