/*
 * Fragment-scoped subcomponent, created through newCompanyContactUserComponent, that injects the
 * real-time contact screens, the quick-reply overview, the settings activity and a call-history
 * fragment. It installs only FragmentModule.
 */
package com.m104.presentation.internal.di.components

import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailFragment
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeFragment
import com.m104.presentation.feature.notify_user.realtime.container.CompanyContactUserContainerFragment
import com.m104.presentation.feature.notify_user.realtime.quick_reply.QuickReplyMessageOverviewFragment
import com.m104.presentation.feature.notify_user.setting.CompanyContactUserSettingActivity
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadFragment
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.internal.di.modules.FragmentModule
import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [FragmentModule::class])
interface CompanyContactUserComponent {

    fun inject(f: CompanyContactUserRealTimeDetailFragment)
    fun inject(f: CompanyContactUserRealTimeFragment)
    fun inject(f: CompanyContactUserContainerFragment)
    fun inject(f: QuickReplyMessageOverviewFragment)

    fun inject(activity: CompanyContactUserSettingActivity)

    /**
     * CallHistoryThreadFragment is also listed in VideoCallComponent. Each subcomponent injects it
     * with its own scoped instances, so the two do not share PerFragment objects.
     */
    fun inject(f: CallHistoryThreadFragment)
}
