/*
 * Lets a form section report its validity, modifications and field changes. Every member except
 * getViewTag has a do-nothing default, so an implementation that overrides nothing reports no
 * error and passes checkValidation.
 */
package com.m104.presentation.feature.c_profile.view.short_resume

import android.text.TextUtils

import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail

interface IValidation {

    fun checkValidation(): Boolean {
        return TextUtils.isEmpty(checkFieldError())
    }

    fun getViewTag(): String

    fun hasModified(): Boolean {
        return false
    }

    fun getFieldChangeMap(): Map<String, String> {
        return emptyMap()
    }

    fun checkFieldError(): String {
        return ""
    }

    fun getFieldErrorMap(): Map<String, String> {
        return mutableMapOf()
    }

    fun setResumeField(shortResume: ShortResumeDetail): ShortResumeDetail {
        return shortResume
    }
}
