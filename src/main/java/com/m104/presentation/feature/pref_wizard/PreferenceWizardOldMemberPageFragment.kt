/*
 * Preference wizard page for returning members, with two radio options, each inside a clickable
 * block. Tapping a block checks its radio and unchecks the other one. It then reports a fixed menu
 * id, "1" or "2", together with that option's title text to the callback registered through
 * optionClickCallback.
 */
package com.m104.presentation.feature.pref_wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.m104.presentation.R
import com.m104.presentation.databinding.ViewPreferenceWizardOldMemberMenuPageBinding

class PreferenceWizardOldMemberPageFragment : Fragment() {

    private lateinit var mBinding: ViewPreferenceWizardOldMemberMenuPageBinding

    /**
     * Optional; the radios still toggle when no callback is set.
     */
    private var callback: ((menuId: String, option: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_preference_wizard_old_member_menu_page, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.menuContentLayout.run {
            idRadioOption1Block.setOnClickListener {
                // Both radios are set by hand so that only one stays checked, because the
                // listeners sit on the blocks.
                idRadioOption1.isChecked = true
                idRadioOption2.isChecked = false
                callback?.invoke("1", idRadioOption1Title.text.toString())
            }
            idRadioOption2Block.setOnClickListener {
                idRadioOption1.isChecked = false
                idRadioOption2.isChecked = true
                callback?.invoke("2", idRadioOption2Title.text.toString())
            }
        }
    }


    /**
     * Returns this for chaining; the qualified this is needed because the parameter shadows the
     * field.
     */
    fun optionClickCallback(callback: (menuId: String, option: String) -> Unit): PreferenceWizardOldMemberPageFragment = this.apply {
        this@PreferenceWizardOldMemberPageFragment.callback = callback
    }

    companion object {
        const val TAG = "PreferenceWizardOldMemberPageFragment"
    }
}
