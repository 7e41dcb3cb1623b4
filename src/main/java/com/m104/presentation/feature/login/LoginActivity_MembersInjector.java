/*
 * Dagger members injector for LoginActivity: sets its injected fields (performLoginUserCase, getUserRoles) from the stored providers.
 */
package com.m104.presentation.feature.login;

import com.m104.presentation.domain.function.user.interactor.GetUserRoles;
import com.m104.presentation.domain.function.user.interactor.PerformLogin;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for LoginActivity holding providers for the PerformLogin and GetUserRoles interactors.
 * injectMembers fetches one of each and writes them into the activity's performLoginUserCase and
 * getUserRoles fields.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<PerformLogin> performLoginUserCaseProvider;

  private final Provider<GetUserRoles> getUserRolesProvider;

  /**
   * Stores both providers without calling them. No interactor is created until injection.
   */
  public LoginActivity_MembersInjector(Provider<PerformLogin> performLoginUserCaseProvider, Provider<GetUserRoles> getUserRolesProvider) {
    this.performLoginUserCaseProvider = performLoginUserCaseProvider;
    this.getUserRolesProvider = getUserRolesProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<PerformLogin> performLoginUserCaseProvider, Provider<GetUserRoles> getUserRolesProvider) {
    return new LoginActivity_MembersInjector(performLoginUserCaseProvider, getUserRolesProvider);
  }

  /**
   * Overload taking javax.inject providers. Each is converted with Providers.asDaggerProvider
   * before reaching the constructor.
   */
  public static MembersInjector<LoginActivity> create(javax.inject.Provider<PerformLogin> performLoginUserCaseProvider, javax.inject.Provider<GetUserRoles> getUserRolesProvider) {
    return new LoginActivity_MembersInjector(Providers.asDaggerProvider(performLoginUserCaseProvider), Providers.asDaggerProvider(getUserRolesProvider));
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // PerformLogin is fetched and assigned before GetUserRoles. Both are requested again on every
    // injection.
    injectPerformLoginUserCase(instance, performLoginUserCaseProvider.get());
    injectGetUserRoles(instance, getUserRolesProvider.get());
  }

  /**
   * Static assignment of the PerformLogin interactor to the field spelled performLoginUserCase. It
   * overwrites any earlier value.
   */
  public static void injectPerformLoginUserCase(LoginActivity instance, PerformLogin performLoginUserCase) {
    instance.performLoginUserCase = performLoginUserCase;
  }

  /**
   * Static assignment of GetUserRoles. It is independent of the other setter, so either can be
   * called alone.
   */
  public static void injectGetUserRoles(LoginActivity instance, GetUserRoles getUserRoles) {
    instance.getUserRoles = getUserRoles;
  }
}
