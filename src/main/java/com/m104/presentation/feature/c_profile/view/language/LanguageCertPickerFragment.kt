/*
 * Edits one language-certificate entry. The screen has a certificate button that opens a
 * single-choice picker, a score field, and save, delete and exit actions. The builder methods
 * options, allSelected and selected must run before the view is created, because onViewCreated
 * reads those fields to prefill the screen. Every outcome goes back to the caller through a
 * callback that receives the current certificate number and score text. The fragment never closes
 * itself; it leaves that to those callbacks.
 */
package com.m104.presentation.feature.c_profile.view.language

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.customview.view.SinglePickerFragment
import com.m104.presentation.databinding.CpViewEditLangCertBinding
import com.m104.presentation.feature.c_profile.domain.model.LangCertEntry
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.view.dialog.TwoButtonDialog

class LanguageCertPickerFragment : Fragment(), Backwardable {
    private var _binding: CpViewEditLangCertBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView has set it.
     */
    private val binding get() = _binding!!

    private var mSelectedCertEntry: LangCertEntry? = null
    /**
     * An empty string means no certificate is chosen yet.
     */
    private var mSelectedCertNo = ""
    private var mDefaultOption: List<LanguageCert> = emptyList()
    /**
     * Certificate numbers already used by entries in the list, including the one being edited.
     */
    private var mAllSelected: List<String> = emptyList()
    private var mOnSubmit: ((String, String) -> Unit)? = null
    private var mOnDelete: ((String, String) -> Unit)? = null
    private var mOnExit: ((String, String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CpViewEditLangCertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen is prefilled only when the selected number appears in the options; otherwise
        // the button and score keep their layout defaults.
        if (mSelectedCertNo.isNotEmpty()) {
            val defaultCert = mDefaultOption.firstOrNull { it.certNo == mSelectedCertNo }
            defaultCert?.let {
                binding.buttonCert.text = it.name
                binding.inputScore.setInputText(mSelectedCertEntry?.desc ?: "")
                setInputDescByCertNo(mSelectedCertNo)
            }
        }
        binding.toolbar.title = arguments?.getString(ARGS_TITLE) ?: ""
        binding.toolbar.setNavigationOnClickListener {
            // Reports the current certificate and score to the caller instead of popping itself.
            mOnExit?.invoke(mSelectedCertNo, binding.inputScore.inputText.toString())
        }
        binding.toolbar.inflateMenu(R.menu.cp_deletion)
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_delete) {
                // Deletion needs confirmation; only the left button calls mOnDelete, and the right
                // one just dismisses the dialog.
                TwoButtonDialog.makeDialog(activity)
                    .title(R.string.message_delete_recommend)
                    .message("")
                    .leftButton(R.string.delete_confirm)
                    .rightButton(R.string.not_yet)
                    .leftListener { dialog, _ ->
                        dialog.dismiss()
                        mOnDelete?.invoke(mSelectedCertNo, binding.inputScore.inputText.toString())
                    }
                    .rightListener { dialog, _ -> dialog.dismiss() }
                    .show()
                return@setOnMenuItemClickListener true
            } else {
                return@setOnMenuItemClickListener false
            }
        }

        binding.buttonCert.setOnClickListener {
            (activity as? AppCompatActivity)?.let {
                // Items are rebuilt on each click, so they reflect the current selection. The
                // comparison with mSelectedCertNo keeps this entry's own certificate pickable. For
                // example, with mAllSelected = [A, B] while editing B, only A is disabled.
                val options = mDefaultOption.map { option ->
                    LanguageCertPickerItemView(option).apply {
                        // Certificates already used by other entries cannot be picked again
                        mAllSelected.forEach { certNo ->
                            if (certNo == option.certNo && certNo != mSelectedCertNo) {
                                isEnabled = false
                                isSelectable = false
                                return@forEach
                            }
                        }
                    }
                }
                // The result is -1 when nothing is selected or the selected number is not among
                // the options.
                val selectIndex =
                    mDefaultOption.indexOfFirst { it.certNo == mSelectedCertNo }
                val fragment = SinglePickerFragment.newInstance()
                fragment.title(getString(R.string.cp_category_certificate_title))
                    .onSubmit { _, item ->
                        if (item is LanguageCertPickerItemView) {
                            // The value is computed before mSelectedCertNo is overwritten, so it
                            // reflects whether the user picked a different certificate.
                            val changed = (mSelectedCertNo != item.mItem.certNo)
                            mSelectedCertNo = item.mItem.certNo
                            binding.buttonCert.text = item.mItem.name
                            setInputDescByCertNo(item.mItem.certNo)
                            // The score survives only when the same certificate is re-picked and
                            // it supports a score. Picking a different certificate clears the
                            // score below, and a certificate without score support clears it here.
                            for (option in mDefaultOption) {
                                if (option.certNo == mSelectedCertNo) {
                                    if (!option.isSupportScore) {
                                        binding.inputScore.setInputText("")
                                    }
                                    break
                                }
                            }
                            if (changed) {
                                binding.inputScore.setInputText("")
                            }
                            FragmentUtil.popFragment(it.supportFragmentManager)
                        }
                    }
                    .onExit { _, _ ->
                        FragmentUtil.popFragment(it.supportFragmentManager)
                    }
                    .withData(options, selectIndex)

                // The picker is stacked into the activity's fragment_container under the tag
                // "SinglePickerFragment", and the onSubmit and onExit handlers pop it.
                FragmentUtil.addOrShowFragmentToStack(
                    it.supportFragmentManager,
                    "SinglePickerFragment",
                    R.id.fragment_container,
                    fragment,
                    null
                )
            }
        }

