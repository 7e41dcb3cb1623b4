/*
 * Sets the mPresenter field of a RecommendJobFragment from one provider, queried once on each
 * injectMembers call.
 */
package com.m104.presentation.feature.recommend.main;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecommendJobFragment_MembersInjector
  implements MembersInjector<RecommendJobFragment>
{
  private final Provider<RecommendJobPresenter> mPresenterProvider;
  
  public RecommendJobFragment_MembersInjector(Provider<RecommendJobPresenter> mPresenterProvider)
  {
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<RecommendJobFragment> create(Provider<RecommendJobPresenter> mPresenterProvider)
  {
    return new RecommendJobFragment_MembersInjector(mPresenterProvider);
  }
  
  /**
   * Overload for javax.inject providers: the provider is wrapped with Providers.asDaggerProvider
   * and reaches the same constructor as the other create.
   */
  public static MembersInjector<RecommendJobFragment> create(javax.inject.Provider<RecommendJobPresenter> mPresenterProvider)
  {
    return new RecommendJobFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }
  
  @Override
  public void injectMembers(RecommendJobFragment instance)
  {
    injectMPresenter(instance, this.mPresenterProvider.get());
  }
  
  public static void injectMPresenter(RecommendJobFragment instance, RecommendJobPresenter mPresenter)
  {
    // Assigns the field directly, so mPresenter must be visible from this package. Nothing is
    // checked before the assignment.
    instance.mPresenter = mPresenter;
  }
}
