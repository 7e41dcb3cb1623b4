/*
 * Bottom sheet that lets the user pick at most one job role (FULL_TIME, PART_TIME or HIGH) for the
 * company job list. newInstance stores the enabled roles and the current selection in arguments.
 * onViewCreated reads them to enable the options and mark the initial choice, then wires up the
 * clicks. Taps only update currentSelectJobRole and the radio icons. The choice is sent back only
 * on confirm, as a fragment result under FRAGMENT_RESULT_SELECTED_JOB_ROLE, with the role
 * (possibly null) under FRAGMENT_RESULT_BUNDLE_JOB_ROLE.
 */
package com.m104.presentation.feature.company_jobs.job_roles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.m104.presentation.R
import com.m104.presentation.databinding.BottomSheetDialogFragmentCompanyJobsJobRolesBinding
import com.m104.presentation.domain.model.job.JobRole
import com.m104.presentation.extension.enableUse
import com.m104.presentation.util.listeners.SingleClickListener

class CompanyJobsJobRoleBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Holds the view binding created in onCreateView; the binding getter throws while this is
     * null, so it may only be read once the view exists.
     */
    private var _binding: BottomSheetDialogFragmentCompanyJobsJobRolesBinding? = null
    private val binding get() = _binding!!

    /**
     * Role picked so far, where null means no role; this is what confirm sends back.
     */
    private var currentSelectJobRole: JobRole? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDialogFragmentCompanyJobsJobRolesBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.NoBackgroundDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initJobRolesOption()
        bindEvents()
    }

    private fun initJobRolesOption() {
        // Missing arguments and a missing list both end up as an empty list.
        val enableJobRoles =
            arguments?.let { BundleCompat.getParcelableArrayList(it, BUNDLE_ENABLE_JOB_ROLES, JobRole::class.java) }
                ?: emptyList()
        // With nothing to pick, the sheet dismisses itself; the view setup below still runs on
        // this pass.
        if (enableJobRoles.isEmpty()) {
            dismissAllowingStateLoss()
        }
        binding.jobRoleFullTimeTextView.enableUse(enableJobRoles.contains(JobRole.FULL_TIME))
        binding.jobRolePartTimeTextView.enableUse(enableJobRoles.contains(JobRole.PART_TIME))
        binding.jobRoleHighTextView.enableUse(enableJobRoles.contains(JobRole.HIGH))

        // Null when no role was passed, which leaves every option unchecked.
        val initSelectedJobRole =
            arguments?.let { BundleCompat.getParcelable(it, BUNDLE_SELECTED_JOB_ROLE, JobRole::class.java) }
        currentSelectJobRole = initSelectedJobRole
        changeSelectStatus(initSelectedJobRole)
    }

    private fun bindEvents() {
        binding.jobRoleFullTimeTextView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: android.view.View) {
                changeSelectStatus(JobRole.FULL_TIME)
            }
        })

        binding.jobRolePartTimeTextView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: android.view.View) {
                changeSelectStatus(JobRole.PART_TIME)
            }
        })


        binding.jobRoleHighTextView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: android.view.View) {
                changeSelectStatus(JobRole.HIGH)
            }
        })

        // Clearing only resets the pending selection; nothing is sent until confirm.
        binding.clearSelectTextView.setOnClickListener {
            changeSelectStatus(null)
        }

        // This is the only place a result is set, so closing the sheet any other way sends nothing
        // back.
        binding.confirmTextView.setOnClickListener {
            val resultBundle = bundleOf(FRAGMENT_RESULT_BUNDLE_JOB_ROLE to currentSelectJobRole)
            setFragmentResult(FRAGMENT_RESULT_SELECTED_JOB_ROLE, resultBundle)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Records the role and redraws the start-side radio icon of all three options. For example,
     * PART_TIME turns part time on and full time and HIGH off, while null turns all three off.
     */
    private fun changeSelectStatus(selectedJobRole: JobRole?) {
        this.currentSelectJobRole = selectedJobRole
        if (selectedJobRole == null) {
            binding.jobRoleFullTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.radio_off_enable,
                0,
                0,
                0
            )
            binding.jobRolePartTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.radio_off_enable,
                0,
                0,
                0
            )
            binding.jobRoleHighTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.radio_off_enable,
                0,
                0,
                0
            )
        } else {
            binding.jobRoleFullTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (selectedJobRole == JobRole.FULL_TIME) R.drawable.radio_on_enable else R.drawable.radio_off_enable,
                0,
                0,
                0
            )
            binding.jobRolePartTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (selectedJobRole == JobRole.PART_TIME) R.drawable.radio_on_enable else R.drawable.radio_off_enable,
                0,
                0,
                0
            )
            binding.jobRoleHighTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (selectedJobRole == JobRole.HIGH) R.drawable.radio_on_enable else R.drawable.radio_off_enable,
                0,
                0,
                0
            )
        }
    }

    /**
     * The argument keys stay private to this class; the two result keys are public so the caller
     * can listen for the result and read the role from it.
     */
    companion object {
        private const val BUNDLE_ENABLE_JOB_ROLES = "BUNDLE_ENABLE_JOB_ROLES"
        private const val BUNDLE_SELECTED_JOB_ROLE = "BUNDLE_SELECTED_JOB_ROLE"
        const val FRAGMENT_RESULT_SELECTED_JOB_ROLE = "FRAGMENT_RESULT_SELECTED_JOB_ROLES"
        const val FRAGMENT_RESULT_BUNDLE_JOB_ROLE = "FRAGMENT_RESULT_BUNDLE_JOB_ROLES"

        /**
         * enableJobRoles is an ArrayList so it fits in the bundle and can be read back with
         * getParcelableArrayList.
         */
        fun newInstance(enableJobRoles: ArrayList<JobRole>, selectedJobRoles: JobRole?) =
            CompanyJobsJobRoleBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    BUNDLE_ENABLE_JOB_ROLES to enableJobRoles,
                    BUNDLE_SELECTED_JOB_ROLE to selectedJobRoles
                )
            }
    }
}
