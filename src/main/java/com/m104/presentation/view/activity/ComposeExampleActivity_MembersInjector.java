/*
 * Injects two dependencies into ComposeExampleActivity. injectMembers asks each stored provider
 * for a value and hands it to the matching static setter, which writes the activity's
 * viewModelFactory and viewModelModern fields directly. The create factories accept either
 * dagger.internal.Provider or javax.inject.Provider, adapting the latter through
 * Providers.asDaggerProvider so both reach the same constructor.
 */
package com.m104.presentation.view.activity;

import androidx.lifecycle.ViewModelProvider;

import com.m104.presentation.feature.interview.safety.InterviewSafetyViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComposeExampleActivity_MembersInjector implements MembersInjector<ComposeExampleActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InterviewSafetyViewModel> viewModelModernProvider;

  public ComposeExampleActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InterviewSafetyViewModel> viewModelModernProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelModernProvider = viewModelModernProvider;
  }

  public static MembersInjector<ComposeExampleActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InterviewSafetyViewModel> viewModelModernProvider) {
    return new ComposeExampleActivity_MembersInjector(viewModelFactoryProvider, viewModelModernProvider);
  }

  public static MembersInjector<ComposeExampleActivity> create(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<InterviewSafetyViewModel> viewModelModernProvider) {
    return new ComposeExampleActivity_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider),
        Providers.asDaggerProvider(viewModelModernProvider));
  }

@Override
  public void injectMembers(ComposeExampleActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // providers' own scoping.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModelModern(instance, viewModelModernProvider.get());
  }

  /**
   * Static setters let callers assign a field without building the injector; the target fields
   * must be visible to this package.
   */
  public static void injectViewModelFactory(ComposeExampleActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModelModern(ComposeExampleActivity instance,
      InterviewSafetyViewModel viewModelModern) {
    instance.viewModelModern = viewModelModern;
  }
}
