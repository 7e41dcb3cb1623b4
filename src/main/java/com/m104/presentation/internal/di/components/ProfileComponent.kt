/*
 * Fragment-scoped subcomponent, created through newProfileComponent, that injects the
 * major-selection, school-selection and other-shift activities.
 */
package com.m104.presentation.internal.di.components

import com.m104.presentation.feature.c_profile.view.edu.major.SelectMajorActivity
import com.m104.presentation.feature.c_profile.view.edu.school.SelectSchoolActivity
import com.m104.presentation.feature.c_profile.view.othershift.OtherShiftActivity
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.internal.di.modules.FragmentModule
import dagger.Subcomponent

/**
 * Only FragmentModule is installed. These activities see its bindings plus whatever
 * MainActivityComponent and ApplicationComponent expose.
 */
@PerFragment
@Subcomponent(modules = [FragmentModule::class])
interface ProfileComponent {
    fun inject(activity: SelectMajorActivity)
    fun inject(activity: SelectSchoolActivity)
    fun inject(activity: OtherShiftActivity)
}
