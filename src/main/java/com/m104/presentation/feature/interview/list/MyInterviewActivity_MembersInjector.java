/*
 * Dagger members injector for MyInterviewActivity: sets its injected field (presenter) from the stored providers.
 */
package com.m104.presentation.feature.interview.list;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for MyInterviewActivity with a single dependency. On each injectMembers call it fetches
 * a MyInterviewPresenter from the stored provider and assigns it to the activity. No other field
 * of the activity is touched.
 */
public final class MyInterviewActivity_MembersInjector implements MembersInjector<MyInterviewActivity> {
  private final Provider<MyInterviewPresenter> presenterProvider;

  public MyInterviewActivity_MembersInjector(Provider<MyInterviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyInterviewActivity> create(Provider<MyInterviewPresenter> presenterProvider) {
    return new MyInterviewActivity_MembersInjector(presenterProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider, then builds the same injector
   * as the other create overload.
   */
  public static MembersInjector<MyInterviewActivity> create(javax.inject.Provider<MyInterviewPresenter> presenterProvider) {
    return new MyInterviewActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(MyInterviewActivity instance) {
    // get is called once per injection, so two activity instances cause two requests to the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain assignment that replaces any earlier presenter. It can be used on its own when the
   * caller already has a presenter.
   */
  public static void injectPresenter(MyInterviewActivity instance, MyInterviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
