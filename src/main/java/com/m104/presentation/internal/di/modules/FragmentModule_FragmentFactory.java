/*
 * Supplies the Fragment held by a FragmentModule, calling FragmentModule.fragment() through a
 * static helper on every get().
 */
package com.m104.presentation.internal.di.modules;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_FragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_FragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return fragment(module);
  }

  public static FragmentModule_FragmentFactory create(FragmentModule module) {
    return new FragmentModule_FragmentFactory(module);
  }

  public static Fragment fragment(FragmentModule instance) {
    // Throws NullPointerException if the module's fragment is null. Reuse of one instance comes
    // from the scope on the module method, not from this factory.
    return Preconditions.checkNotNullFromProvides(instance.fragment());
  }
}
