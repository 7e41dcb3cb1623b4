/*
 * Fills a DirectUseCaseManager's mGetCareerUrlUseCase field from a Dagger provider of GetCareerUrl
 * whenever injectMembers is called.
 */
package com.m104.presentation.manager;

import com.m104.presentation.domain.function.util.interactor.GetCareerUrl;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DirectUseCaseManager_MembersInjector implements MembersInjector<DirectUseCaseManager> {
  private final Provider<GetCareerUrl> mGetCareerUrlUseCaseProvider;

  public DirectUseCaseManager_MembersInjector(Provider<GetCareerUrl> mGetCareerUrlUseCaseProvider) {
    this.mGetCareerUrlUseCaseProvider = mGetCareerUrlUseCaseProvider;
  }

  public static MembersInjector<DirectUseCaseManager> create(
      Provider<GetCareerUrl> mGetCareerUrlUseCaseProvider) {
    return new DirectUseCaseManager_MembersInjector(mGetCareerUrlUseCaseProvider);
  }

  /**
   * This overload accepts a javax.inject.Provider and wraps it into Dagger's own Provider type, so
   * both entry points build the same injector.
   */
  public static MembersInjector<DirectUseCaseManager> create(
      javax.inject.Provider<GetCareerUrl> mGetCareerUrlUseCaseProvider) {
    return new DirectUseCaseManager_MembersInjector(Providers.asDaggerProvider(mGetCareerUrlUseCaseProvider));
  }

  @Override
  public void injectMembers(DirectUseCaseManager instance) {
    // get() is called on every injection, so whether instances are shared depends on how the
    // binding is scoped, not on this class.
    injectMGetCareerUrlUseCase(instance, mGetCareerUrlUseCaseProvider.get());
  }

  public static void injectMGetCareerUrlUseCase(DirectUseCaseManager instance,
      GetCareerUrl mGetCareerUrlUseCase) {
    // This writes the field directly, so the target field must stay non-private and in this
    // package.
    instance.mGetCareerUrlUseCase = mGetCareerUrlUseCase;
  }
}
