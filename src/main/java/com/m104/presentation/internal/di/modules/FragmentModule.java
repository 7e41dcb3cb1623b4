/*
 * Binds one Fragment, given at construction, and that fragment's child FragmentManager, both under
 * @PerFragment so that a component reuses a single instance of each.
 */
package com.m104.presentation.internal.di.modules;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.m104.presentation.internal.di.PerFragment;

import dagger.Provides;

import javax.inject.Named;

/**
 * Dagger module for injecting various {@link Fragment}s.
 */
@dagger.Module
public class FragmentModule {
  private final Fragment fragment;

  public FragmentModule(Fragment fragment) {
    this.fragment = fragment;
  }

  @PerFragment @Provides Fragment fragment() {
    return this.fragment;
  }

  @PerFragment @Provides @Named("childFragmentManager") FragmentManager provideFragmentManager() {
    return this.fragment.getChildFragmentManager();
  }
}
