/*
 * Activity-scoped root for the main screen. It inherits the Activity and FragmentManager accessors
 * from ActivityComponent and acts as the parent of each feature subcomponent.
 */
package com.m104.presentation.internal.di.components

import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.internal.di.modules.ActivityModule
import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class])
interface MainActivityComponent : ActivityComponent {

    /**
     * Each newXComponent call builds a fresh subcomponent, so PerFragment objects are not shared
     * between two calls, even to the same method.
     */
    fun newProfileComponent(): ProfileComponent

    fun newSearchComponent(): SearchComponent

    fun newJobComponent(): JobComponent

    fun newOrgBrowseUserComponent(): OrgBrowseUserComponent

    fun newCompanyContactUserComponent(): CompanyContactUserComponent

    fun newUserComponent(): UserComponent

    fun newInterviewComponent(): InterviewComponent

    fun newResumeClinicComponent(): ResumeClinicComponent

    fun newVideoCallComponent(): VideoCallComponent

    fun newCompanyComponent(): CompanyComponent
}
