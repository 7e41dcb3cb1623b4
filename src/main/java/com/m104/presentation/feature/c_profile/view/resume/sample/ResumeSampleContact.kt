/*
 * Contract between a resume sample view and its presenter, which loads demand data for a resume,
 * adds its job categories to a sample URL and stops its work on cleanup.
 */
package com.m104.presentation.feature.c_profile.view.resume.sample

import com.m104.presentation.feature.c_profile.domain.model.alias.GetDemandDataResult
import com.m104.presentation.model.User

interface ResumeSampleContact {
    interface View

    interface Presenter {
        fun setView(view: View)
        fun loadResumeDemand(user: User, resumeNo: String, callback: (result: GetDemandDataResult) -> Unit)
        fun appendResumeSampleUrl(currentUrl: String, result: GetDemandDataResult): String
        fun cleanup()
        fun getJobCategory(): List<String>
    }
}
