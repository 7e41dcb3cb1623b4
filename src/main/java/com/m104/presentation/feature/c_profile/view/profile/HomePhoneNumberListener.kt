/*
 * On every call, writes the home phone number text into profileData.homePhone.tel and marks the
 * adapter as modified, without comparing against the old value.
 */
package com.m104.presentation.feature.c_profile.view.profile

import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.feature.c_profile.domain.model.ProfileData

class HomePhoneNumberListener(private val profileData: ProfileData, private val adapter: ProfileAdapter) : TextInputView.AfterTextInputViewListener {

    override fun afterTextChanged(s: String) {
        profileData.homePhone.tel = s
        adapter.isModified = true
    }
}
