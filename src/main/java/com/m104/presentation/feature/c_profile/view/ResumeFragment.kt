/*
 * Open base fragment for resume screens that shares the argument key for passing the resume
 * number.
 */
package com.m104.presentation.feature.c_profile.view

import com.m104.presentation.app_core.view.BaseFragment

open class ResumeFragment : BaseFragment() {

    /**
     * Argument key of the resume number.
     */
    companion object {
        const val ARGS_RESUME_NO = "resume_no"
    }
}
