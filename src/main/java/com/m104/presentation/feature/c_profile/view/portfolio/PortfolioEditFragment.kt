/*
 * Edits one portfolio attachment on a resume, either an uploaded file (type "1") or a web link
 * (type "2"), and passes every edit to PortfolioEditPresenter. The presenter drives the screen
 * through the View contract. renderEntry fills the fields and hands over the callbacks that the
 * view listeners then invoke, and the render* methods switch between loading, content and failure
 * states. Files are picked through a child FileUploadFragment, previewed with Glide and uploaded
 * straight away. Saving runs checkInput first and reaches the presenter only when it returns an
 * empty message. The resume number and sort id survive recreation through the saved state bundle.
 */
package com.m104.presentation.feature.c_profile.view.portfolio

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.databinding.CpViewEditPortfolioBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.hasOnlyWhitespace
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.file.FileUploadFragment
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.util.utilities.InputFilterUtil
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

/**
 *
 * 功能介紹: 履歷-作品附件 編輯畫面
 *
 */
class PortfolioEditFragment : ResumeFragment(), PortfolioEditContract.View, MultiPage {

//region ViewBinding
    private var _binding: CpViewEditPortfolioBinding? = null
    private val binding get() = _binding!!
//endregion

    private var onPortfolioAddClick: (() -> Unit)? = null
    /**
     * Presenter callbacks stay null until renderEntry stores them, so name, type, attachment and
     * delete events raised before the entry has loaded are dropped by the ?.invoke calls.
     */
    private var onPortfolioAttachmentClick: (() -> Unit)? = null
    private var onAttachmentDeleteClick: (() -> Unit)? = null
    private var onPortfolioNameChanged: ((String) -> Unit)? = null
    private var onPortfolioTypeChanged: ((String, String?, String) -> Unit)? = null
    private var mDataViewControl: DataViewControl? = null

    @Inject
    lateinit var mPresenter: PortfolioEditPresenter
    private var mResumeNo: String = ""
    private var mSortId: String = ""
    private var mPageChangedListener: MultiPage.PageChangedListener? = null
    /**
     * Path of the most recently picked file; the type-"1" branch of the radio listener resends it
     * so switching back from link to file keeps the chosen file.
     */
    private var mPath: String = ""

    companion object {
        /**
         * 20 * 1024 * 1024 = 20,971,520 bytes, the size limit handed to FileUploadFragment.
         */
        private const val FILE_MAX_SIZE = 20 * 1024 * 1024L
        private const val ARGS_SORT_ID = "sort_id"
        private const val TYPE_GALLERY_AND_FILE = 0
        private const val TYPE_CAMERA = 1
        /**
         * Both values go in with putSerializable but are read back with getString; that works
         * because the stored objects are Strings. A null sortId is stored as null and later
         * becomes "".
         */
        fun newInstance(resumeNo: String, sortId: String?): PortfolioEditFragment {
            val fragment = PortfolioEditFragment()
            val args = Bundle(2)
            args.putSerializable("resume_no", resumeNo)
            args.putSerializable(ARGS_SORT_ID, sortId)
            fragment.arguments = args
            return fragment
        }
    }

//region Override functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? DynamicBaseActivity)?.activityComponent?.fragmentComponent()?.inject(this)
        // Saved state wins over the creation arguments, with "" as the last fallback; an empty
        // mSortId later keeps the delete menu item disabled.
        mResumeNo = savedInstanceState?.getString("resume_no") ?: arguments?.getString("resume_no") ?: ""
        mSortId = savedInstanceState?.getString(ARGS_SORT_ID) ?: arguments?.getString(ARGS_SORT_ID) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CpViewEditPortfolioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()

        // Swipe-to-refresh is turned off, so the only refresh on this screen is the explicit
        // loadEntry call below.
        mDataViewControl = DataViewControl.bind(this, view).apply {
            setSwipeRefreshEnabled(false)
        }

