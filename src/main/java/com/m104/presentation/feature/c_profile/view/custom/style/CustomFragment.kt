/*
 * Hosts the edit form for one custom resume entry, with title, description, link, a date range
 * with an "ongoing" switch and a file-upload block, and forwards every user action to an injected
 * CustomPresenter. The presenter drives the form: it calls renderEntry with the data plus
 * callbacks, and the listeners installed once in bindViews forward to whichever callbacks were
 * stored last. A BlockConfig passed in the arguments decides which blocks are shown and validated.
 * checkInput chains the block checks into one summary string. Entry data survives recreation
 * because onSaveInstanceState saves the presenter's current and original copies and onViewCreated
 * hands them back.
 */
package com.m104.presentation.feature.c_profile.view.custom.style

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.ArgsUpdatable
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.InvokeCallback3
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.databinding.CpViewEditCustomSubitemClassicBinding
import com.m104.presentation.extension.hasOnlyWhitespace
import com.m104.presentation.feature.c_profile.domain.model.CustomLayoutType
import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry
import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.custom.IDataCheck
import com.m104.presentation.feature.c_profile.view.custom.ViewState
import com.m104.presentation.feature.c_profile.view.custom.block.BlockConfig
import com.m104.presentation.feature.c_profile.view.custom.block.IBlockConfig
import com.m104.presentation.feature.c_profile.view.file.FileUploadFragment
import com.m104.presentation.feature.c_profile.view.file.FileUploadFragment.FileAction
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.view.dialog.TwoButtonDialog
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * The view side of CustomContract and an IDataCheck source; it needs onCreate to run first,
 * because injection there supplies mPresenter, which every later lifecycle step uses.
 */
