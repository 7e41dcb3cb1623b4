/*
 * Dagger members injector for JobDetailPageFragment: sets its injected field (mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.detail.job_detail;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps a single presenter provider. It reads that provider only when injectMembers runs, never
 * when the injector is built, so one injector can serve many fragments.
 */
public final class JobDetailPageFragment_MembersInjector implements MembersInjector<JobDetailPageFragment> {
  private final Provider<JobDetailPagePresenter> mPresenterProvider;

  public JobDetailPageFragment_MembersInjector(Provider<JobDetailPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobDetailPageFragment> create(Provider<JobDetailPagePresenter> mPresenterProvider) {
    return new JobDetailPageFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider, so both create overloads
   * reach the same constructor and behave the same way afterwards.
   */
  public static MembersInjector<JobDetailPageFragment> create(javax.inject.Provider<JobDetailPagePresenter> mPresenterProvider) {
    return new JobDetailPageFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(JobDetailPageFragment instance) {
    // Gets a presenter from the provider at injection time and assigns it straight to the
    // fragment's field. If the provider throws, the field stays unset.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(JobDetailPageFragment instance, JobDetailPagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
