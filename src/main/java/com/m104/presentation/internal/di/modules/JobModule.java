/*
 * Declares an empty Dagger module that contributes no bindings to a component.
 */
package com.m104.presentation.internal.di.modules;

@dagger.Module
public class JobModule {
}
