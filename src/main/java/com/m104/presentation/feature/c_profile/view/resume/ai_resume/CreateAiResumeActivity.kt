/*
 * Runs the screen where a user uploads a PDF and names a new resume that the presenter then
 * creates with AI processing. The activity is the presenter's view: it passes the name, the chosen
 * file's Uri and the translate option to CreateAiResumePresenter, and the presenter calls back
 * through the contract's render, loading, error and success methods. A picked file has to pass a
 * format, a size and a password check before it is shown and handed to the presenter. Deleting the
 * file and leaving the screen both go through a confirmation dialog first.
 */
package com.m104.presentation.feature.c_profile.view.resume.ai_resume

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.databinding.ActivityCreateAiResumeBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.getFileNameFromUri
import com.m104.presentation.extension.getFileSize
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.isPdfFile
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.resume.CreateResumeUtil
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.ResumeType
import com.m104.presentation.util.listeners.OneShotClickListener
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.util.utilities.InputFilterUtil
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import javax.inject.Inject

/**
 * Shows the presenter's state on screen and forwards user input to it; the presenter decides when
 * creation is allowed and reports back through setConfirmCreateButtonEnable and
 * successCreateResume.
 */
class CreateAiResumeActivity :
    DynamicBaseActivity(),
    CreateAiResumeContract.View,
    IHandleEdgeToEdgeListener {

    @Inject
    lateinit var presenter: CreateAiResumePresenter

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var _binding: ActivityCreateAiResumeBinding? = null

    private val binding get() = checkNotNull(_binding)

    /**
     * Read once from the launching intent's extras and falls back to 0 when the extra is missing;
     * it feeds both the presenter and the default resume name.
     */
    private val resumeCount by lazy {
        intent.extras?.getInt(BUNDLE_RESUME_COUNT) ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before anything touches presenter or firebaseAnalytics, because both
        // are lateinit and would throw if read first.
        activityComponent.inject(this)

        enableEdgeToEdge()
        _binding = ActivityCreateAiResumeBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Pads the root by the system bar insets so content drawn edge to edge is not hidden under
        // the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // System back and the toolbar back arrow both open the same exit dialog instead of closing
        // the screen directly.
        setOnBackPressedCallback {
            showExitDialog()
        }

        // init presenter
        presenter.setView(this)
        presenter.setResumeCount(resumeCount)

        // Listeners are attached before initView sets the default name and translate type, so any
        // callback the default text triggers already reaches the presenter.
        bindEvents()
        initView()
    }

    override fun onResume() {
        super.onResume()
        FAHelper.addLogScreenName(firebaseAnalytics, this, SCREEN_VIEW_NAME)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity starts. A null Uri means the user cancelled, and nothing happens.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            // The checks run in order (format, size, password) and stop at the first failure with
            // a snackbar; a rejected file never reaches the presenter.
            if (!isPdfFile(it)) {
                val snackBarMessage = getString(R.string.resume_create_ai_pdf_format_error)
                showRoundSnackBar(binding.snackBarCoordinatorLayout, snackBarMessage)
                return@let
            }

            if (!isFileSizeValid(it)) {
                val snackBarMessage = getString(R.string.resume_create_ai_pdf_size_limit)
                showRoundSnackBar(binding.snackBarCoordinatorLayout, snackBarMessage)
                return@let
            }

            // Runs last, so the file is only parsed after the cheaper checks pass.
            if (isPdfPasswordProtected(it)) {
                val snackBarMessage = getString(R.string.upload_pdf_nopassword)
                showRoundSnackBar(binding.snackBarCoordinatorLayout, snackBarMessage)
                return@let
            }

            // The filename row is shown before the Uri is stored; deleteFile undoes both steps.
            selectedFile(getFileNameFromUri(it))
            presenter.setAiResumeData(it)
        }
    }

    private fun bindEvents() {
        binding.resumeNameEditText.afterTextChanged(object : TextInputView.AfterTextInputViewListener {
            override fun afterTextChanged(s: String) {
                presenter.setResumeName(s)
            }
        })

        binding.translateResumeConstraintLayout.setOnClickListener(object : View.OnClickListener {

            // Starts folded. The first click sets it to false, which switches to the up icon and
            // enables the option row; a second click folds it again.
            var isFold = true

            override fun onClick(v: View) {
                isFold = !isFold

                val optionIconRes = if (isFold) {
                    R.drawable.ic_icon_down_gary
                } else {
                    R.drawable.ic_icon_up_gary
                }
                binding.translateResumeFoldImageView.setImageResource(optionIconRes)

                binding.translateResumeOptionsFlexBoxLayout.enableUse(isFold.not())
            }
        })

        binding.uploadFileFrameLayout.setOnClickListener(object : OneShotClickListener() {
            override fun onClick() {
                // Opens the picker only when the presenter holds no file, so a second file cannot
                // replace the first without deleting it; onFirstClick carries the analytics click
                // log.
                if (presenter.aiResumeFile == null) {
                    filePickerLauncher.launch(FILE_PICKER_INPUT_PDF)
                }
            }
            override fun onFirstClick() {
                FAHelper.addLogClick(
                    firebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.AddAiResumeUploadPdf,
                    *arrayOf(FADef.Version.V2, FADef.Prefix.AddResume)
                )
            }
        })

        binding.aiResumeDeleteFileImageView.setOnClickListener {
            showDeleteUploadFileDialog()
        }

        binding.translateResumeOptionChinese.setOnClickListener {
            presenter.setTranslateType(TranslateResumeType.CHINESE)
        }

        binding.translateResumeOptionEnglish.setOnClickListener {
            presenter.setTranslateType(TranslateResumeType.ENGLISH)
        }

        // The tracking event is sent before createResume, so it is logged even when the presenter
        // then rejects the input.
        binding.confirmCreateResumeTextView.setOnClickListener {
            traceAddResumeLog()
            presenter.createResume()
        }

        binding.toolbarBackImageView.setOnClickListener {
            showExitDialog()
        }

        binding.checkPdfDownloadTutorialTextView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(URL_BLOG_AI_PDF)
                startActivity(intent)
            }
        })
    }

    private fun initView() {
        setResumeDefaultName()
        // Chinese is the initial translate option; the presenter is expected to echo it back
        // through renderTranslateType so the chips show it selected.
        presenter.setTranslateType(TranslateResumeType.CHINESE)
    }

    private fun setResumeDefaultName() {
        with(binding.resumeNameEditText) {
            setInputFilter(InputFilterUtil.resumeNameFilter)
            setInputText(CreateResumeUtil.getDefaultResumeName(resumeCount))
        }
    }

    private fun showExitDialog() {
        val createExistDialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                title = getString(R.string.resume_edit_backtrack_alert),
                getString(R.string.return_confirm),
                getString(R.string.continue_to_edit)
            )
        )
        // Only the left button finishes the activity; the right button just closes the dialog and
        // leaves the user editing.
        createExistDialog.setLeftButtonClickListener {
            finish()
        }
        createExistDialog.show(supportFragmentManager, null)
    }

    private fun isFileSizeValid(fileUri: Uri): Boolean {
        val fileSizeMB = getFileSize(fileUri)
        // getFileSize signals an unreadable size with -1, and that case counts as invalid rather
        // than passing as a small file.
        if (fileSizeMB == -1f) {
            return false
        }
        // The limit is strict: 19.9 MB passes, but 20.0 MB is rejected.
        return fileSizeMB < MAX_FILE_SIZE_MB
    }

    private fun isPdfPasswordProtected(fileUri: Uri): Boolean {
        // A finishing activity skips the check and reports the file as not protected.
        if (isFinishing) return false
        var isProtected = false
        // A provider that returns no stream also yields false, so the file counts as not
        // protected.
        val inputStream = contentResolver.openInputStream(fileUri) ?: return false

        // use closes the input stream whether loading succeeds or throws.
        return inputStream.use {
            // PDFBox must be initialised with the application before load. If load throws, only
            // InvalidPasswordException marks the file protected; any other parse error leaves it
            // treated as unprotected.
            runCatching {
                PDFBoxResourceLoader.init(application)

                PDDocument.load(it).use { document ->
                    isProtected = document.isEncrypted
                }
            }.onFailure { e ->
                isProtected = e is InvalidPasswordException
            }

            isProtected
        }
    }

    private fun selectedFile(fileText: String) {
        binding.uploadFileFrameLayout.gone()
        binding.aiResumeFileNameConstraintLayout.visible()
        binding.aiResumeFileNameTextView.text = fileText
    }

    private fun deleteFile() {
        binding.uploadFileFrameLayout.visible()
        binding.aiResumeFileNameConstraintLayout.gone()
        binding.aiResumeFileNameTextView.text = ""

        // Clearing the presenter's file is what lets the upload area's click open the picker
        // again.
        presenter.setAiResumeData(null)
    }

    private fun showDeleteUploadFileDialog() {
        val deleteDialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                title = getString(R.string.upload_file_delete),
                getString(R.string.delete_confirm),
                getString(R.string.btn_cancel)
            )
        )
        deleteDialog.setLeftButtonClickListener {
            deleteFile()
        }
        deleteDialog.show(supportFragmentManager, TAG_DELETE_UPLOAD_FILE_DIALOG)
    }

    /**
     * View
     */
    override val activity: Activity get() = this

    override val context: Context get() = this

    override fun isRequireLogin(): Boolean = true

    override fun showErrorDialog(title: String, content: String) {
        AppCommonDialogFragment.newInstance(
            AppCommonDialogType.OneButton(title, content, getString(R.string.user_confirm))
        ).show(supportFragmentManager, TAG_CREATE_AI_ERROR_DIALOG)
    }

    override fun showSnackBar(text: String) {
        showRoundSnackBar(binding.snackBarCoordinatorLayout, text)
    }

    override fun setIsLoadingView(isLoading: Boolean) {
        binding.loadingView.root.enableUse(isLoading)
    }

    /**
     * RESULT_OK tells the caller a resume was created; leaving through the exit dialog finishes
     * without setting a result.
     */
    override fun successCreateResume() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The summary label and both chips are updated together, so exactly one option is shown as
     * selected.
     */
    override fun renderTranslateType(type: TranslateResumeType) {
        binding.translateResumeSelectedOptionTextView.text = getString(type.titleRes)
        when (type) {
            TranslateResumeType.CHINESE -> {
                binding.translateResumeOptionChinese.renderSelected()
                binding.translateResumeOptionEnglish.renderUnSelected()
            }
            TranslateResumeType.ENGLISH -> {
                binding.translateResumeOptionChinese.renderUnSelected()
                binding.translateResumeOptionEnglish.renderSelected()
            }
        }
    }

    private fun TextView.renderSelected() {
        setTextColor(takeColor(R.color.white))
        setBackgroundResource(R.drawable.ripple_base_lake_blue_radius_16dp)
    }

    private fun TextView.renderUnSelected() {
        setTextColor(takeColor(R.color.lake_blue))
        setBackgroundResource(R.drawable.ripple_base_transparent_lake_blue_border_radius_16dp)
    }

    override fun renderResumeNameCanNotEmpty() {
        binding.resumeNameEditText.setError(getString(R.string.resume_label_min_char))
    }

    /**
     * The presenter decides when creation is allowed; this only mirrors its decision onto the
     * confirm button.
     */
    override fun setConfirmCreateButtonEnable(isEnable: Boolean) {
        binding.confirmCreateResumeTextView.isEnabled = isEnable
    }

    private fun traceAddResumeLog() {
        val resumeType = ResumeType.NORMAL
        EmarsysManager.trackResumeCreateEvent(resumeType)
    }

    companion object {
        private const val BUNDLE_RESUME_COUNT = "BUNDLE_RESUME_COUNT"
        private const val FILE_PICKER_INPUT_PDF = "application/pdf"
        private const val MAX_FILE_SIZE_MB = 20
        private const val TAG_DELETE_UPLOAD_FILE_DIALOG = "TAG_DELETE_UPLOAD_FILE_DIALOG"
        private const val TAG_CREATE_AI_ERROR_DIALOG = "TAG_CREATE_AI_ERROR_DIALOG"
        private const val URL_BLOG_AI_PDF = "https://blog.example/resume-aipdf?utm_source=app&utm_medium=pda#03"
        private const val SCREEN_VIEW_NAME = "V2[新增履歷表]新增方式_AI掃描履歷"

        /**
         * The resume count is the only extra. It drives the default resume name and is passed to
         * the presenter; when absent it reads as 0.
         */
        fun createIntent(context: Context, resumeCount: Int): Intent {
            return Intent(context, CreateAiResumeActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        BUNDLE_RESUME_COUNT to resumeCount
                    )
                )
            }
        }
    }
}
