/*
 * Injects the presenter into a EduEditFragment: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the presenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.edu;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EduEditFragment_MembersInjector implements MembersInjector<EduEditFragment> {
  private final Provider<EduEditPresenter> presenterProvider;

  public EduEditFragment_MembersInjector(Provider<EduEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EduEditFragment> create(Provider<EduEditPresenter> presenterProvider) {
    return new EduEditFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<EduEditFragment> create(javax.inject.Provider<EduEditPresenter> presenterProvider) {
    return new EduEditFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(EduEditFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EduEditFragment instance, EduEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