        (activity as AppCompatActivity?)?.setSupportActionBar(binding.toolbar)
        setHasOptionsMenu(true)
        initView()

        // setView must precede viewReady and loadEntry so that the presenter's render calls have a
        // view to reach; loading is handed to queueIdle instead of running inline.
        mPresenter.setView(this)
        mPresenter.viewReady()
        queueIdle {
            mPresenter.loadEntry(mResumeNo, mSortId)
        }
    }
    private fun initView() {
        binding.toolbar.setTitle(R.string.title_edit_portfolio)
        binding.fileContainerHint.text = getString(R.string.cp_portfolio_file_field_desc) + "\n" + getString(R.string.protect_personal_data)
    }
    /**
     * The presenter is detached before listeners are removed and _binding is cleared, because the
     * binding getter throws once _binding is null and any later render call would fail.
     */
    override fun onDestroyView() {
        mPresenter.viewDestroy()
        unbindViews()
        _binding = null
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Delete needs both an existing entry (non-empty sort id) and no refresh in progress; the
        // second line narrows the first result instead of replacing it.
        val delete = menu.findItem(R.id.action_delete)
        if (delete != null) {
            delete.isEnabled = mSortId.isNotEmpty()
            delete.isEnabled = delete.isEnabled && mDataViewControl?.isSwipeRefreshing != true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goBack()
            return true
        } else if (item.itemId == R.id.action_delete) {
            // Deleting the whole entry asks for confirmation first; only the left button calls the
            // presenter, and the right button just dismisses the dialog.
            val dialog = AppCommonDialogFragment.newInstance(
                AppCommonDialogType.TwoButtonWithoutContent(
                    title = getString(
                        R.string.cp_txt_portfolio_delete_title
                    ),
                    getString(R.string.delete_confirm),
                    getString(R.string.not_yet)
                )
            )
            dialog.setLeftButtonClickListener {
                mPresenter.onDelete()
            }
            dialog.show(childFragmentManager, null)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same keys that onCreate reads first, so the ids come back when the
        // fragment is recreated.
        outState.putString("resume_no", mResumeNo)
        outState.putString(ARGS_SORT_ID, mSortId)
    }
//endregion

//region Interface functions
    override fun renderEntry(
        data: PortfolioEntry,
        onPortfolioNameChanged: (String) -> Unit,
        onPortfolioTypeChanged: (String, String?, String) -> Unit,
        onPortfolioAddClick: () -> Unit,
        onPortfolioAttachmentClick: () -> Unit,
        onAttachmentDeleteClick: () -> Unit
    ) {
        // The callbacks are stored before any field is set. From here on, text, type and
        // attachment listener events reach the presenter.
        this.onPortfolioNameChanged = onPortfolioNameChanged
        this.onPortfolioTypeChanged = onPortfolioTypeChanged
        this.onPortfolioAddClick = onPortfolioAddClick
        this.onPortfolioAttachmentClick = onPortfolioAttachmentClick
        this.onAttachmentDeleteClick = onAttachmentDeleteClick
        binding.inputPortfolioName.setInputText(data.title)

        // Any type other than "1", including an empty one, selects the link option.
        binding.radioAttachmentType.check(
            when (data.type) {
                "1" -> "1"
                else -> "2"
            }
        )
        // Visibility changes only for exactly "1" or "2". Another value selects the link radio but
        // leaves the containers as they were.
        if (data.type == "1") {
            binding.fileContainer.visible()
            binding.fileContainerHint.visible()
            binding.inputPortfolioLink.gone()
        } else if (data.type == "2") {
            binding.fileContainer.gone()
            binding.fileContainerHint.gone()
            binding.inputPortfolioLink.visible()
            binding.filePreview.gone()
        }
        // An empty file name means no attachment, so the add button is enabled; with a name the
        // add button is disabled, which limits the entry to one file at a time.
        if (data.fileName.isEmpty()) {
            binding.attachmentContainer.gone()
            binding.btnAdd.isEnabled = true
            binding.filePreview.gone()
        } else {
            binding.attachmentContainer.visible()
            binding.btnAdd.isEnabled = false
            binding.attachmentName.text = data.fileName
            binding.filePreview.visible()
        }
    }

    override fun renderPortfolioAttachmentValue(value: String) {
        binding.attachmentName.text = value
        // An empty value also clears the preview bitmap, so a removed file does not stay on screen
        // behind a hidden view.
        if (value.isEmpty()) {
            binding.attachmentContainer.gone()
            binding.btnAdd.isEnabled = true
            binding.filePreview.gone()
            binding.filePreview.setImageBitmap(null)
        } else {
            binding.attachmentContainer.visible()
            binding.btnAdd.isEnabled = false
        }
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message, binding.snackBarCoordinatorLayout)
    }
