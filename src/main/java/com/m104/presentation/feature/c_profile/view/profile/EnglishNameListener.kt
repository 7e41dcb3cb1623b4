/*
 * On every call, writes the English name text into profileData.englishName and marks the adapter
 * as modified, without comparing against the previous value.
 */
package com.m104.presentation.feature.c_profile.view.profile

import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.feature.c_profile.domain.model.ProfileData

class EnglishNameListener(private val profileData: ProfileData, private val adapter: ProfileAdapter) : TextInputView.AfterTextInputViewListener {

    override fun afterTextChanged(s: String) {
        profileData.englishName = s
        adapter.isModified = true
    }
}
