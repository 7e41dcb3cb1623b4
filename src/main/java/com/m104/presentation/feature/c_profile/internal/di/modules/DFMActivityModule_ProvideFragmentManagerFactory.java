/*
 * Wraps provideFragmentManager() as a Factory; each get() asks the module's activity for its
 * framework FragmentManager again, and the @PerActivity scope lets the component reuse one result.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import android.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DFMActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final DFMActivityModule module;

  public DFMActivityModule_ProvideFragmentManagerFactory(DFMActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module);
  }

  public static DFMActivityModule_ProvideFragmentManagerFactory create(DFMActivityModule module) {
    return new DFMActivityModule_ProvideFragmentManagerFactory(module);
  }

  public static FragmentManager provideFragmentManager(DFMActivityModule instance) {
    // A null manager from the activity raises an exception here rather than reaching an injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager());
  }
}