//endregion

//region Render Status Implementation
    override fun renderContent() {
        mDataViewControl?.renderContent()
        binding.btnSave.isEnabled = true
        binding.bottomBarContainer.visible()
        invalidateOptionsMenu()
    }

    override fun renderFileUploading(progress: Int) {

    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
        binding.btnSave.isEnabled = false
        // A full-page load hides the bottom bar; a partial load keeps it visible with Save
        // disabled. renderContent re-enables Save.
        binding.bottomBarContainer.visibility = if (fullPageLoad) View.GONE else View.VISIBLE
        invalidateOptionsMenu()
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
        binding.bottomBarContainer.gone()
        invalidateOptionsMenu()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
        binding.bottomBarContainer.gone()
        invalidateOptionsMenu()
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
        invalidateOptionsMenu()
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
        invalidateOptionsMenu()
    }
//endregion

//region PageChangedListener
    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    override fun getPageName(): String {
        return "[履歷表] 作品附件-新增"
    }

    override val containerName: String
        get() = PortfolioEditFragment::class.java.simpleName

    override fun onResume() {
        super.onResume()
        mPageChangedListener?.onPageVisible(pageName)
    }

    override fun onPause() {
        super.onPause()
        mPageChangedListener?.onPageGone(pageName)
    }

    override fun onDestroy() {
        removePageChangedListener()
        super.onDestroy()
    }

    override fun isRoot(): Boolean {
        return false
    }
//endregion

