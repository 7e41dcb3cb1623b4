/*
 * Fragment-scoped subcomponent, created through newVideoCallComponent, that injects the
 * call-history and call-screen activities along with their incoming, ongoing, outgoing and history
 * fragments.
 */
package com.m104.presentation.internal.di.components

import com.m104.presentation.feature.video_call.view.CallHistoryThreadDetailActivity
import com.m104.presentation.feature.video_call.view.CallScreenActivity
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadDetailFragment
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadFragment
import com.m104.presentation.feature.video_call.view.call_screen.IncomingCallScreenFragment
import com.m104.presentation.feature.video_call.view.call_screen.OngoingCallScreenFragment
import com.m104.presentation.feature.video_call.view.call_screen.OutgoingCallScreenFragment
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.internal.di.modules.FragmentModule
import dagger.Subcomponent

/**
 * Only FragmentModule is installed. The call-screen fragments share scoped objects only when they
 * are injected from the same subcomponent instance.
 */
@PerFragment
@Subcomponent(modules = [FragmentModule::class])
interface VideoCallComponent {
    fun inject(activity: CallHistoryThreadDetailActivity)
    fun inject(activity: CallScreenActivity)
    fun inject(fragment: CallHistoryThreadDetailFragment)
    /**
     * This type is also listed in CompanyContactUserComponent. Whichever subcomponent injects a
     * given fragment instance decides which scoped objects it receives.
     */
    fun inject(fragment: CallHistoryThreadFragment)
    fun inject(fragment: IncomingCallScreenFragment)
    fun inject(fragment: OngoingCallScreenFragment)
    /**
     * The three call-screen fragments are listed separately, so each needs its own inject call.
     */
    fun inject(fragment: OutgoingCallScreenFragment)
}
