/*
 * Supplies the child FragmentManager by delegating each get() to
 * FragmentModule.provideFragmentManager through a static helper.
 */
package com.m104.presentation.internal.di.modules;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentManagerFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module);
  }

  public static FragmentModule_ProvideFragmentManagerFactory create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentManagerFactory(module);
  }

  public static FragmentManager provideFragmentManager(FragmentModule instance) {
    // The @Named qualifier sits on the module method, not here. A null manager triggers
    // NullPointerException, and this factory itself caches nothing between calls.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager());
  }
}
