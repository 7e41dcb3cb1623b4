/*
 * Injects the presenter into a ShortResumeRecommendJobFragment: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the mPresenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.recommend;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider and hands out nothing until injection. Each injectMembers call asks the
 * provider again, so whether two fragments share a presenter depends on that provider.
 */
public final class ShortResumeRecommendJobFragment_MembersInjector implements MembersInjector<ShortResumeRecommendJobFragment> {
  private final Provider<ShortResumeRecommendJobPresenter> mPresenterProvider;

  public ShortResumeRecommendJobFragment_MembersInjector(Provider<ShortResumeRecommendJobPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShortResumeRecommendJobFragment> create(Provider<ShortResumeRecommendJobPresenter> mPresenterProvider) {
    return new ShortResumeRecommendJobFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so the injector's field always
   * has the dagger.internal.Provider type.
   */
  public static MembersInjector<ShortResumeRecommendJobFragment> create(javax.inject.Provider<ShortResumeRecommendJobPresenter> mPresenterProvider) {
    return new ShortResumeRecommendJobFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ShortResumeRecommendJobFragment instance) {
    // The presenter is fetched at injection time, not when the injector is built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is static, so a presenter can be assigned without an injector instance. It writes the
   * field directly, so mPresenter must stay non-private and visible from this package.
   */
  public static void injectMPresenter(ShortResumeRecommendJobFragment instance, ShortResumeRecommendJobPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
