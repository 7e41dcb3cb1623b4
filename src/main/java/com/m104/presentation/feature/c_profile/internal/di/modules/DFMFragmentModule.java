/*
 * Provides fragment-scoped bindings: the fragment itself and, under the name childFragmentManager,
 * its androidx child FragmentManager.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.m104.presentation.feature.c_profile.internal.di.PerFragment;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class DFMFragmentModule {
    private final Fragment fragment;

    public DFMFragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @PerFragment
    Fragment fragment() {
        return this.fragment;
    }

    @Provides
    @PerFragment
    @Named("childFragmentManager")
    FragmentManager provideFragmentManager() {
        // The fragment must be attached at first request, because getChildFragmentManager throws
        // otherwise; consumers must ask using the same @Named qualifier.
        return this.fragment.getChildFragmentManager();
    }
}
