/*
 * Injects the presenter into a EduSectionFragment: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the mPresenter field directly.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.edu;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EduSectionFragment_MembersInjector implements MembersInjector<EduSectionFragment> {
  private final Provider<EduSectionPresenter> mPresenterProvider;

  public EduSectionFragment_MembersInjector(Provider<EduSectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EduSectionFragment> create(Provider<EduSectionPresenter> mPresenterProvider) {
    return new EduSectionFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<EduSectionFragment> create(javax.inject.Provider<EduSectionPresenter> mPresenterProvider) {
    return new EduSectionFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(EduSectionFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EduSectionFragment instance, EduSectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
