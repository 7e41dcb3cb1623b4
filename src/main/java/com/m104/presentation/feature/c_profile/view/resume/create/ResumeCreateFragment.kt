/*
 * Builds the screen that creates a new resume, either empty or copied from an existing one, and
 * lets the user choose a normal or a short resume. The fragment reads a User and a
 * ResumeCreateParam from its arguments, sets up the radio options from the param's full status,
 * and hands the initial values to ResumeCreatePresenter before calling viewReady. Afterwards the
 * presenter drives the screen through the ResumeCreateContract.View callbacks. The fragment holds
 * the picked source resume id and a flag that decides whether the job category button is shown and
 * required. The submit button is disabled once a request is sent, and the failure and snackbar
 * callbacks enable it again.
 */
package com.m104.presentation.feature.c_profile.view.resume.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpViewResumeCreateBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.CreateResumeType
import com.m104.presentation.feature.c_profile.domain.model.ViewResumeType
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.model.ResumeFullStatus
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.resume.CreateResumeUtil
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeCloneEntity
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeCreateParam
import com.m104.presentation.feature.c_profile.view.resume_picker.ResumePickerHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.User
import com.m104.presentation.util.utilities.InputFilterUtil
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import javax.inject.Inject

class ResumeCreateFragment : BaseFragment(), ResumeCreateContract.View, MultiPage {

    /**
     * Backing field for the view binding, set in onCreateView; binding throws if it is read while
     * this is null.
     */
    private var _binding: CpViewResumeCreateBinding? = null
    private val binding get() = _binding!!

    /**
     * Injected in onCreate; being lateinit, it must be set before onViewCreated uses it.
     */
    @Inject
    lateinit var mPresenter: ResumeCreatePresenter

