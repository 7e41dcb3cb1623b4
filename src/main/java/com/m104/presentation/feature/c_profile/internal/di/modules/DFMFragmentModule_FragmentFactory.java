/*
 * Supplies the Fragment held by a DFMFragmentModule to Dagger; get() forwards to the static
 * fragment(), which asks the module again on every call and caches nothing.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DFMFragmentModule_FragmentFactory implements Factory<Fragment> {
  private final DFMFragmentModule module;

  public DFMFragmentModule_FragmentFactory(DFMFragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return fragment(module);
  }

  public static DFMFragmentModule_FragmentFactory create(DFMFragmentModule module) {
    return new DFMFragmentModule_FragmentFactory(module);
  }

  public static Fragment fragment(DFMFragmentModule instance) {
    // checkNotNullFromProvides throws if the module's fragment() returns null, so null is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.fragment());
  }
}
