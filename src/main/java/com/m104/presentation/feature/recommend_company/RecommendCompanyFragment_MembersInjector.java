/*
 * Dagger members injector for RecommendCompanyFragment: sets its injected field (presenter) from the stored providers.
 */
package com.m104.presentation.feature.recommend_company;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one presenter provider and, on each injectMembers call, asks it for a presenter and
 * assigns it to the fragment.
 */
public final class RecommendCompanyFragment_MembersInjector implements MembersInjector<RecommendCompanyFragment> {
  private final Provider<RecommendCompanyPresenter> presenterProvider;

  public RecommendCompanyFragment_MembersInjector(Provider<RecommendCompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendCompanyFragment> create(Provider<RecommendCompanyPresenter> presenterProvider) {
    return new RecommendCompanyFragment_MembersInjector(presenterProvider);
  }

  /**
   * Overload for javax.inject providers, wrapped by Providers.asDaggerProvider so the stored field
   * keeps Dagger's Provider type.
   */
  public static MembersInjector<RecommendCompanyFragment> create(javax.inject.Provider<RecommendCompanyPresenter> presenterProvider) {
    return new RecommendCompanyFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(RecommendCompanyFragment instance) {
    // get() runs on every injection, so the provider's scope decides whether fragments share a
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the field can be set without an injector; it writes the field directly, so presenter
   * cannot be private.
   */
  public static void injectPresenter(RecommendCompanyFragment instance, RecommendCompanyPresenter presenter) {
    instance.presenter = presenter;
  }
}
