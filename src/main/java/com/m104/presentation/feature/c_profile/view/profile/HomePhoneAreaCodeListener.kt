/*
 * On every call, writes the home phone area code text into profileData.homePhone.telArea and marks
 * the adapter as modified, without comparing against the old value.
 */
package com.m104.presentation.feature.c_profile.view.profile

import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.feature.c_profile.domain.model.ProfileData

class HomePhoneAreaCodeListener(private val profileData: ProfileData, private val adapter: ProfileAdapter) : TextInputView.AfterTextInputViewListener {

    override fun afterTextChanged(s: String) {
        profileData.homePhone.telArea = s
        adapter.isModified = true
    }
}
