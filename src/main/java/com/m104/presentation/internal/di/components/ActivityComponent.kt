/*
 * Dagger component that depends on ApplicationComponent and installs ActivityModule. It supplies
 * the current Activity and its FragmentManager to anything built on top of it.
 */
package com.m104.presentation.internal.di.components

import android.app.Activity
import android.app.FragmentManager
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.internal.di.modules.ActivityModule
import dagger.Component

/**
 * Activity-level components should extend this component.
 *
 * Subtypes of ActivityComponent should be decorated with annotation:
 * `@PerActivity`
 */
@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class])
interface ActivityComponent {
    //Exposed to sub-graphs.
    fun activity(): Activity
    /**
     * The return type is the platform android.app.FragmentManager imported above, not an androidx
     * type.
     */
    fun fragmentManager(): FragmentManager
}
