/*
 * Fragment-scoped subcomponent for the absent, cancel, detail and safety interview activities,
 * created through newInterviewComponent.
 */
package com.m104.presentation.internal.di.components

import com.m104.presentation.feature.interview.absent.AbsentInterviewActivity
import com.m104.presentation.feature.interview.cancel.CancelInterviewActivity
import com.m104.presentation.feature.interview.detail.InterviewDetailActivity
import com.m104.presentation.feature.interview.safety.InterviewSafetyActivity
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.internal.di.modules.FragmentModule
import com.m104.presentation.internal.di.modules.ViewModelModule
import com.m104.presentation.view.activity.ComposeExampleActivity
import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [FragmentModule::class, ViewModelModule::class])
interface InterviewComponent {

    fun inject(activity: AbsentInterviewActivity)
    fun inject(activity: CancelInterviewActivity)
    fun inject(activity: InterviewDetailActivity)
    fun inject(activity: InterviewSafetyActivity)

    /**
     * ComposeExampleActivity is injected through this subcomponent as well, so it gets the same
     * ViewModelModule bindings.
     */
    fun inject(activity: ComposeExampleActivity)
}
