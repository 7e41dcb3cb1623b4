/*
 * Dagger factory for SkillEditPresenter. It holds the skill add, get, remove and update use
 * cases, the recommended-tags use case and the external-url use case, and on each get() passes
 * one instance of each, in constructor order, to the presenter via newInstance.
 */
package com.m104.presentation.feature.c_profile.view.skill;

import com.m104.presentation.domain.function.util.interactor.GetExternalUrl;
import com.m104.presentation.feature.c_profile.domain.interactor.GetRecommendSkillTags;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() builds a new SkillEditPresenter through newInstance. The six providers are stored
 * once and reused by every call, and the factory keeps no presenter of its own.
 */
public final class SkillEditPresenter_Factory implements Factory<SkillEditPresenter> {
  /**
   * These fields are set only in the constructor. Their order matches the presenter constructor's
   * parameter order, which get() and newInstance both follow.
   */
  private final Provider<Skill.Add> mAddSkillEntryUseCaseProvider;

  private final Provider<Skill.Get> mGetSkillEntryUseCaseProvider;

  private final Provider<Skill.Remove> mRemoveSkillEntryUseCaseProvider;

  private final Provider<Skill.Update> mUpdateSkillEntryUseCaseProvider;

  private final Provider<GetRecommendSkillTags> mGetRecommendSkillTagsProvider;

  private final Provider<GetExternalUrl> mGetExternalUrlUseCaseProvider;

  /**
   * Providers are stored without null checks. A null provider fails only later, with a
   * NullPointerException when get() first calls it.
   */
  public SkillEditPresenter_Factory(Provider<Skill.Add> mAddSkillEntryUseCaseProvider, Provider<Skill.Get> mGetSkillEntryUseCaseProvider, Provider<Skill.Remove> mRemoveSkillEntryUseCaseProvider, Provider<Skill.Update> mUpdateSkillEntryUseCaseProvider, Provider<GetRecommendSkillTags> mGetRecommendSkillTagsProvider, Provider<GetExternalUrl> mGetExternalUrlUseCaseProvider) {
    this.mAddSkillEntryUseCaseProvider = mAddSkillEntryUseCaseProvider;
    this.mGetSkillEntryUseCaseProvider = mGetSkillEntryUseCaseProvider;
    this.mRemoveSkillEntryUseCaseProvider = mRemoveSkillEntryUseCaseProvider;
    this.mUpdateSkillEntryUseCaseProvider = mUpdateSkillEntryUseCaseProvider;
    this.mGetRecommendSkillTagsProvider = mGetRecommendSkillTagsProvider;
    this.mGetExternalUrlUseCaseProvider = mGetExternalUrlUseCaseProvider;
  }

  @Override
  public SkillEditPresenter get() {
    // Java evaluates arguments left to right, so the add, get, remove and update use cases are
    // fetched before the recommended-tags and external-url ones. If, for example, the remove
    // provider throws, the update, recommended-tags and external-url providers are never asked and
    // no presenter is built.
    return newInstance(mAddSkillEntryUseCaseProvider.get(), mGetSkillEntryUseCaseProvider.get(), mRemoveSkillEntryUseCaseProvider.get(), mUpdateSkillEntryUseCaseProvider.get(), mGetRecommendSkillTagsProvider.get(), mGetExternalUrlUseCaseProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the factory stores dagger
   * Providers whichever overload is used.
   */
  public static SkillEditPresenter_Factory create(javax.inject.Provider<Skill.Add> mAddSkillEntryUseCaseProvider, javax.inject.Provider<Skill.Get> mGetSkillEntryUseCaseProvider, javax.inject.Provider<Skill.Remove> mRemoveSkillEntryUseCaseProvider, javax.inject.Provider<Skill.Update> mUpdateSkillEntryUseCaseProvider, javax.inject.Provider<GetRecommendSkillTags> mGetRecommendSkillTagsProvider, javax.inject.Provider<GetExternalUrl> mGetExternalUrlUseCaseProvider) {
    return new SkillEditPresenter_Factory(Providers.asDaggerProvider(mAddSkillEntryUseCaseProvider), Providers.asDaggerProvider(mGetSkillEntryUseCaseProvider), Providers.asDaggerProvider(mRemoveSkillEntryUseCaseProvider), Providers.asDaggerProvider(mUpdateSkillEntryUseCaseProvider), Providers.asDaggerProvider(mGetRecommendSkillTagsProvider), Providers.asDaggerProvider(mGetExternalUrlUseCaseProvider));
  }

  /**
   * Stores dagger Providers unchanged. Java picks this overload when the arguments are already
   * typed as dagger Providers.
   */
  public static SkillEditPresenter_Factory create(Provider<Skill.Add> mAddSkillEntryUseCaseProvider, Provider<Skill.Get> mGetSkillEntryUseCaseProvider, Provider<Skill.Remove> mRemoveSkillEntryUseCaseProvider, Provider<Skill.Update> mUpdateSkillEntryUseCaseProvider, Provider<GetRecommendSkillTags> mGetRecommendSkillTagsProvider, Provider<GetExternalUrl> mGetExternalUrlUseCaseProvider) {
    return new SkillEditPresenter_Factory(mAddSkillEntryUseCaseProvider, mGetSkillEntryUseCaseProvider, mRemoveSkillEntryUseCaseProvider, mUpdateSkillEntryUseCaseProvider, mGetRecommendSkillTagsProvider, mGetExternalUrlUseCaseProvider);
  }

  /**
   * Builds a presenter from instances the caller already holds, bypassing the providers. get()
   * routes through here, so this is the only line in the factory that calls the presenter's
   * constructor, and that constructor must be reachable from this package.
   */
  public static SkillEditPresenter newInstance(Skill.Add mAddSkillEntryUseCase, Skill.Get mGetSkillEntryUseCase, Skill.Remove mRemoveSkillEntryUseCase, Skill.Update mUpdateSkillEntryUseCase, GetRecommendSkillTags mGetRecommendSkillTags, GetExternalUrl mGetExternalUrlUseCase) {
    return new SkillEditPresenter(mAddSkillEntryUseCase, mGetSkillEntryUseCase, mRemoveSkillEntryUseCase, mUpdateSkillEntryUseCase, mGetRecommendSkillTags, mGetExternalUrlUseCase);
  }
}
