/*
 * Dagger members injector for MyProfileFragment: sets its injected fields (mPresenter, adJobHelper) from the stored providers.
 */
package com.m104.presentation.feature.my_profile;

import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Fills two fields of a MyProfileFragment that already exists; both are assigned directly, so they
 * must stay visible to this package.
 */
public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  private final Provider<MyProfilePresenter> mPresenterProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  public MyProfileFragment_MembersInjector(Provider<MyProfilePresenter> mPresenterProvider, Provider<AdJobHelper> adJobHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adJobHelperProvider = adJobHelperProvider;
  }

  public static MembersInjector<MyProfileFragment> create(Provider<MyProfilePresenter> mPresenterProvider, Provider<AdJobHelper> adJobHelperProvider) {
    return new MyProfileFragment_MembersInjector(mPresenterProvider, adJobHelperProvider);
  }

  public static MembersInjector<MyProfileFragment> create(javax.inject.Provider<MyProfilePresenter> mPresenterProvider, javax.inject.Provider<AdJobHelper> adJobHelperProvider) {
    // Wraps each javax.inject provider separately with Providers.asDaggerProvider and passes them
    // on in the same order as the other overload.
    return new MyProfileFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider), Providers.asDaggerProvider(adJobHelperProvider));
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    // The presenter is requested and set before the helper. Each provider is asked once per
    // injectMembers call, and a second call overwrites both fields.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAdJobHelper(instance, adJobHelperProvider.get());
  }

  /**
   * These static setters let a caller that already holds the value set one field without going
   * through the stored providers.
   */
  public static void injectMPresenter(MyProfileFragment instance, MyProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAdJobHelper(MyProfileFragment instance, AdJobHelper adJobHelper) {
    instance.adJobHelper = adJobHelper;
  }
}
