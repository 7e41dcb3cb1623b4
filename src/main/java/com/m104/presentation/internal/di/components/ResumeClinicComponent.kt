/*
 * Fragment-scoped subcomponent, created through newResumeClinicComponent, that injects the
 * resume-clinic activities and the two video fragments.
 */
package com.m104.presentation.internal.di.components

import com.m104.presentation.feature.c_profile.view.ResumeClinicBigGiftActivity
import com.m104.presentation.feature.medicroom.activities.ResumeClinicAdWebViewActivity
import com.m104.presentation.feature.medicroom.activities.ResumeNotificationActivity
import com.m104.presentation.feature.medicroom.fragments.VideoNotificationFragment
import com.m104.presentation.feature.medicroom.fragments.VideoWithTwilioFragment
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.internal.di.modules.FragmentModule
import dagger.Subcomponent

/**
 * The activities and fragments share one scope here. A PerFragment binding is reused across all of
 * them only when they are injected from the same subcomponent instance.
 */
@PerFragment
@Subcomponent(modules = [FragmentModule::class])
interface ResumeClinicComponent {
    fun inject(activity: ResumeClinicBigGiftActivity)
    fun inject(activity: ResumeClinicAdWebViewActivity)
    fun inject(activity: ResumeNotificationActivity)
    fun inject(fragment: VideoNotificationFragment)
    /**
     * To inject a new clinic screen, add its method here; screens absent from this list cannot be
     * injected through this subcomponent.
     */
    fun inject(fragment: VideoWithTwilioFragment)
}
