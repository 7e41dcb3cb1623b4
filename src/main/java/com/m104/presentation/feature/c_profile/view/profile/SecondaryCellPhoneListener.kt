/*
 * On every call, writes the secondary cell phone text into profileData.secondaryCellPhone.tel and
 * marks the adapter as modified, without comparing against the old value.
 */
package com.m104.presentation.feature.c_profile.view.profile

import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.feature.c_profile.domain.model.ProfileData

class SecondaryCellPhoneListener(private val profileData: ProfileData, private val adapter: ProfileAdapter) : TextInputView.AfterTextInputViewListener {

    override fun afterTextChanged(s: String) {
        profileData.secondaryCellPhone.tel = s
        adapter.isModified = true
    }
}
