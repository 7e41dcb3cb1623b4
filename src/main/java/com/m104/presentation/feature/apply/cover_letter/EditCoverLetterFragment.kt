/*
 * Screen for writing a new cover letter or editing an existing one, backed by an injected
 * presenter. The arguments decide between create and edit mode, and a supplied model always forces
 * edit mode. onViewCreated gives the presenter its view, mode and model, then calls viewReady.
 * After that, a text watcher keeps the character counter, the save button and the suggestion panel
 * in step with the input. Saving, deleting and leaving all go through the presenter or through
 * confirmation dialogs that read the same mode, model and exit flag.
 */
package com.m104.presentation.feature.apply.cover_letter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.databinding.ViewApplyEditCoverLetterBinding
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.setupEmojiFilter
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.PresentationBaseFragment
import javax.inject.Inject

/**
 * Edit Cover Letter Fragment.
 *
 */
class EditCoverLetterFragment : PresentationBaseFragment(), EditCoverLetterContract.View {

    /*
     * Views
     */

    private var _binding: ViewApplyEditCoverLetterBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /*
     * Private properties.
     */

    private var isCreateMode = false
    /**
     * Model taken from the arguments. It sets the edit-mode title, hides the trash item when
     * absent or a system entry, and is the baseline for detecting unsaved edits.
     */
    private var mCoverLetter: CoverLetterModel? = null
    /**
     * Counter colour captured the first time the limit is exceeded. Zero means nothing has been
     * captured yet, so restoring falls back to white.
     */
    private var defaultColorTextCountHint = 0
    /**
     * Cleared only when the user confirms leaving in the unsaved-content dialog, so the repeated
     * back press goes through without prompting again.
     */
    private var isRequireExitConfirmation = true
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /*
     * Inject
     */

    @Inject
    lateinit var mPresenter: EditCoverLetterPresenter


