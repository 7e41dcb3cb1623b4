/*
 * Handles the summary screen closing without a submit. It copies the chosen values into the
 * profile, refreshes the summary text field and pops the fragment.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpProfileScrollContentBinding
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSummarySwitchResult
import com.m104.presentation.feature.c_profile.view.profile.summary.SummaryFragment

class SummaryExitListener (
        private val adapter: ProfileAdapter,
        private val binding: CpProfileScrollContentBinding,
        private val activity: Activity
): SummaryFragment.OnExitWithoutSubmit {

    override fun onExit(f: SummaryFragment, data: List<Int>) {
        // The list is compared element by element in order, so the same values in a different
        // order still count as a change. This check has to run before summaryData is overwritten
        // below.
        if (data != adapter.data.summaryData) {
            adapter.isModified = true
        }
        binding.inputSummary.text = GetSummarySwitchResult.SummaryType.createSummaryText(adapter.context, data)
        adapter.data.summaryData = data
        // The host activity must be an AppCompatActivity, or the cast throws ClassCastException.
        FragmentUtil.popFragment((activity as AppCompatActivity).supportFragmentManager)
    }
}