        binding.btnSave.setOnClickListener {
            val error = checkInput()
            // mOnSubmit fires only when checkInput returns an empty string; any validation error
            // blocks the callback.
            if (error.isEmpty()) {
                mOnSubmit?.invoke(
                    mSelectedCertNo,
                    binding.inputScore.inputText.toString()
                )
            }
        }
    }

    private fun setInputDescByCertNo(certNo: String) {
        // One specific certificate number gets an extra hint under the score field; every other
        // number clears that hint.
        if (certNo == TOEIC_SPEAKING_AND_WRITING_CERT_NO) {
            binding.inputScore.setDesc(getString(R.string.language_eng_certificate_toeic_des))
        } else {
            binding.inputScore.setDesc("")
        }
    }

    override fun onDestroyView() {
        activity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When no view has focus, a throwaway View supplies the window token for the
            // keyboard-hide call.
            imm.hideSoftInputFromWindow((it.currentFocus ?: View(it)).windowToken, 0)
        }
        // These two listeners are cleared here; the menu and certificate-button listeners are not.
        binding.toolbar.setNavigationOnClickListener(null)
        binding.btnSave.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARGS_TITLE = "title"
        private const val TOEIC_SPEAKING_AND_WRITING_CERT_NO = "4001001028"

        /**
         * Only the title travels in arguments; the options, selection and callbacks are plain
         * fields set through the builder methods.
         */
        fun newInstance(title: String): LanguageCertPickerFragment {
            return LanguageCertPickerFragment().apply {
                arguments = bundleOf(ARGS_TITLE to title)
            }
        }
    }

    /**
     * The back action behaves the same as the toolbar navigation click.
     */
    override fun goBack() {
        mOnExit?.invoke(mSelectedCertNo, binding.inputScore.inputText.toString())
    }

    override fun isRoot(): Boolean {
        return true
    }

    /**
     * This and the other setters return this so the caller can chain them after newInstance.
     */
    fun onSubmit(callback: ((String, String) -> Unit)?): LanguageCertPickerFragment {
        mOnSubmit = callback
        return this
    }

    fun onExit(callback: ((String, String) -> Unit)?): LanguageCertPickerFragment {
        mOnExit = callback
        return this
    }

    fun onDelete(callback: ((String, String) -> Unit)?): LanguageCertPickerFragment {
        mOnDelete = callback
        return this
    }

    fun options(languageCertList: List<LanguageCert>): LanguageCertPickerFragment {
        this.mDefaultOption = languageCertList
        return this
    }
    fun allSelected(certList: List<String>): LanguageCertPickerFragment {
        this.mAllSelected = certList
        return this
    }

    fun selected(selectedCert: LangCertEntry): LanguageCertPickerFragment {
        this.mSelectedCertEntry = selectedCert
        // A null certNo is stored as "", which the rest of the fragment treats as no selection.
        this.mSelectedCertNo = selectedCert.certNo ?: ""
        return this
    }

    /**
     * Returns the highest-priority error message, or an empty string when the input is valid. The
     * certificate button is checked first with no earlier error. The score is validated only when
     * it is visible and non-empty, passing 6 and the earlier error to Validator.checkView.
     * Otherwise the score's error is cleared, so an empty score never blocks saving.
     */
    private fun checkInput(): String {
        var highestPriorityError = Validator.checkView(
            context,
            binding.buttonCert,
            ""
        )
        if (binding.inputScore.visibility == View.VISIBLE && binding.inputScore.inputText.isNotEmpty()) {
            highestPriorityError = Validator.checkView(
                context,
                binding.inputScore,
                6,
                highestPriorityError
            )
        } else {
            binding.inputScore.setError("")
        }

        return highestPriorityError
    }
}