class CustomFragment(
) : ResumeFragment(),
    CustomContract.View, ArgsUpdatable, IDataCheck<CustomV2BaseEntry> {

    /**
     * Filled by the activity's fragment component in onCreate, and only when the host is a
     * DynamicBaseActivity; any use before that throws the lateinit error.
     */
    @Inject
    lateinit var mPresenter: CustomPresenter

    /**
     * Set in onCreateView; every render and check method goes through mBinding?.let, so calls that
     * arrive without a binding do nothing.
     */
    private var mBinding: CpViewEditCustomSubitemClassicBinding? = null
    /**
     * Read once from ARGS_CONFIG in onCreate; when it is null, isViewHidden and isViewRequired
     * both fall back to false, so every block shows and none is required.
     */
    private var mBlockConfig: BlockConfig? = null

    companion object {
        /**
         * Bundle keys shared by newInstance, onCreate, onSaveInstanceState, onViewCreated and
         * updateArguments; the resume number uses the literal "resume_no" instead.
         */
        const val ARGS_CONFIG = "config"
        const val ARGS_DATA = "data"
        const val ARGS_ORIGINAL_DATA = "original_data"
        const val ARGS_LAYOUT_TYPE = "layout_type"

        /**
         * Default tag for the findCustomFragment lookups; it is the class's simple name, so it
         * matches only if the fragment was added under that same string.
         */
        val TAG: String? = CustomFragment::class.simpleName

        /**
         * Builds a fragment whose arguments always hold a layout type, an entry and a config, so
         * onCreate's reads of ARGS_DATA and ARGS_CONFIG find values.
         */
        fun newInstance(
            resumeNo: String = "",
            type: String = "",
            entity: CustomV2BaseEntry? = CustomV2BaseEntry(),
            blockConfig: BlockConfig? = BlockConfig(),
        ): CustomFragment {

            val fragment = CustomFragment()
            // The capacity of 4 matches the four values put below.
            val bundle = Bundle(4)
            bundle.putString("resume_no", resumeNo)
            bundle.putString(ARGS_LAYOUT_TYPE, type)
            // A null entity or config is swapped for a fresh default, so callers may pass null
            // without leaving the key empty.
            bundle.putSerializable(ARGS_DATA, entity ?: CustomV2BaseEntry())
            bundle.putParcelable(ARGS_CONFIG, blockConfig ?: BlockConfig())
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Looks the fragment up by tag in the activity's support fragment manager; a non-AppCompat
         * activity, a missing tag or a fragment of another type all give null there.
         */
        @JvmStatic
        fun findCustomFragment(
            activity: Activity?,
            tag: String? = TAG,
        ): CustomFragment {
            val fragment = (activity as? AppCompatActivity)?.let { host ->
                FragmentUtil.findFragmentByTag(host.supportFragmentManager, tag)
            } as? CustomFragment

            // The lookup result is never returned as null: on a miss this builds a new, unattached
            // instance with default arguments.
            return fragment ?: newInstance()
        }

        /**
         * Same lookup as above, but searches the child fragment manager of the given parent
         * fragment.
         */
        @JvmStatic
        fun findCustomFragment(
            fragment: Fragment?,
            tag: String? = TAG,
        ): CustomFragment {
            val fragment = fragment?.let { host ->
                FragmentUtil.findFragmentByTag(host.childFragmentManager, tag)
            } as? CustomFragment

            // As with the activity overload, a miss yields a fresh default instance rather than
            // null.
            return fragment ?: newInstance()
        }
    }

    /**
     * Evaluated lazily on first use, so it reads whatever arguments are set at that time; a
     * missing key gives an empty string.
     */
    private val mResumeNo: String by lazy {
        arguments?.getString("resume_no") ?: ""
    }

    /**
     * Compared against CustomLayoutType.PurePicture in renderEntry to decide whether the upload
     * block asks for a video URL.
     */
    private val mType: String by lazy {
        arguments?.getString(ARGS_LAYOUT_TYPE) ?: ""
    }

    /**
     * Filled in onCreate from the saved state, or from the arguments when there is no saved state.
     */
    private var mEntry: CustomV2BaseEntry = CustomV2BaseEntry()

    /**
     * Callbacks handed over by the presenter in renderEntry; the listeners from bindViews read
     * these fields each time an event fires, so a later renderEntry redirects events without
     * re-binding.
     */
    private var onTitleChanged: InvokeCallback1<String>? = null
    private var onDescClicked: InvokeCallback? = null
    private var onUrlChanged: InvokeCallback1<String>? = null
    private var onStartDateClicked: InvokeCallback? = null
    private var onEndDateClicked: InvokeCallback? = null
    private var onOngoingChanged: InvokeCallback1<Boolean>? = null
    /**
     * Receives Loading and Idel states, both from renderLoading and renderContent and around file
     * uploads.
     */
    private var onViewStateEvent: InvokeCallback1<ViewState>? = null

    /**
     * Returns this so the listener can be set fluently, for example right after newInstance.
     */
    fun onViewStateEvent(event: InvokeCallback1<ViewState>?): CustomFragment {
        onViewStateEvent = event
        return this
    }

    /* ---------------------------------------------------------------------------
     * Fragment lifecycle methods.
     * ------------------------------------------------------------------------ */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before onViewCreated, which calls mPresenter without a check.
        super.onCreate(savedInstanceState)

        (activity as? DynamicBaseActivity)?.activityComponent?.fragmentComponent()?.inject(this)

        // Keeps the previous mBlockConfig when the arguments carry no config.
        arguments?.let { args ->
            args.getParcelable<BlockConfig>(ARGS_CONFIG)?.let {
                mBlockConfig = it
            }

        }

        // Saved state takes priority over the arguments; both are expected to hold an entry under
        // ARGS_DATA, because the cast below does not allow null.
        val bundle = savedInstanceState ?: arguments
        bundle?.let { args ->
            mEntry = args.getSerializable(ARGS_DATA) as CustomV2BaseEntry
        }
    }

    /**
     * Saves the presenter's copies rather than mEntry, so edits made since the arguments were set
     * survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // save presenter data to savedInstanceState
        outState.putSerializable(ARGS_DATA, mPresenter.getData())
        // The unmodified copy is kept too, so after restore the presenter can again tell edited
        // data from the starting data.
        outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.getOriginalData())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is not attached to the container here; the fragment manager adds the root
        // view.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cp_view_edit_custom_subitem_classic,
            container,
            false
        )
        return mBinding?.root
    }

    /**
     * Order matters: listeners are bound before the presenter is attached and told the view is
     * ready, so the first renderEntry already has listeners to feed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears focus and closes any open keyboard left over from the previous screen.
        hideKeyboard(view)

        bindViews()

        // The view is attached before viewReady so that any render calls made from viewReady have
        // a target.
        mPresenter.setView(this)
        mPresenter.viewReady()

        // for state restore from savedInstanceState
        when {
            // After recreation both the saved current and original entries go to loadEntry; the
            // call is wrapped in queueIdle rather than made directly.
            savedInstanceState != null -> {
                // restore State from savedInstanceState
                queueIdle {
                    mPresenter.loadEntry(
                        mResumeNo,
                        mType,
                        savedInstanceState.getSerializable(ARGS_DATA) as CustomV2BaseEntry?,
                        savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) as CustomV2BaseEntry?
                    )
                }
            }
            // On a first creation only the argument entry is passed, with no separate original
            // copy.
            arguments != null -> {
                arguments?.let {
                    queueIdle {
                        mPresenter.loadEntry(
                            mResumeNo,
                            mType,
                            it.getSerializable(ARGS_DATA) as CustomV2BaseEntry?,
                        )
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard while the view still exists; after super.onDestroyView the view may
     * already be gone.
     */
    override fun onDestroyView() {
        // prevent keyboard.
        hideKeyboard(view)

        // The presenter is detached before the listeners are removed.
        mPresenter.viewDestroy()
        unbindViews()
        mBinding = null
        super.onDestroyView()
    }

    /**
     * Home goes through goBack so that unsaved changes get a confirmation prompt.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goBack()
            return true
        } else if (item.itemId == R.id.action_delete) {
            // Both buttons of the delete prompt only dismiss the dialog.
            var dialog = activity()?.let {
                TwoButtonDialog(it)
                    .title(R.string.delete_custom_prompt)
                    .message("")
                    .leftButton(R.string.delete_confirm)
                    .rightButton(R.string.not_yet)
                    .leftListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    .rightListener { dialog, _ ->
                        dialog.dismiss()
                    }
            }
            // The dialog's window background is made transparent before showing; the event is
            // consumed only when an activity was available to build it.
            dialog?.let {
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.show()
                return true
            }
            return super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * These three overrides are public and delegate straight to ResumeFragment.
     */
    public override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    public override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    public override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }
    /* ---------------------------------------------------------------------------
     * CustomContract.View.
     * ------------------------------------------------------------------------ */
    override fun isRoot(): Boolean {
        // Reported as false, meaning this view is not treated as the root screen.
        return false
    }

    /**
     * Stores the callbacks first, then fills the fields, so the listener events produced by
     * setInputText and isChecked reach the callbacks that belong to this data.
     */
    override fun renderEntry(
        data: CustomV2BaseEntry,
        onTitleChanged: InvokeCallback1<String>?,
        onDescClicked: InvokeCallback?,
        onUrlChanged: InvokeCallback1<String>?,
        onStartDateClicked: InvokeCallback?,
        onEndDateClicked: InvokeCallback?,
        onOngoingChanged: InvokeCallback1<Boolean>?
    ) {
        this.onTitleChanged = onTitleChanged
        this.onDescClicked = onDescClicked
        this.onUrlChanged = onUrlChanged
        this.onStartDateClicked = onStartDateClicked
        this.onEndDateClicked = onEndDateClicked
        this.onOngoingChanged = onOngoingChanged


        // If the view is gone, the callbacks are still stored but nothing is drawn.
        mBinding?.let { binding ->
            binding.inputTitle.setInputText(data.title)
            binding.buttonDesc.setText(data.descPlainText)
            binding.inputUrl.setInputText(data.url)
            binding.buttonStartDate.setText(data.startDate)
            binding.buttonEndDate.setText(data.endDate)
            binding.switchStillOngoing.isChecked = data.isOngoing
            // Keeps the end date hidden while the entry is marked ongoing; the switch listener in
            // bindViews applies the same rule on toggle.
            binding.buttonEndDate.visibility = if(data.isOngoing) View.GONE else View.VISIBLE

            val isGallery = CustomLayoutType.PurePicture.value.toString() == mType
            // add file upload block
            var fileUploadFragment = FragmentUtil.findFragmentByTag(
                childFragmentManager,
                FileUploadFragment.TAG
            )
            // Reuses an upload fragment already added under its tag, so repeated renders or
            // recreation do not stack a second copy; a new one is created only on a miss, required
            // when the config marks IMAGE_BLOCK required.
            if (fileUploadFragment !is FileUploadFragment) {
                // Create new FileUpload fragment
                val uploadTypeTitle = getString(R.string.cp_attachment_type_title)
                val uploadFileTitle = getString(R.string.cp_attachment_file_title)

                fileUploadFragment = FileUploadFragment.newInstance(
                    uploadTypeTitle, uploadFileTitle,
                    isViewRequired(IBlockConfig.View.IMAGE_BLOCK)
                )
            }

            // The upload fragment is reconfigured on every render, whether new or reused, with the
            // crop settings (a default when no config), the entry's file and the gallery flag.
            fileUploadFragment
                .setCropImageEntity(
                    mBlockConfig?.cropConfig ?: LayoutConfigEntity.CropImageEntity()
                )
                .setFileEntity(data.file)
                .setVideoUrlRequired(isGallery)
                .setPathCallback { action, path, type ->
                    Timber.d("path: $path")
                    // The callback writes into data.file of the entry passed to this render, so
                    // the presenter sees the new file fields without any further call.
                    data.file.fileType = type
                    data.file.uifileType = type
                    data.file.fileThumbnailUrl = path
                    // Only Change and Delete do extra work; any other action just keeps the type
                    // and path written above.
                    when (action) {
                        FileAction.Change -> {
                            // Change marks the thumbnail as Converting; for a picture or a video
                            // the state goes to Loading, the file is uploaded, and on completion
                            // the returned id is stored and the state goes back to Idel. Other
                            // file types are not uploaded.
                            data.file.fileThumbnailStatus = FileEntity.ThumbnailStatus.Converting
                            mPresenter?.let { presenter ->
                                if (type == FileEntity.Type.Picture) {
                                    Timber.d("Picture: $path")
                                    onViewStateEvent?.invoke(ViewState.Loading)

                                    presenter.uploadFile(type, path) { public_id ->
                                        Timber.d("upload Picture Finish id: $public_id")
                                        data.file.fileId = public_id!!
                                        onViewStateEvent?.invoke(ViewState.Idel)
                                    }
                                } else if (type == FileEntity.Type.Video) {
                                    Timber.d("Video: $path")
                                    onViewStateEvent?.invoke(ViewState.Loading)
                                    presenter.uploadFile(type, path) { public_id ->
                                        Timber.d("upload Video Finish id: $public_id")
                                        data.file.fileId = public_id!!
                                        onViewStateEvent?.invoke(ViewState.Idel)
                                    }
                                }
                            }
                        }
                        // Delete resets the thumbnail status and clears the stored id, but keeps
                        // the type and path set above.
                        FileAction.Delete -> {
                            data.file.fileThumbnailStatus = FileEntity.ThumbnailStatus.NotSet
                            data.file.fileId = ""
                        }
                        else -> {

                        }
                    }

                }.setLinkChangeCallback { link, type ->
                    Timber.d("link: $link")
                    // A typed link updates the shown type and the file URL only; it does not start
                    // an upload.
                    data.file.uifileType = type
                    data.file.fileUrl = link
                }
            // Refreshes the upload view before it is added or shown, so it reflects the values
            // just set.
            fileUploadFragment.updateView()

            // Adds the upload fragment into the image_block container, or shows it if it is
            // already there.
            FragmentUtil.addOrShowFragmentToStack(
                childFragmentManager,
                FileUploadFragment.TAG,
                R.id.image_block,
                fileUploadFragment, null
            )
        }
    }

    /**
     * Opens a year-month spinner that starts at today, or at the date parsed from input, and
     * reports either the picked values or (-1, -1, -1) on cancel.
     */
    override fun renderDatePicker(input: String?, yearMonthDayCallback: InvokeCallback3<Int, Int, Int>?) {
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)

        var year = now.get(Calendar.YEAR)
        var month = now.get(Calendar.MONTH)
        var day = now.get(Calendar.DAY_OF_MONTH)

        // A null input, or the exact string "1900-01", leaves the default of today.
        input?.let {
            if (!TextUtils.equals("1900-01", input)) {
                // The input is split on "-"; a second part of "07" gives month index 6, because
                // Calendar months start at 0. A non-numeric part stops parsing there, keeping the
                // values parsed so far and today's values for the rest.
                val yearMonthDay = input.split("-").toTypedArray()
                try {
                    // A single part sets only the year; the following if is separate, so it does
                    // not also match.
                    if (yearMonthDay.size == 1) {
                        // "yyyy"
                        year = Integer.parseInt(yearMonthDay[0])
                    }
                    if (yearMonthDay.size == 2) {
                        // "yyyy-MM"
                        year = Integer.parseInt(yearMonthDay[0])
                        month = Integer.parseInt(yearMonthDay[1]) - 1
                    } else if (yearMonthDay.size >= 3) {
                        // "yyyy-MM-dd"
                        year = Integer.parseInt(yearMonthDay[0])
                        month = Integer.parseInt(yearMonthDay[1]) - 1
                        day = Integer.parseInt(yearMonthDay[2])
                    }
                } catch (exception: NumberFormatException) {
                    // Parse failures are only logged, so the dialog still opens with whatever
                    // values were reached.
                    Timber.w(exception, "Failed to parse date: %s", it)
                }
            }
        }

        // Allowed range is January 1 of currentYear - 58 up to December of the current year (month
        // index 11); the day spinner is hidden, but the day value is still passed through.
        val dialog = SpinnerDatePickerDialogBuilder()
            .context(context)
            .spinnerTheme(R.style.NumberPickerStyle)
            .showTitle(true)
            .showDaySpinner(false)
            .hideUpToNow()
            .minDate(currentYear - 58, 0, 1)
            .maxDate(currentYear, 11, 1)
            .defaultDate(year, month, day)
            .callback { picker, year, monthOfYear, day ->
                if (yearMonthDayCallback != null) {
                    // Passes the picker's year, month and day unchanged to the caller.
                    yearMonthDayCallback.invoke(year, monthOfYear, day)
                }
            }
            .cancelActionText(getString(R.string.cp_custom_date_dialog_left_button))
            .cancelCallback { picker, year, monthOfYear, day ->
                if (yearMonthDayCallback != null) {
                    // Cancel reports -1 for every field, so the caller can tell a cleared date
                    // from a picked one.
                    yearMonthDayCallback.invoke(-1, -1, -1)
                }
            }
            .build()
        dialog.show()
    }

    /**
     * These setters only update the displayed text; the stored value stays with the presenter.
     */
    override fun renderDescValue(value: String) {
        mBinding?.buttonDesc?.setText(value)
    }

    override fun renderStartDateValue(value: String) {
        mBinding?.buttonStartDate?.setText(value)
    }

    override fun renderEndDateValue(value: String) {
        mBinding?.buttonEndDate?.setText(value)
    }

    /**
     * Turns the presenter's content and loading signals into ViewState events, but only while a
     * binding exists.
     */
    override fun renderContent() {
        mBinding?.let {
            onViewStateEvent?.invoke(ViewState.Idel)
        }
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mBinding?.let {
            onViewStateEvent?.invoke(ViewState.Loading)
        }
    }

    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        // Not implemented yet.
    }

    /**
     * Shown only while the fragment has a view and a context.
     */
    @Deprecated("Deprecated in Java")
    override fun renderPopupView(
        text: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        if (null != view && null != context()) {
            DataViewControl.renderPopupView(context, view, text, buttonText, buttonCallback)
        }
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        // Not implemented yet.
    }

    /**
     * Same guard as renderPopupView: without a view or context the action is dropped.
     */
    override fun renderPopupAction(action: Action<*, *>) {
        if (null != view && null != context()) {
            DataViewControl.renderPopupAction(context, view, action)
        }
    }

    /**
     * Without an activity, or with no changes, this closes at once with RESULT_CANCELED.
     */
    override fun goBack() {
        val activity = activity()
        // With unsaved changes, the left button closes with RESULT_CANCELED and the right button
        // only dismisses, leaving the user on the form.
        if (activity != null && mPresenter.hasModified()) {
            val dialog: Dialog = TwoButtonDialog(activity)
                .title(R.string.the_content_has_not_been_saved)
                .message("")
                .leftButton(R.string.return_confirm)
                .rightButton(R.string.confirm_continue)
                .leftListener { _, _ ->
                    closeView(Activity.RESULT_CANCELED)
                }
                .rightListener { dialog, _ ->
                    dialog.dismiss()
                }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            return
        }

        // Reached when no prompt was needed.
        closeView(Activity.RESULT_CANCELED)
    }

    /* ---------------------------------------------------------------------------
     * IDataCheck.
     * ------------------------------------------------------------------------ */

    override fun checkInput(): String {
        // Each block check takes the summary so far and returns it, possibly with more messages;
        // the image check runs last because it returns early when earlier blocks already produced
        // a message.
        var summary = ""
        summary = checkBasicBlock(summary)
        summary = checkDateBlock(summary)
        summary = checkImageBlock(summary)
        return summary
    }

    /**
     * Returns defaultSummary unchanged when the title is hidden or the binding is gone.
     */
    private fun checkInputTitle(defaultSummary: String = ""): String {
        var summary: String = defaultSummary
        if (isViewHidden(IBlockConfig.View.INPUT_TITLE)) {
            return defaultSummary
        } else {
            mBinding?.let {
                // Titles longer than 120 characters get the over-limit message, which is built
                // with 120 filled in.
                val maxLength = 120
                val errorMessage2 = context().getString(
                    R.string.field_count_overlimit,
                    maxLength.toString()
                )
                summary =
                    Validator.checkView(
                        context(),
                        it.inputTitle,
                        maxLength,
                        getString(R.string.msg_input_incomplete),
                        errorMessage2,
                        defaultSummary
                    )

                // Text made only of whitespace gets its own error on the field, and the message is
                // added on top of the length check result.
                if (it.inputTitle.inputText.toString().hasOnlyWhitespace()) {
                    it.inputTitle.setError(getString(R.string.msg_field_incorrect_only_space))
                    summary = Validator.checkViewOnlySpace(
                        context(),
                        it.inputTitle,
                        getString(R.string.msg_field_incorrect_only_space),
                        summary
                    )
                }

            }
        }
        return summary
    }

    /**
     * Checks the title, then the description, then the link; a hidden block or a missing binding
     * returns defaultSummary unchanged.
     */
    private fun checkBasicBlock(defaultSummary: String = ""): String {
        var summary: String = defaultSummary
        if (isViewHidden(IBlockConfig.View.BASIC_BLOCK)) {
            return defaultSummary
        } else {
            // The title check starts from defaultSummary, and its result then flows through the
            // description and link checks.
            mBinding?.let {
                // check title.
                summary = checkInputTitle(defaultSummary)
                // desc
                summary = Validator.checkView(
                    context(),
                    it.buttonDesc,
                    getString(R.string.msg_input_incomplete),
                    summary
                )
                // The whitespace-only check for the description runs only when the required-field
                // check left no error on it, so the field shows at most one message.
                if (TextUtils.isEmpty(it.buttonDesc.error)) {
                    summary = Validator.checkViewOnlySpace(
                        context(),
                        it.buttonDesc,
                        getString(R.string.msg_field_incorrect_only_space),
                        summary
                    )
                }
                // url
                val url = it.inputUrl.inputText.toString()
                // A link longer than 200 characters is checked against that limit and the method
                // returns at once, so the scheme check is skipped.
                if (url.length > 200) {
                    summary =
                        Validator.checkView(
                            context(),
                            it.inputUrl,
                            200,
                            summary
                        )
                    return summary
                } else if (url.isNotEmpty()) {
                    if (!url.startsWith("https://") && !url.startsWith("http://")) {
                        it.inputUrl.setError(getString(R.string.error_no_https_or_http))
                        summary =
                            Validator.setMessage(
                                summary,
                                getString(R.string.error_no_https_or_http),
                                getString(R.string.msg_fields_incorrect)
                            )
                        return summary
                    } else {
                        // A valid or empty link clears any error left on the field by an earlier
                        // check.
                        it.inputUrl.setError("")
                    }
                } else {
                    it.inputUrl.setError("")
                }
            }
        }
        return summary
    }

    /**
     * Returns defaultSummary unchanged when the date block is hidden or the binding is gone.
     */
    private fun checkDateBlock(defaultSummary: String = ""): String {
        var summary: String = defaultSummary
        if (isViewHidden(IBlockConfig.View.DATE_BLOCK)) {
            return defaultSummary
        } else {
            mBinding?.let {
                // When not ongoing, both dates are checked together, including their order.
                if (!it.switchStillOngoing.isChecked) {
                    summary = Validator.checkDateOrderEachOtherNotEmpty(
                        context(),
                        it.buttonStartDate,
                        it.buttonEndDate,
                        summary
                    )
                } else {
                    // When ongoing, only the start date is checked, since the end date is hidden.
                    summary =
                        Validator.checkView(
                            context(),
                            it.buttonStartDate,
                            summary
                        )
                    // Also puts a warning directly on an empty start date.
                    if (TextUtils.isEmpty(it.buttonStartDate.text))
                        it.buttonStartDate.error = getString(R.string.msg_warning_input)
                }
            }
        }
        return summary
    }

    /**
     * Defers to the upload fragment's own checkInput, which replaces the summary; this happens
     * only when earlier blocks reported nothing, so their messages are never overwritten.
     */
    private fun checkImageBlock(defaultSummary: String = ""): String {
        var summary: String = defaultSummary
        if (isViewHidden(IBlockConfig.View.IMAGE_BLOCK)) {
            return defaultSummary
        } else {
            // Any earlier message ends the check here, leaving the upload block unvalidated until
            // the other fields pass.
            if (defaultSummary.isNotEmpty()) {
                return defaultSummary
            }
            // If no upload fragment is found, the empty summary is returned.
            FileUploadFragment.findFileUploadFragment(this@CustomFragment)?.let { fragment ->
                return fragment.checkInput()
            }
        }
        return summary
    }

    private fun bindViews() {
        // Listeners are added once per view and only forward to the callback fields, which
        // renderEntry may replace later.
        mBinding?.let { binding ->
            binding.inputTitle.afterTextChanged(object :
                TextInputView.AfterTextInputViewListener {
                override fun afterTextChanged(s: String) {
                    onTitleChanged?.invoke(s)
                }
            })


            binding.buttonDesc.setOnClickListener { view ->
                onDescClicked?.invoke()
            }

            binding.inputUrl.afterTextChanged(object :
                TextInputView.AfterTextInputViewListener {
                override fun afterTextChanged(s: String) {
                    onUrlChanged?.invoke(s)
                }
            })

            binding.buttonStartDate.setOnClickListener { view ->
                onStartDateClicked?.invoke()
            }
            binding.buttonEndDate.setOnClickListener { view ->
                onEndDateClicked?.invoke()
            }
            // The switch reports its new state and also hides or shows the end-date button at
            // once, matching renderEntry's rule.
            binding.switchStillOngoing.setOnCheckedChangeListener { compoundButton, isChecked ->
                onOngoingChanged?.invoke(isChecked)
                binding.buttonEndDate.visibility = if(isChecked) View.GONE else View.VISIBLE
            }

            // Block visibility comes from BlockConfig and uses the same keys as the check methods,
            // so hidden blocks are neither shown nor validated.
            binding.inputTitle.visibility =
                if (isViewHidden(IBlockConfig.View.INPUT_TITLE)) View.GONE else View.VISIBLE
            binding.basicBlock.visibility =
                if (isViewHidden(IBlockConfig.View.BASIC_BLOCK)) View.GONE else View.VISIBLE
            binding.dateBlock.visibility =
                if (isViewHidden(IBlockConfig.View.DATE_BLOCK)) View.GONE else View.VISIBLE
            binding.imageBlock.visibility =
                if (isViewHidden(IBlockConfig.View.IMAGE_BLOCK)) View.GONE else View.VISIBLE


        }
    }

    /**
     * With no config, nothing is hidden.
     */
    private fun isViewHidden(view: IBlockConfig.View): Boolean =
        mBlockConfig?.isViewHidden(view) ?: false

    /**
     * With no config, nothing is required.
     */
    private fun isViewRequired(view: IBlockConfig.View): Boolean =
        mBlockConfig?.isViewRequired(view) ?: false

    /**
     * Removes the listeners set in bindViews, so no view event calls back into the fragment after
     * onDestroyView.
     */
    private fun unbindViews() {
        mBinding?.apply {

            //basic
            inputTitle.removeListeners()
            buttonDesc.setOnClickListener(null)
            inputUrl.removeListeners()
            buttonStartDate.setOnClickListener(null)
            buttonEndDate.setOnClickListener(null)

            switchStillOngoing.setOnCheckedChangeListener(null)
        }
    }

    /**
     * Re-renders with the callbacks already stored, for cases where only the data changes.
     */
    private fun renderEntry(entry: CustomV2BaseEntry) {
        renderEntry(
            entry, onTitleChanged, onDescClicked, onUrlChanged, onStartDateClicked, onEndDateClicked, onOngoingChanged
        )
    }

    /* ---------------------------------------------------------------------------
     * ArgsUpdatable implementation.
     * ------------------------------------------------------------------------ */

    override fun updateArguments(args: Bundle?) {
        // Only a CustomV2BaseEntry under ARGS_DATA triggers a reload; any other bundle is ignored.
        args?.let { bundle ->
            when (val data = bundle.getSerializable(ARGS_DATA)) {
                is CustomV2BaseEntry -> {
                    mPresenter.loadEntry(mResumeNo, mType, data)
                }
            }
        }
    }

    /**
     * Reads from the presenter, so the result includes file fields written by the upload
     * callbacks.
     */
    override fun getData(): CustomV2BaseEntry {
        return mPresenter.getData() ?: CustomV2BaseEntry()
    }

    override fun hasModified(): Boolean {
        return mPresenter.hasModified()
    }

    /**
     * Clears focus first, then hides the keyboard for both the given view's window and the
     * activity's decor window, so it closes whichever window owns it.
     */
    private fun hideKeyboard(view: View?) {
        view?.let {

            // clear any view in FOCUSED state
            val focusedView = it.findFocus()
            focusedView?.clearFocus()

            val imm =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            activity?.let { activity ->
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }
        }
    }
}