//region Internal functions
    override fun goBack() {
        // The discard prompt appears only when the presenter reports unsaved changes. Both paths
        // end in closeView with RESULT_CANCELED, so leaving this way never reports a result.
        if (activity() != null && mPresenter.hasModified()) {
            val dialog = AppCommonDialogFragment.newInstance(
                AppCommonDialogType.TwoButtonWithoutContent(
                    title = getString(R.string.the_content_has_not_been_saved),
                    getString(R.string.return_confirm),
                    getString(R.string.confirm_continue)
                )
            )
            dialog.setLeftButtonClickListener {
                closeView(Activity.RESULT_CANCELED)
            }
            dialog.show(childFragmentManager, null)
        } else {
            closeView(Activity.RESULT_CANCELED)
        }
    }

    @Suppress("LocalVariableName")
    private fun checkInput(): String {
        // Returns "" when the input passes and a user-facing message otherwise. Each Validator
        // call receives the running feedBack and its result replaces it. The limits are 120
        // characters for the name and 200 for the link.
        val NAME_MAX_COUNT = 120
        val LINK_MAX_LENGTH = 200
        val message = context().getString(R.string.field_count_overlimit, NAME_MAX_COUNT.toString())
        var feedBack: String
        feedBack = Validator.checkView(context(), binding.inputPortfolioName, NAME_MAX_COUNT, getString(R.string.cp_txt_field_error_required_filled_in), message, "")
        // A name made only of whitespace gets its own inline error on top of whatever checkView
        // produced.
        if (binding.inputPortfolioName.inputText.toString().hasOnlyWhitespace()) {
            binding.inputPortfolioName.setError(getString(R.string.msg_field_incorrect_only_space))
            feedBack = Validator.checkViewOnlySpace(context(), binding.inputPortfolioName, getString(R.string.msg_field_incorrect_only_space), feedBack)
        }
        // File type: an empty attachment name turns the hint into a pink error line. Once a file
        // is present, the plain upload hint is restored.
        if (binding.radioAttachmentType.checkedKey == "1") {
            if (binding.attachmentName.text.isEmpty()) {
                val spannableHint = SpannableStringBuilder()
                spannableHint.append(getString(R.string.cp_txt_portfolio_file_field_error), ForegroundColorSpan(ContextCompat.getColor(context(), R.color.darkish_pink)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.fileContainerHint.text = spannableHint
                feedBack = Validator.setMessage(feedBack, getString(R.string.msg_input_incomplete), getString(R.string.msg_fields_incorrect))
            } else {
                binding.fileContainerHint.setText(R.string.hint_upload_portfolio_file)
            }
        } else if (binding.radioAttachmentType.checkedKey == "2") {
            // Link type. An empty link also fails the http/https prefix test below, so a blank
            // link reports the missing scheme.
            feedBack = Validator.checkView(context(), binding.inputPortfolioLink, LINK_MAX_LENGTH, feedBack)
            val link = binding.inputPortfolioLink.inputText.toString()
            if (!link.startsWith("https://") && !link.startsWith("http://")) {
                binding.inputPortfolioLink.setError(getString(R.string.error_no_https_or_http))
                feedBack = Validator.setMessage(feedBack, getString(R.string.error_no_https_or_http), getString(R.string.msg_fields_incorrect))
            } else if (link.isNotEmpty() && !Patterns.WEB_URL.matcher(link).matches()) {
                // A link with a correct scheme that WEB_URL rejects returns at once. It returns
                // the specific format message if nothing failed earlier, otherwise the generic
                // "fields incorrect" message.
                binding.inputPortfolioLink.setError(getString(R.string.url_format_incorrect))
                return if (feedBack.isEmpty()) {
                    getString(R.string.url_format_incorrect)
                } else {
                    getString(R.string.msg_fields_incorrect)
                }
            } else {
                binding.inputPortfolioLink.setError("")
                binding.fileContainerHint.setText(R.string.hint_upload_portfolio_file)
            }
        }
        return feedBack
    }

    private fun bindViews() {
        binding.title.text = getString(R.string.txt_attachments_of_resume)
        binding.inputPortfolioName.setInputFilter(InputFilterUtil.specialCharFilter)
        binding.btnSave.setOnClickListener {
            val feedBack = checkInput()
            // Empty feedback means every check passed; otherwise the message is shown through
            // renderPopupAction instead of saving.
            if (feedBack.isEmpty()) {
                mPresenter.onSave()
            } else {
                val action: Action<Any, Any> = Action.simpleAction(feedBack)
                renderPopupAction(action)
            }
        }
        // Every name edit is forwarded raw; trimming and validation happen only at save time in
        // checkInput.
        binding.inputPortfolioName.afterTextChanged(object : TextInputView.AfterTextInputViewListener {
            override fun afterTextChanged(inputText: String) {
                onPortfolioNameChanged?.invoke(inputText)
            }
        })
        // On a switch the current value for the new type is reported: for a file, the attachment
        // name plus mPath; for a link, the link text with an empty path. The value of the other
        // type is not sent.
        binding.radioAttachmentType.setOnCheckedChangeListener { _, checkedKey ->
            if (onPortfolioTypeChanged != null) {
                if (checkedKey.key == "1") {
                    onPortfolioTypeChanged?.invoke("1", binding.attachmentName.text.toString(), mPath)
                    binding.fileContainer.visible()
                    binding.fileContainerHint.visible()
                    binding.inputPortfolioLink.gone()
                    binding.filePreview.visible()
                } else if (checkedKey.key == "2") {
                    onPortfolioTypeChanged?.invoke("2", binding.inputPortfolioLink.inputText.toString(), "")
                    binding.fileContainer.gone()
                    binding.fileContainerHint.gone()
                    binding.inputPortfolioLink.visible()
                    binding.filePreview.gone()
                }
            }
        }
        // Each link edit re-reports type "2" with the current text and an empty path. Editing the
        // link therefore also re-asserts the link type.
        binding.inputPortfolioLink.afterTextChanged(object : TextInputView.AfterTextInputViewListener {
            override fun afterTextChanged(inputText: String) {
                if (onPortfolioTypeChanged != null) {
                    onPortfolioTypeChanged?.invoke("2", binding.inputPortfolioLink.inputText.toString(), "")
                }
            }
        })
        // The context guard skips the menu when the fragment is detached. Item ids double as the
        // request type passed to launchGalleryView.
        binding.btnAdd.setOnClickListener { view ->
            val context = context ?: return@setOnClickListener
            val popupMenu = PopupMenu(context, view)
            popupMenu.menu.add(Menu.NONE, TYPE_GALLERY_AND_FILE, Menu.NONE, getString(R.string.cp_txt_import_file_or_photo))
            // Order Menu.NONE (0) versus Menu.FIRST (1) places "import file or photo" above "take
            // photo".
            popupMenu.menu.add(Menu.NONE, TYPE_CAMERA, Menu.FIRST, getString(R.string.cp_txt_take_photo))
            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    TYPE_GALLERY_AND_FILE -> {
                        launchGalleryView(TYPE_GALLERY_AND_FILE)
                        return@setOnMenuItemClickListener true
                    }
                    TYPE_CAMERA -> {
                        launchGalleryView(TYPE_CAMERA)
                        return@setOnMenuItemClickListener true
                    }
                }
                false
            }
            popupMenu.gravity = Gravity.BOTTOM
            popupMenu.show()
        }
        binding.attachmentName.setOnClickListener { onPortfolioAttachmentClick?.invoke() }
        binding.attachmentDelete.setOnClickListener {
            val dialog = AppCommonDialogFragment.newInstance(
                AppCommonDialogType.TwoButtonWithoutContent(
                    title = getString(R.string.cp_txt_portfolio_delete_title),
                    getString(R.string.delete_confirm),
                    getString(R.string.not_yet)
                )
            )
            // Only a confirmed delete clears the attachment through the presenter and re-enables
            // Add; the preview itself is cleared when the presenter calls
            // renderPortfolioAttachmentValue with "".
            dialog.setLeftButtonClickListener {
                onAttachmentDeleteClick?.invoke()
                binding.btnAdd.isEnabled = true
            }
            dialog.show(childFragmentManager, null)
        }
    }

    private fun unbindViews() {
        // Mirrors bindViews, so no listener keeps the destroyed view or the presenter callbacks
        // reachable after onDestroyView.
        binding.inputPortfolioName.removeListeners()
        binding.radioAttachmentType.setOnCheckedChangeListener(null)
        binding.inputPortfolioLink.removeListeners()
        binding.btnAdd.setOnClickListener(null)
        binding.attachmentName.setOnClickListener(null)
        binding.attachmentDelete.setOnClickListener(null)
        mDataViewControl?.unbind()
        mDataViewControl = null
    }

    /**
     * Acts only while the file type is selected. Both branches report the same arguments; they
     * differ only in whether the attachment row is shown, which depends on the file name being
     * non-empty.
     */
    private fun setFile(fileName: String, path: String) {
        if (binding.radioAttachmentType.checkedKey == "1") {
            if (fileName.isNotEmpty()) {
                if (onPortfolioTypeChanged != null) {
                    onPortfolioTypeChanged?.invoke("1", fileName, path)
                }
                binding.attachmentName.text = fileName
                binding.attachmentContainer.visible()
            } else {
                if (onPortfolioTypeChanged != null) {
                    onPortfolioTypeChanged?.invoke("1", fileName, path)
                }
                binding.attachmentName.text = fileName
                binding.attachmentContainer.gone()
            }
            binding.fileContainer.visible()
            binding.fileContainerHint.visible()
            binding.inputPortfolioLink.gone()
        }
    }

    /**
     * Opens a FileUploadFragment in this fragment's child manager with the 20 MB limit and its own
     * preview turned off, because the preview is drawn here in filePreview.
     */
    private fun launchGalleryView(type: Int) {
        val fragment = FileUploadFragment.newInstance(childFragmentManager, FILE_MAX_SIZE).notShowPreview()
        when (type) {
            TYPE_GALLERY_AND_FILE -> fragment.requestFile()
            TYPE_CAMERA -> fragment.requestCamera()
        }
        // The callback can arrive after the screen has started closing, so it is ignored unless
        // the activity exists and is not finishing.
        fragment.setPathCallback { _, path, fileType ->
            if (activity() != null && activity()?.isFinishing == false) {
                mPath = path
                Timber.d(path)
                if (binding.filePreview.visibility != View.VISIBLE) {
                    binding.filePreview.visible()
                }
                val checkValue = path.lastIndexOf("/")
                val fileName = path.substring(checkValue + 1)
                setFile(fileName, path)
                // Pictures are first measured so Glide can be asked for a reduced size; other file
                // types load directly. Glide caches are disabled in both branches.
                if (fileType === FileEntity.Type.Picture) {
                    var options = RequestOptions()
                    options = options
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                    try {
                        val uri = Uri.parse(path)
                        val inputStream: InputStream? = context().contentResolver.openInputStream(uri)
                        val o = BitmapFactory.Options()
                        // A bounds-only decode fills outWidth and outHeight without allocating
                        // pixels.
                        o.inJustDecodeBounds = true
                        BitmapFactory.decodeStream(inputStream, null, o)
                        val width = o.outWidth.toFloat()
                        val height = o.outHeight.toFloat()
                        var sampleSize = 1
                        if (context() is Activity) {
                            val metrics = DisplayMetrics()
                            (context() as? Activity)?.windowManager?.defaultDisplay?.getMetrics(metrics)
                            val screenWidth = metrics.widthPixels
                            val screenHeight = metrics.heightPixels.toFloat()
                            if (height > screenHeight || width > screenWidth) {
                                // The ratio on the shorter image side sets the sample. Example: a
                                // 3000x6000 image on a 1080x2340 screen is portrait, so
                                // round(3000/1080) = 3, and the override below becomes 1000x2000.
                                sampleSize = if (width > height) {
                                    (height / screenHeight).roundToInt()
                                } else {
                                    (width / screenWidth).roundToInt()
                                }
                            }
                            // The stream from openInputStream is closed only inside the Activity
                            // branch.
                            inputStream?.close()
                        }
                        // With sampleSize left at 1, the override is the image's full decoded
                        // size.
                        sampleSize = sampleSize.coerceAtLeast(1)
                        options = options.override((width / sampleSize).toInt(), (height / sampleSize).toInt())
                    } catch (e: Exception) {
                        // A failure while sizing is only logged. Glide still loads the picture
                        // with whatever options were built up to that point.
                        e.printStackTrace()
                    }
                    // The options are applied to this single request when the picture is loaded
                    // into the preview.
                    Glide.with(this).load(
                        path
                    ).apply(options).into(binding.filePreview)
                } else {
                    Glide.with(this).load(path)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.filePreview)
                }
                binding.fileContainerHint.setText(
                    R.string.hint_upload_portfolio_file
                )
                // Add stays disabled after a pick, so one attachment is kept at a time; the upload
                // starts immediately, not at save time.
                binding.btnAdd.isEnabled = false
                mPresenter.uploadFile(File(path))
            }
        }
    }
//endregion
}
