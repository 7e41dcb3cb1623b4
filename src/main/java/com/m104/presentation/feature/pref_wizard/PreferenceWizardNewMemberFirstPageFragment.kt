/*
 * A fragment with two tappable option blocks that act as a single choice. Tapping a block checks
 * its radio, unchecks the other one and reports a value ("1" for the first block, "2" for the
 * second) together with that option's title text. The caller registers a listener through
 * optionClickCallback, which returns the fragment so the calls can be chained. With no listener
 * set, taps only toggle the radios.
 */
package com.m104.presentation.feature.pref_wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewPreferenceWizardNewMemberMenuFirstPageBinding

class PreferenceWizardNewMemberFirstPageFragment : Fragment() {

    /**
     * Set in onCreateView, so it is only usable from onViewCreated onward.
     */
    private lateinit var mBinding: ViewPreferenceWizardNewMemberMenuFirstPageBinding
    /**
     * Read when a block is tapped, so it can be set before or after the view is created.
     */
    private var callback: ((value: String, title: String) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_preference_wizard_new_member_menu_first_page,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.apply {
            // Checks and unchecks both radios by hand, because they are not in a shared
            // RadioGroup.
            idRadioOption1Block.setOnClickListener {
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
     * Replaces any listener set earlier and returns this fragment for chaining.
     */
    fun optionClickCallback(callback: (value: String, title: String) -> Unit): PreferenceWizardNewMemberFirstPageFragment {
        this.callback = callback
        return this
    }
}