    private var mUser: User? = null
    /**
     * Falls back to ResumeCreateParam.default() when there are no arguments or no entry under
     * ARGS_RESUME_CREATE_PARAM, so the lazy values below always have a source.
     */
    private val mCreateResumeParam: ResumeCreateParam by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, ARGS_RESUME_CREATE_PARAM, ResumeCreateParam::class.java)
        } ?: ResumeCreateParam.default()
    }
    /**
     * Each of these lazy values reads one field of mCreateResumeParam the first time it is used
     * and then keeps it for the life of the fragment.
     */
    private val mCurrentResumeCount: Int by lazy { mCreateResumeParam.resumeCount }
    private val mCreateResumeType: CreateResumeType by lazy { mCreateResumeParam.resumeType }
    private val mResumeFullStatus: ResumeFullStatus by lazy { mCreateResumeParam.status }
    private val mShortResumeTypeTip: String by lazy { mCreateResumeParam.shortResumeParam.shortResumeTypeTip }
    private val isEnableShortResume: Boolean by lazy { mCreateResumeParam.shortResumeParam.isEnableShortResume }
    private val mResumeListStatus: ArrayList<ResumeListStatus> by lazy { mCreateResumeParam.resumeListStatus }
    /**
     * Id of the source resume for a copy; empty until initViews or the picker sets it, and passed
     * back to the picker as the current choice.
     */
    private var mPickedResumeId: String = ""
    /**
     * Binds to the fragment's current view on first use, so it must not be read before
     * onCreateView has returned a view; the first read is in onViewCreated.
     */
    private val mDataViewControl by lazy {
        checkNotNull(this.view?.let { DataViewControl.bind(this, it) }) {
            "DataViewControl bind error"
        }
    }
    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    /**
     * True means the job category button is shown when the short option is checked, and a category
     * must be picked; false means the copied resume already has short-resume job categories.
     */
    private var isShowShortResumeJobCatBlock = true

    /**
     * Handles the resume picker result; anything other than RESULT_OK, or a result with no data,
     * leaves the screen unchanged.
     */
    private val resumePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                binding.resumeOption.enableUse(isEnableShortResume)
                val resumePickerResultData = ResumePickerHelper.parseResumePickerResult(data)
                mPickedResumeId = resumePickerResultData.resumeNo
                val selectedJobCatList = resumePickerResultData.selectedJobCatList
                // The flag is set from the picked list before clearDesireJobCatView runs, so a
                // non-empty picked list is kept. That call only empties the presenter's list when
                // the block is shown. Example: a pick with two categories sets the flag to false,
                // and both categories survive.
                mPresenter.setSelectedJobCatStringList(selectedJobCatList)
                isShowShortResumeJobCatBlock = selectedJobCatList.isEmpty()
                clearDesireJobCatView()
                // The display name is the resume name followed by its postfix expression; this
                // also stores the id again and refreshes the job category button's visibility.
                renderSelectedDefaultCopyResume(
                    resumePickerResultData.resumeName + resumePickerResultData.resumePostfixExpression,
                    mPickedResumeId,
                    selectedJobCatList.isNotEmpty()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? DynamicBaseActivity)?.let {
            it.activityComponent.fragmentComponent().inject(this)
        }
        // A missing or unreadable User argument stops creation with IllegalStateException, so
        // mUser is never null after onCreate.
        arguments?.let {
            BundleCompat.getSerializable(it, ARGS_USER, User::class.java)
        }?.let { mUser = it } ?: run {
            throw IllegalStateException("init user error")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CpViewResumeCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: clicks and views are set up first, then the radio state from the full status.
     * The presenter gets its default name, count, short-resume param and list status before
     * viewReady starts its work.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickEvents()
        initViews()
        renderResumeOptionView()

        mDataViewControl.setSwipeRefreshEnabled(false)

        mPresenter.apply {
            setView(this@ResumeCreateFragment)
            // The default name is derived from how many resumes already exist.
            setDefaultName(CreateResumeUtil.getDefaultResumeName(mCurrentResumeCount))
            setCurrentResumeCount(mCurrentResumeCount)
            setShortResumeParam(mCreateResumeParam.shortResumeParam)
            setResumeListStatus(mResumeListStatus)
            viewReady()
        }
    }

    private fun initViews() {
        with(binding) {
            // An empty tip from the param falls back to the app's standard short-resume
            // explanation.
            idShortResumeDesc.text = mShortResumeTypeTip.ifEmpty {
                getString(R.string.resume_add_new_category_simple_explanation)
            }
            editName.setInputFilter(InputFilterUtil.resumeNameFilter)
            when (mCreateResumeType) {
                CreateResumeType.COPY_RESUME -> {
                    copyResumeSelect.visible()

                    // Prefills the copy source from the param; its versionNo becomes
                    // mPickedResumeId and is later sent to addResume.
                    val resumeClone = mCreateResumeParam.selectedResume
                    val renderCopyResumeName = getRenderResumeName(resumeClone)
                    mPresenter.setSelectedJobCatStringList(resumeClone.mapShortResumeCategory)
                    resumeClone.mapShortResumeCategory.isNotEmpty()
                    renderSelectedDefaultCopyResume(
                        renderCopyResumeName,
                        resumeClone.versionNo,
                        resumeClone.mapShortResumeCategory.isNotEmpty()
                    )
                }
                else -> {
                    copyResumeSelect.gone()
                }
            }
        }
    }

    private fun bindClickEvents() {
        with(binding) {
            buttonJobCat.setOnClickListener {
                mPresenter.actionJobCatMenu()
            }
            idRadioResume.setOnClickListener {
                selectedResumeOption()
            }
            idRadioResumeBlock.setOnClickListener {
                selectedResumeOption()
            }
            idRadioShortResume.setOnClickListener {
                selectedShortResumeOption()
            }
            idRadioShortResumeBlock.setOnClickListener {
                selectedShortResumeOption()
            }
            copyResumeSelect.setOnClickListener {
                // The picker gets every resume in the param converted to ResumeCloneEntity and the
                // current pick; it is launched only when ResumePickerHelper returns an intent.
                resumePickerLauncher.let {
                    val intent = ResumePickerHelper.getResumePickerIntent(
                        context(),
                        ArrayList(
                            mCreateResumeParam.resumeList.map { resumeCloneResponse ->
                                ResumeCloneEntity.transferToResumeCloneEntry(
                                    resumeCloneResponse
                                )
                            }
                        ),
                        mPickedResumeId
                    )
                    intent?.let { it1 -> it.launch(it1) }
                }
            }
            // On a valid form, logs the event and calls addResume, passing the picked id only for
            // COPY_RESUME and null for an empty resume. Any other type sends nothing, although the
            // button is still disabled.
            bottomButton.setOnClickListener {
                val resumeName = editName.getInputText().toString()
                if (isAllColumnValid(mCreateResumeType)) {
                    traceAddResumeLog()
                    when (mCreateResumeType) {
                        CreateResumeType.COPY_RESUME ->
                            mPresenter.addResume(
                                resumeName,
                                mPickedResumeId,
                                getViewResumeType()
                            )
                        CreateResumeType.EMPTY_RESUME ->
                            mPresenter.addResume(resumeName, null, getViewResumeType())
                        else -> {
                        }
                    }
                    // Disabled so repeated taps don't send duplicate requests; showSnackBar and
                    // the failure callbacks enable it again.
                    bottomButton.isEnabled = false
                } else {
                    when (mCreateResumeType) {
                        CreateResumeType.COPY_RESUME,
                        CreateResumeType.EMPTY_RESUME ->
                            this@ResumeCreateFragment.showRoundSnackBar(
                                snackBarCoordinatorLayout,
                                getString(R.string.required_field_confirm)
                            )
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Only called after isAllColumnValid has passed, which needs one of the two radios checked, so
     * the exception branch is not reached from the submit path.
     */
    private fun getViewResumeType(): ViewResumeType =
        when {
            binding.idRadioResume.isChecked -> ViewResumeType.NORMAL
            binding.idRadioShortResume.isChecked -> ViewResumeType.SHORT
            else -> throw IllegalStateException("get ViewResumeType error")
        }

    override fun onDestroyView() {
        super.onDestroyView()
        mDataViewControl.unbind()
        mPresenter.viewDestroy()
    }

    override fun onDestroy() {
        removePageChangedListener()
        super.onDestroy()
    }

    /**
     * Finishes the host activity with RESULT_OK only while this fragment's tag is the active one
     * in the activity's fragment manager; otherwise it does nothing.
     */
    override fun dismissFragment() {
        activity?.let { activity ->
            FragmentUtil.getActiveFragmentTag(
                activity.supportFragmentManager
            ).let {
                if (it == TAG_FRAGMENT_RESUME_CREATE) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }

    override fun renderDesireJobCat(jobCatName: String) {
        binding.buttonJobCat.setText(jobCatName)
    }

    /**
     * Null name or number is stored as an empty string. The flag is the inverse of
     * hasContainShortResumeJobCats, so a copied resume that already has categories hides the job
     * category button.
     */
    override fun renderSelectedDefaultCopyResume(
        resumeName: String?,
        resumeNo: String?,
        hasContainShortResumeJobCats: Boolean
    ) {
        mPickedResumeId = resumeNo ?: ""
        isShowShortResumeJobCatBlock = !hasContainShortResumeJobCats
        binding.selectedResumeName.text = resumeName ?: ""

        renderShortResumeStatusView()
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl.renderFailureView(failureText, buttonText, buttonCallback)
        binding.bottomButton.isEnabled = true
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl.renderFailurePageAction(action)
        binding.bottomButton.isEnabled = true
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl.renderPopupAction(action)
    }

    override fun context(): Context {
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    /**
     * The next three overrides call BaseFragment unchanged and are declared public.
     */
    public override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    public override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    public override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun renderResumeName(name: String) {
        binding.editName.setInputText(name)
    }

    /**
     * Empty input sets the minimum-length error and fails. Input of 1 to 20 characters clears the
     * error and passes. Longer input returns false and leaves the current error text as it is.
     */
    private fun isResumeNameValid(): Boolean {
        val inputName = binding.editName.getInputText().toString()
        return when {
            inputName.isEmpty() -> {
                binding.editName.setError(getString(R.string.resume_label_min_char))
                false
            }
            inputName.length <= RESUME_NAME_MAX_LENGTH -> {
                binding.editName.setError(null)
                true
            }
            else -> false
        }
    }

    /**
     * For copy and empty types: normal needs only a valid name. Short with the job category block
     * shown needs a name and at least one category; both checks run so both errors can show at
     * once. Example: name "abc" with no category gives false and the "please choose" error. Short
     * without the block needs only the name, and no radio checked fails. Other types always pass.
     */
    private fun isAllColumnValid(createResumeType: CreateResumeType): Boolean {
        with(binding) {
            return when (createResumeType) {
                CreateResumeType.COPY_RESUME,
                CreateResumeType.EMPTY_RESUME -> {
                    when {
                        idRadioResume.isChecked -> {
                            isResumeNameValid()
                        }
                        idRadioShortResume.isChecked && isShowShortResumeJobCatBlock -> {
                            val isResumeNameValid = isResumeNameValid()
                            val isJodCategoryChoosedValid = mPresenter.selectedJobCatList.isNotEmpty().also {
                                if (it) {
                                    buttonJobCat.setError("")
                                } else {
                                    buttonJobCat.setError(getString(R.string.cp_txt_field_error_please_choose))
                                }
                            }
                            isResumeNameValid && isJodCategoryChoosedValid
                        }
                        idRadioShortResume.isChecked -> {
                            isResumeNameValid()
                        }
                        else -> false
                    }
                }
                else -> true
            }
        }
    }

    /**
     * Switching to normal clears the chosen job categories and hides the job category button.
     */
    private fun selectedResumeOption() {
        clearDesireJobCatView()
        binding.idRadioResume.isChecked = true
        binding.idRadioShortResume.isChecked = false
        binding.buttonJobCat.gone()
    }

    /**
     * Categories are cleared only when switching from normal, so tapping the short option again
     * keeps the current choice.
     */
    private fun selectedShortResumeOption() {
        if (!binding.idRadioShortResume.isChecked) {
            clearDesireJobCatView()
        }

        binding.idRadioResume.isChecked = false
        binding.idRadioShortResume.isChecked = true
        renderShortResumeStatusView()
    }

    /**
     * Shows the job category button only when short is checked and the block flag is true; with
     * normal checked it is hidden, and with neither checked nothing changes.
     */
    override fun renderShortResumeStatusView() {
        when {
            binding.idRadioShortResume.isChecked -> {
                if (isShowShortResumeJobCatBlock) {
                    binding.buttonJobCat.visibility = View.VISIBLE
                } else {
                    binding.buttonJobCat.visibility = View.GONE
                }
            }
            binding.idRadioResume.isChecked -> {
                binding.buttonJobCat.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the nullable context, so no snackbar is shown once the fragment is detached, but the
     * button is still re-enabled.
     */
    override fun showSnackBar(text: String) {
        context?.showRoundSnackBar(binding.snackBarCoordinatorLayout, text)
        binding.bottomButton.isEnabled = true
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out; it sets RESULT_OK and
     * then tries to finish the host through dismissFragment.
     */
    override fun showErrorDialog(text: String) {
        AppCommonDialogFragment.newInstance(
            AppCommonDialogType.OneButtonWithoutContent(
                buttonString = getString(R.string.btn_confirm),
                title = text
            )
        ).apply {
            setCancelable(false)
            setRightButtonClickListener {
                this@ResumeCreateFragment.setViewResult(Activity.RESULT_OK)
                this@ResumeCreateFragment.dismissFragment()
            }
        }.show(childFragmentManager, TAG_ERROR_DIALOG)
    }

    override fun setIsLoadingView(isLoading: Boolean) {
        binding.loadingView.root.enableUse(isLoading)
    }

    /**
     * RESUME_FULL disables and hides normal, then selects short if short resumes are enabled, or
     * leaves normal checked. SHORT_RESUME_FULL forces normal and disables short and the job
     * category button. ALL_FULL disables every option and checks none, so submit always fails
     * validation. NON_FULL defaults to normal.
     */
    private fun renderResumeOptionView() {
        when (mResumeFullStatus) {
            ResumeFullStatus.RESUME_FULL -> {
                binding.idRadioResume.isEnabled = false
                binding.idRadioResumeBlock.isEnabled = false
                if (isEnableShortResume) {
                    selectedShortResumeOption()
                } else {
                    binding.idRadioResume.isChecked = true
                }
                binding.idRadioResumeBlock.gone()
            }
            ResumeFullStatus.SHORT_RESUME_FULL -> {
                selectedResumeOption()
                binding.idRadioResume.isChecked = true
                binding.idRadioShortResume.isEnabled = false
                binding.idRadioShortResumeBlock.isEnabled = false
                binding.buttonJobCat.isEnabled = false
                binding.idRadioShortResumeBlock.gone()
            }
            ResumeFullStatus.ALL_FULL -> {
                binding.idRadioResume.isEnabled = false
                binding.idRadioResumeBlock.isEnabled = false
                binding.idRadioShortResume.isEnabled = false
                binding.idRadioShortResumeBlock.isEnabled = false
                binding.buttonJobCat.isEnabled = false
            }
            ResumeFullStatus.NON_FULL -> {
                binding.idRadioResume.isChecked = true
            }
        }
    }

    /**
     * Clears the shown category text and its error, and empties the presenter's list only when the
     * block is shown, so categories that came with a copied resume are kept.
     */
    private fun clearDesireJobCatView() {
        renderDesireJobCat("")
        if (isShowShortResumeJobCatBlock) mPresenter.setSelectedJobCatStringList(arrayListOf())
        binding.buttonJobCat.setError("")
    }

    /**
     * Logs the screen name for the create type, using the copy screen name for any type other than
     * empty. It then reports this page as visible to the listener, if one is set.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            val screenName: FADef.ScreenName = when (mCreateResumeType) {
                CreateResumeType.COPY_RESUME -> {
                    FADef.ScreenName.ResumeCreateTypeCopyResume
                }
                CreateResumeType.EMPTY_RESUME -> {
                    FADef.ScreenName.ResumeCreateTypeEmptyResume
                }
                else -> {
                    FADef.ScreenName.ResumeCreateTypeCopyResume
                }
            }
            FAHelper.addLogScreenName(
                FirebaseAnalytics.getInstance(it),
                it,
                screenName
            )
            mPageChangedListener?.onPageVisible(getPageName())
        }
    }

    /**
     * Paired with onResume so the listener sees the page as gone while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        mPageChangedListener?.onPageGone(getPageName())
    }

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    /**
     * Returns one of two fixed page names, chosen by whether short resumes are enabled; the same
     * name is sent in onPageVisible and onPageGone.
     */
    override fun getPageName(): String {
        return if (isEnableShortResume) {
            "[新增履歷表] 一般+簡歷"
        } else {
            "[新增履歷表] 一般"
        }
    }

    override val containerName: String
        get() = "ResumeCreateFragment"

    /**
     * A short resume is shown with a space and a bracketed short-resume suffix after its name;
     * other types show the plain name.
     */
    private fun getRenderResumeName(resumeClone: ResumeCloneEntity): String {
        return when (resumeClone.resumeType) {
            ResumeType.SHORT -> {
                val postfix = getString(
                    R.string.cp_resume_status_suffix_bracket,
                    getString(R.string.cp_short_resume_list_title)
                )
                resumeClone.resumeName + " " + postfix
            }
            else -> {
                resumeClone.resumeName
            }
        }
    }

    /**
     * AI and NORMAL views are both logged as a normal resume, so only two resume types reach the
     * tracker.
     */
    private fun traceAddResumeLog() {
        EmarsysManager.trackResumeCreateEvent(
            when (getViewResumeType()) {
                ViewResumeType.NORMAL, ViewResumeType.AI -> ResumeType.NORMAL
                ViewResumeType.SHORT -> ResumeType.SHORT
            }
        )
    }

    companion object {
        // Fragment Tag
        const val TAG_FRAGMENT_RESUME_CREATE = "resume_create"
        private const val TAG_ERROR_DIALOG = "tag_error_dialog"

        /**
         * Argument keys written by newInstance and read back in onCreate and the lazy param.
         */
        private const val ARGS_USER = "user"
        private const val ARGS_RESUME_CREATE_PARAM = "resume_create_param"

        /**
         * Upper bound used by isResumeNameValid; a name of exactly 20 characters is still valid.
         */
        private const val RESUME_NAME_MAX_LENGTH = 20

        /**
         * Puts both arguments that onCreate and mCreateResumeParam read, so fragments built this
         * way pass the User check in onCreate.
         */
        @JvmStatic
        fun newInstance(
            user: User,
            param: ResumeCreateParam
        ): ResumeCreateFragment {
            val args = Bundle().apply {
                putSerializable(ARGS_USER, user)
                putParcelable(ARGS_RESUME_CREATE_PARAM, param)
            }
            return ResumeCreateFragment().apply {
                arguments = args
            }
        }
    }
}
