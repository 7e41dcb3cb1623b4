/*
 * Shows a bottom sheet of four radio-style sort options for a company's job list. newInstance
 * stores the current sort type and whether the recommend option is enabled in the arguments. Both
 * are read lazily and default to COMPANY and false. onViewCreated applies the recommend flag to
 * its row, marks the current choice, then wires the clicks. A click updates the radio icons,
 * publishes the chosen type as a fragment result under FRAGMENT_RESULT_SELECTED_SORT_TYPE, and
 * dismisses the sheet on a later frame.
 */
package com.m104.presentation.feature.company_jobs.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.m104.presentation.R
import com.m104.presentation.databinding.BottomSheetDialogFragmentCompanyJobsSortBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.feature.company_jobs.model.CompanyJobsSortType

class CompanyJobsSortBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetDialogFragmentCompanyJobsSortBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding: BottomSheetDialogFragmentCompanyJobsSortBinding get() = _binding!!
    /**
     * Falls back to COMPANY when there are no arguments or the parcelable is missing, for example
     * when the fragment is created without newInstance.
     */
    private val sortType: CompanyJobsSortType by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, BUNDLE_SORT_TYPE, CompanyJobsSortType::class.java)
        } ?: CompanyJobsSortType.COMPANY
    }
    private val isRecommendSortEnable: Boolean by lazy {
        // Comparing with true turns missing arguments (null) into false, so the recommend row gets
        // false by default.
        arguments?.getBoolean(BUNDLE_IS_RECOMMEND_SORT_ENABLE) == true
    }

    companion object {

        private const val BUNDLE_SORT_TYPE = "BUNDLE_SORT_TYPE"
        private const val BUNDLE_IS_RECOMMEND_SORT_ENABLE = "BUNDLE_IS_RECOMMEND_SORT_ENABLE"
        /**
         * These are the request key and bundle key a parent listens for to read the selected
         * CompanyJobsSortType.
         */
        const val FRAGMENT_RESULT_SELECTED_SORT_TYPE = "FRAGMENT_RESULT_SELECTED_SORT_TYPE"
        const val FRAGMENT_RESULT_BUNDLE_SORT_TYPE = "FRAGMENT_RESULT_BUNDLE_SORT_TYPE"
        /**
         * Use this factory so the sort type and recommend flag live in the arguments and survive
         * fragment recreation.
         */
        fun newInstance(sortType: CompanyJobsSortType, isRecommendSortEnable: Boolean) =
            CompanyJobsSortBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    BUNDLE_SORT_TYPE to sortType,
                    BUNDLE_IS_RECOMMEND_SORT_ENABLE to isRecommendSortEnable
                )
            }
    }

    override fun getTheme(): Int {
        return R.style.NoBackgroundDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetDialogFragmentCompanyJobsSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Order matters. The initial selection is drawn before any listener exists, so showing it
        // emits no result.
        selectSortType(sortType)
        bindEvents()
    }

    private fun initView() {
        // The flag comes from the isRecommendSortEnable argument, so the recommend row reflects
        // what the caller allowed.
        binding.recommendSortConstraintLayout.enableUse(isRecommendSortEnable)
    }

    private fun bindEvents() {
        // Each row redraws the icons at once and then reports its type. Tapping the row that is
        // already selected still sends a result.
        binding.companySortConstraintLayout.setOnClickListener {
            selectSortType(CompanyJobsSortType.COMPANY)
            setSortTypeResult(CompanyJobsSortType.COMPANY)
        }
        binding.recommendSortConstraintLayout.setOnClickListener {
            selectSortType(CompanyJobsSortType.RECOMMEND)
            setSortTypeResult(CompanyJobsSortType.RECOMMEND)
        }
        binding.dateDescendingSortConstraintLayout.setOnClickListener {
            selectSortType(CompanyJobsSortType.DATE_DESCENDING)
            setSortTypeResult(CompanyJobsSortType.DATE_DESCENDING)
        }
        binding.dateAscendingSortConstraintLayout.setOnClickListener {
            selectSortType(CompanyJobsSortType.DATE_ASCENDING)
            setSortTypeResult(CompanyJobsSortType.DATE_ASCENDING)
        }
    }

    private fun selectSortType(sortType: CompanyJobsSortType) {
        // Each branch turns exactly one icon on and the other three off, so the sheet always shows
        // a single selection.
        when (sortType) {
            CompanyJobsSortType.COMPANY -> {
                binding.recommendSortImageView.setImageResource(R.drawable.radio_off_enable)
                binding.companySortImageView.setImageResource(R.drawable.radio_on_enable)
                binding.dateAscendingSortImageView.setImageResource(R.drawable.radio_off_enable)
                binding.dateDescendingSortImageView.setImageResource(R.drawable.radio_off_enable)
            }
            CompanyJobsSortType.RECOMMEND -> {
                binding.recommendSortImageView.setImageResource(R.drawable.radio_on_enable)
                binding.companySortImageView.setImageResource(R.drawable.radio_off_enable)
                binding.dateAscendingSortImageView.setImageResource(R.drawable.radio_off_enable)
                binding.dateDescendingSortImageView.setImageResource(R.drawable.radio_off_enable)
            }
            CompanyJobsSortType.DATE_ASCENDING -> {
                binding.recommendSortImageView.setImageResource(R.drawable.radio_off_enable)
                binding.companySortImageView.setImageResource(R.drawable.radio_off_enable)
                binding.dateAscendingSortImageView.setImageResource(R.drawable.radio_on_enable)
                binding.dateDescendingSortImageView.setImageResource(R.drawable.radio_off_enable)
            }
            CompanyJobsSortType.DATE_DESCENDING -> {
                binding.recommendSortImageView.setImageResource(R.drawable.radio_off_enable)
                binding.companySortImageView.setImageResource(R.drawable.radio_off_enable)
                binding.dateAscendingSortImageView.setImageResource(R.drawable.radio_off_enable)
                binding.dateDescendingSortImageView.setImageResource(R.drawable.radio_on_enable)
            }
        }
    }

    private fun setSortTypeResult(sortType: CompanyJobsSortType) {
        // The type goes into the bundle under FRAGMENT_RESULT_BUNDLE_SORT_TYPE for the listener to
        // read back.
        val bundle = bundleOf(FRAGMENT_RESULT_BUNDLE_SORT_TYPE to sortType)
        setFragmentResult(FRAGMENT_RESULT_SELECTED_SORT_TYPE, bundle)
        // Dismissal is posted to the root view so the icon change is drawn first. Allowing state
        // loss avoids a crash if state was already saved.
        binding.root.post {
            dismissAllowingStateLoss()
        }
    }
}
