/*
 * Supplies a FragmentManager from a DFMFragmentModule to Dagger; the instance get() and the static
 * provideFragmentManager() share one path, so both consult the module on each call without
 * caching.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DFMFragmentModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final DFMFragmentModule module;

  public DFMFragmentModule_ProvideFragmentManagerFactory(DFMFragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module);
  }

  public static DFMFragmentModule_ProvideFragmentManagerFactory create(DFMFragmentModule module) {
    return new DFMFragmentModule_ProvideFragmentManagerFactory(module);
  }

  public static FragmentManager provideFragmentManager(DFMFragmentModule instance) {
    // A null result from the module's provideFragmentManager() makes checkNotNullFromProvides
    // throw rather than pass null on.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager());
  }
}
