/*
 * Injects a SkillEditFragment's two fields: the presenter and the resume sample helper. create()
 * wraps the providers, and injectMembers() takes one object from each per call and assigns the
 * fields directly.
 */
package com.m104.presentation.feature.c_profile.view.skill;

import com.m104.presentation.feature.c_profile.view.resume.sample.ResumeSampleHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SkillEditFragment_MembersInjector implements MembersInjector<SkillEditFragment> {
  /**
   * Queried once per injectMembers call, so whether several fragments share one presenter is
   * decided by this provider's binding, not by the injector.
   */
  private final Provider<SkillEditPresenter> mPresenterProvider;

  private final Provider<ResumeSampleHelper> resumeSampleHelperProvider;

  public SkillEditFragment_MembersInjector(Provider<SkillEditPresenter> mPresenterProvider, Provider<ResumeSampleHelper> resumeSampleHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.resumeSampleHelperProvider = resumeSampleHelperProvider;
  }

  /**
   * Stores dagger Providers as they are given. Java resolves to this overload whenever the
   * arguments are already typed as dagger Providers.
   */
  public static MembersInjector<SkillEditFragment> create(Provider<SkillEditPresenter> mPresenterProvider, Provider<ResumeSampleHelper> resumeSampleHelperProvider) {
    return new SkillEditFragment_MembersInjector(mPresenterProvider, resumeSampleHelperProvider);
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider before storing it, so
   * injectMembers always works with dagger Providers.
   */
  public static MembersInjector<SkillEditFragment> create(javax.inject.Provider<SkillEditPresenter> mPresenterProvider, javax.inject.Provider<ResumeSampleHelper> resumeSampleHelperProvider) {
    return new SkillEditFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider), Providers.asDaggerProvider(resumeSampleHelperProvider));
  }

  @Override
  public void injectMembers(SkillEditFragment instance) {
    // The presenter is fetched and assigned before the helper. If the helper's provider throws,
    // the fragment keeps the new presenter and an unchanged resumeSampleHelper.
    injectMPresenter(instance, mPresenterProvider.get());
    injectResumeSampleHelper(instance, resumeSampleHelperProvider.get());
  }

  /**
   * There is no null check, so a null instance throws NullPointerException here, after the value
   * has already been obtained. The field must not be private, because this class writes it
   * directly.
   */
  public static void injectMPresenter(SkillEditFragment instance, SkillEditPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectResumeSampleHelper(SkillEditFragment instance, ResumeSampleHelper resumeSampleHelper) {
    instance.resumeSampleHelper = resumeSampleHelper;
  }
}