    /*
     * Lifecycle.
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated uses mPresenter.
        getComponent(MainActivityComponent::class.java)
            .newJobComponent()
            .inject(this)
        // Arguments are read in onCreate so the mode and model are set before the options menu and
        // the view are built.
        arguments?.let { extractArgs(it) }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = ViewApplyEditCoverLetterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the presenter to the view lifecycle rather than the fragment lifecycle, so it stops
        // observing once the view is torn down.
        viewLifecycleOwner.lifecycle.addObserver(mPresenter)

        bindEvents()

        if (isCreateMode) {
            // In create mode the suggestion panel starts disabled. The text watcher re-enables it
            // on any text change within the limit.
            binding.viewSuggestionContainer.isEnabled = false
        }

        subscribeIME(view)

        // setView must come first, and the mode and model must be set before viewReady, so that
        // the presenter renders with the correct state.
        mPresenter.apply {
            setView(this@EditCoverLetterFragment)
            isNew(isCreateMode)
            setCoverLetter(mCoverLetter)
            viewReady()
        }
    }

    /**
     * If IME is shown, hide view stub.
     */
    private fun subscribeIME(view: View) {
        // Runs on every layout pass and treats the keyboard as shown when more than 15% of the
        // root height is hidden. For example, with a root of 2000 px and a visible bottom of 1200,
        // 800 > 300, so the stub is hidden; with a bottom of 1950, 50 ≤ 300, so it is shown.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = android.graphics.Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) {
                binding.viewStub.gone()
                // The suggestion panel follows the keyboard only in create mode.
                if (isCreateMode) binding.viewSuggestionContainer.gone()
            } else {
                binding.viewStub.visible()
                if (isCreateMode) binding.viewSuggestionContainer.visible()
            }
        }
        layoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun bindEvents() {
        binding.input.setupEmojiFilter()

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //NO-OP.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //NO-OP.
            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                // Counts UTF-16 chars, so one character outside the basic plane counts as two.
                val charCount = s.toString().length

                binding.bottomButtonTextCount.text =
                    getString(R.string.text_text_count_hint, charCount, MAX_CHAR_COUNT)

                // Over 2000 characters, save is disabled, the counter turns white and pulses. This
                // repeats on every edit while the text stays over the limit.
                if (charCount > MAX_CHAR_COUNT) {
                    // Disable the save button when exceeding the character count.
                    binding.bottomBarContainer.isEnabled = false
                    val defaultColors = binding.bottomButtonTextCount.textColors
                    // The original colour is read only once, so later over-limit edits do not
                    // overwrite it with white.
                    if (defaultColorTextCountHint == 0) {
                        defaultColorTextCountHint = defaultColors.getColorForState(
                            binding.bottomButtonTextCount.drawableState, R.color.white
                        )
                    }
                    // Change the color of the text count to white.
                    binding.bottomButtonTextCount.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.white, null)
                    )
                    // Centres the pivot so the 1.2× to 1.0× scale pulse over 300 ms grows from the
                    // middle of the counter.
                    binding.bottomButtonTextCount.pivotX =
                        (binding.bottomButtonTextCount.width / 2).toFloat()
                    binding.bottomButtonTextCount.pivotY =
                        (binding.bottomButtonTextCount.height / 2).toFloat()
                    val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1.0f)
                    val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1.0f)
                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                        binding.bottomButtonTextCount, scaleXHolder, scaleYHolder
                    )
                    animator.duration = 300
                    animator.start()
                } else {
                    // Restore the default color of the text count.
                    binding.bottomButtonTextCount.setTextColor(
                        if (defaultColorTextCountHint != 0) defaultColorTextCountHint
                        else ResourcesCompat.getColor(resources, R.color.white, null)
                    )
                    // Within the limit, save is enabled only for non-empty text: 0 chars disables
                    // it, 1 to 2000 enable it, and 2001 falls into the branch above.
                    binding.bottomBarContainer.isEnabled = !TextUtils.isEmpty(s)
                }

                if (isCreateMode) {
                    // Enable the suggestion container while the input does not exceed MAX_CHAR_COUNT characters.
                    binding.viewSuggestionContainer.isEnabled = charCount in 0..MAX_CHAR_COUNT
                }
            }
        })

        binding.bottomBarContainer.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                onSaveButtonClicked()
            }
        })

        binding.btnUseSuggestion.setOnClickListener {
            onUseSuggestionClicked()
        }
    }

    override fun onDestroyView() {
        layoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        super.onDestroyView()
        // The presenter is told separately about view teardown (viewDestroy) and fragment
        // destruction (cleanup).
        mPresenter.viewDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.cleanup()
    }

    /*
     * Private Methods
     */

    private fun onUseSuggestionClicked() {
        mPresenter.onUseSuggestionClicked()
    }

    private fun onSaveButtonClicked() {
        // The current input is pushed to the presenter before save, so the presenter saves what is
        // on screen.
        mPresenter.setCoverLetterText(binding.input.text.toString())
        mPresenter.onSaveButtonClicked()
    }

    fun extractArgs(bundle: Bundle?) {
        bundle?.let {
            // Create mode is the default when is_new is absent, which is the case for the
            // model-based newInstance.
            isCreateMode = it.getBoolean(ARGS_IS_NEW, true)

            // Anything that is not a CoverLetterModel, including a missing entry, becomes null.
            mCoverLetter = when (val model = it.getSerializable(ARGS_COVER_LETTER)) {
                is CoverLetterModel -> model
                else -> null
            }

            // A present model always wins. A bundle holding only a cover letter first gives true,
            // then false here.
            if (mCoverLetter != null) {
                isCreateMode = false
            }
        }
    }

    /*
     * Lifecycle, menu
     */

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu resource depends on the mode fixed in extractArgs.
        if (isCreateMode) {
            inflater.inflate(R.menu.cover_letter_add, menu)
        } else {
            inflater.inflate(R.menu.cover_letter_edit, menu)
        }

        // The trash item, if the inflated menu has one, is hidden when there is no model or the
        // model is a system entry, so only user-owned letters can be deleted.
        val deleteMenuItem = menu.findItem(R.id.action_trash)
        if (deleteMenuItem != null) {
            val cover = mCoverLetter
            if (cover == null || (cover != null && cover.isSystem)) {
                deleteMenuItem.isVisible = false
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun getTitle(): String {
        // Create mode shows a fixed title. Edit mode shows the model's title, or an empty string
        // when there is no model.
        return if (isCreateMode) {
            getString(R.string.title_apply_job_new_cover_letter)
        } else {
            mCoverLetter?.title ?: ""
        }
    }

    /*
     * For implement EditCoverLetterContract.View
     */

    override fun renderInputField(text: String) {
        binding.input.setText(text)
    }

    override fun renderSuggestion(suggestionText: String) {
        binding.suggestionText.text = suggestionText
    }

    override fun setSuggestionVisible(visible: Boolean) {
        // Visibility is driven by the presenter, separately from the enabled state set by the text
        // watcher.
        binding.viewSuggestionContainer.enableUse(visible)
    }

    override fun hasExitConfirmation(): Boolean {
        // No prompt after the user has confirmed leaving, for empty input in create mode, or for
        // unchanged content in edit mode. In edit mode with a null model the text never equals
        // null, so a prompt is always required.
        return when {
            !isRequireExitConfirmation -> false
            isCreateMode && TextUtils.isEmpty(binding.input.text.toString()) -> false
            !isCreateMode && binding.input.text.toString() == mCoverLetter?.content -> false
            else -> true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The left button confirms: it logs an analytics click, then asks the presenter to
            // remove the letter. Returning true consumes the selection.
            R.id.action_trash -> {
                // Show confirmation dialog for deleting the cover letter.
                AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.TwoButtonWithoutContent(
                        getString(R.string.title_edit_cover_letter_delete),
                        getString(R.string.delete_confirm),
                        getString(R.string.continue_to_fill_in)
                    ),
                ).apply {
                    setLeftButtonClickListener {
                        FAHelper.logClick(
                            this@EditCoverLetterFragment.firebaseAnalytics,
                            FADef.Event.M104,
                            FADef.Value.UserApplyDeleteCoverLetter,
                            *arrayOf<FADef.StringValue>(FADef.Version.V2, FADef.Prefix.Apply)
                        )
                        mPresenter.onRemoveCoverLetter()
                    }
                    show(this@EditCoverLetterFragment.childFragmentManager, null)
                }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun renderExitConfirmation() {
        // The left button clears the exit flag before pressing back again, so hasExitConfirmation
        // now returns false and the exit proceeds.
        AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                getString(R.string.the_content_has_not_been_saved),
                getString(R.string.return_confirm),
                getString(R.string.continue_to_fill_in)
            ),
        ).apply {
            setLeftButtonClickListener {
                isRequireExitConfirmation = false
                this.activity?.onBackPressed()
            }
            show(this@EditCoverLetterFragment.childFragmentManager, null)
        }
    }

    //For implement EditCoverLetterContract.View
    override fun renderContent() {
        //NO-OP.
    }

    /**
     * Loading state is not shown on this screen.
     */
    override fun renderLoading(fullPageLoad: Boolean) {
        //NO-OP.
    }

    override fun goBack() {
        // Does nothing if the fragment is detached and activity is null.
        activity?.onBackPressed()
    }

    override fun isSaveButtonEnable(isEnable: Boolean) {
        binding.bottomBarContainer.isEnabled = isEnable
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        // Failures and popups are all shown through DataViewControl, anchored to the fragment's
        // root view, which may be null once the view is gone.
        DataViewControl.renderPopupView(context(), view, failureText, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        DataViewControl.renderPopupAction(context(), view, action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(
        text: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        DataViewControl.renderPopupView(context(), view, text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        DataViewControl.renderPopupAction(context(), view, action)
    }

    override fun context(): Context {
        // requireContext and requireActivity throw when the fragment is not attached.
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<PresentationBaseFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<PresentationBaseFragment>.closeView(resultCode)
    }

    /*
     * Static.
     */

    companion object {
        /**
         * Public limit shared by the counter text, save enabling and the suggestion panel.
         */
        const val MAX_CHAR_COUNT = 2000

        private const val ARGS_COVER_LETTER = "cover_letter"
        private const val ARGS_IS_NEW = "is_new"

        /**
         * Edit entry point: the model alone is enough, because extractArgs switches to edit mode
         * whenever a model is present.
         */
        @JvmStatic
        fun newInstance(coverLetter: CoverLetterModel): EditCoverLetterFragment {
            return EditCoverLetterFragment().apply {
                arguments = bundleOf(
                    ARGS_COVER_LETTER to coverLetter
                )
            }
        }

        @JvmStatic
        fun newInstance(isNew: Boolean): EditCoverLetterFragment {
            return EditCoverLetterFragment().apply {
                arguments = bundleOf(
                    ARGS_IS_NEW to isNew
                )
            }
        }
    }
}
