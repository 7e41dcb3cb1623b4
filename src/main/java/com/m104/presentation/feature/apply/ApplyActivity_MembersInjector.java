/*
 * Dagger members injector for ApplyActivity: sets its injected field (mDataState) from the stored providers.
 */
package com.m104.presentation.feature.apply;

import com.m104.presentation.feature.apply.model.DataState;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injects the activity's DataState rather than a presenter; ApplyCompletePresenter's factory also
 * asks for a DataState, and whether both receive one shared object depends on the binding's scope,
 * which neither class decides.
 */
public final class ApplyActivity_MembersInjector implements MembersInjector<ApplyActivity> {
  private final Provider<DataState> mDataStateProvider;

  public ApplyActivity_MembersInjector(Provider<DataState> mDataStateProvider) {
    this.mDataStateProvider = mDataStateProvider;
  }

  public static MembersInjector<ApplyActivity> create(Provider<DataState> mDataStateProvider) {
    return new ApplyActivity_MembersInjector(mDataStateProvider);
  }

  /**
   * The javax.inject overload wraps its argument with Providers.asDaggerProvider before storing
   * it.
   */
  public static MembersInjector<ApplyActivity> create(javax.inject.Provider<DataState> mDataStateProvider) {
    return new ApplyActivity_MembersInjector(Providers.asDaggerProvider(mDataStateProvider));
  }

  @Override
  public void injectMembers(ApplyActivity instance) {
    injectMDataState(instance, mDataStateProvider.get());
  }

  public static void injectMDataState(ApplyActivity instance, DataState mDataState) {
    // Direct write from this package, so mDataState cannot become private without breaking this
    // line.
    instance.mDataState = mDataState;
  }
}
