/*
 * Injects the presenter into a ShortResumeOverviewFragment: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the presenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.profile;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShortResumeOverviewFragment_MembersInjector implements MembersInjector<ShortResumeOverviewFragment> {
  /**
   * One provider is kept rather than one presenter, so each injectMembers call gets whatever
   * instance the provider hands out, fresh or shared.
   */
  private final Provider<ShortResumeOverviewPresenter> presenterProvider;

  public ShortResumeOverviewFragment_MembersInjector(Provider<ShortResumeOverviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShortResumeOverviewFragment> create(Provider<ShortResumeOverviewPresenter> presenterProvider) {
    return new ShortResumeOverviewFragment_MembersInjector(presenterProvider);
  }

  /**
   * This overload takes a javax.inject.Provider and adapts it with Providers.asDaggerProvider, so
   * both create forms build the same injector.
   */
  public static MembersInjector<ShortResumeOverviewFragment> create(javax.inject.Provider<ShortResumeOverviewPresenter> presenterProvider) {
    return new ShortResumeOverviewFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(ShortResumeOverviewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this can set the field with a presenter the caller already holds, without any
   * provider. The field is written directly, so it cannot be private on the fragment.
   */
  public static void injectPresenter(ShortResumeOverviewFragment instance, ShortResumeOverviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
