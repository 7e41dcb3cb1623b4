/*
 * Offers three ways to add a resume: copying an existing one, starting empty, or an AI-assisted
 * flow, and launches the matching creation screen. Starting values come from intent extras written
 * by createIntent. The presenter fetches create-resume data on start and drives loading, option
 * states and error display back through the View methods. The copy and empty paths build a
 * ResumeCreateParam from the presenter's cached data, so they do nothing until that fetch has
 * produced a result. When any creation screen returns RESULT_OK, this activity passes RESULT_OK to
 * its own caller and closes.
 */
package com.m104.presentation.feature.c_profile.view.resume

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityAddResumeBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.CreateResumeType
import com.m104.presentation.feature.c_profile.domain.model.UploadAiResumeFileInfo
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.model.ResumeFullStatus
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.resume.ai_resume.CreateAiResumeActivity
import com.m104.presentation.feature.c_profile.view.resume.create.ResumeCreateActivity
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeCloneEntity
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeCreateParam
import com.m104.presentation.feature.c_profile.view.resume_picker.ResumePickerHelper
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import javax.inject.Inject

class AddResumeActivity : DynamicBaseActivity(), AddResumeContract.View, IHandleEdgeToEdgeListener {

    private lateinit var binding: ActivityAddResumeBinding

    @Inject
    lateinit var presenter: AddResumePresenter

    /**
     * Read lazily from the launching intent, and first evaluated when initView hands it to the
     * presenter. It falls back to 0 when there are no extras, and Bundle.getInt also gives 0 for a
     * missing key.
     */
    private val resumeCount: Int by lazy {
        intent.extras?.getInt(BUNDLE_RESUME_COUNT) ?: RESUME_EMPTY_COUNT
    }

    /**
     * Defaults to false without extras and is passed to the create screen as shortResumeEnable.
     */
    private val isEnableShortResume: Boolean by lazy {
        intent.extras?.getBoolean(BUNDLE_IS_ENABLE_SHORT_RESUME) ?: false
    }

    /**
     * This is the parcelable list written by createIntent. It becomes an empty list when the
     * extras or the key are missing.
     */
    private val resumeListStatusList: List<ResumeListStatus> by lazy {
        intent.extras?.let {
            BundleCompat.getParcelableArrayList(it, BUNDLE_RESUME_LIST_STATUS, ResumeListStatus::class.java)
        } ?: listOf()
    }

    /**
     * Receives the resume chosen in the picker. A cancelled pick does nothing, while an OK result
     * with data opens the create screen in COPY_RESUME mode with the picked resume number
     * preselected.
     */
    private val resumePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        result.data?.let {
            val resultData = ResumePickerHelper.parseResumePickerResult(result.data!!)

            launchResumeCreateActivity(
                createResumeType = CreateResumeType.COPY_RESUME,
                selectedResumeNo = resultData.resumeNo
            )
        }
    }
    /**
     * Shared by the empty, copy and AI flows. Only an OK result from a creation screen finishes
     * this activity with RESULT_OK; any other result keeps this screen open so the user can choose
     * again. It is registered in a property initializer, which runs before onCreate, as the
     * Activity Result API requires.
     */
    private val createResumeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before initView and the fetch below, since both use the lateinit
        // presenter.
        activityComponent.inject(this)
        enableEdgeToEdge()
        binding = ActivityAddResumeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so edge-to-edge content is not drawn under
        // the status and navigation bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The presenter gets its view and resume count before fetchCreateResumeData runs, so the
        // fetch can report back to this activity.
        initView()
        bindEvents()
        presenter.fetchCreateResumeData()
    }

    override fun onResume() {
        super.onResume()
        FAHelper.addLogScreenName(
            FirebaseAnalytics.getInstance(this),
            this,
            FADef.ScreenName.AddResume
        )
    }

    override fun isRequireLogin() = true

    private fun initView() {
        presenter.apply {
            setView(this@AddResumeActivity)
            setResumeCount(resumeCount)
        }
    }

    private fun bindEvents() {
        binding.toolbarBackImageView.setOnClickListener {
            finish()
        }

        binding.copyResumeConstraintLayout.setOnClickListener {
            logClick(FADef.Value.AddResumeTypeCopy)

            launchCopyResumeActivity()
        }

        binding.addEmptyResumeConstraintLayout.setOnClickListener {
            logClick(FADef.Value.AddResumeTypeEmpty)

            launchResumeCreateActivity(CreateResumeType.EMPTY_RESUME)
        }

        // The AI flow needs only the resume count, not the presenter's cached data. It returns
        // through the same launcher, so its success also closes this screen.
        binding.addAiResumeConstraintLayout.setOnClickListener {
            logClick(FADef.Value.AddResumeTypeAI)

            val intent = CreateAiResumeActivity.createIntent(this, resumeCount = resumeCount)
            createResumeLauncher.launch(intent)
        }
    }

    /**
     * Builds the full creation parameter from the presenter's cached data and opens the create
     * screen, returning silently if that data has not been fetched yet. An empty selectedResumeNo
     * means no preselection. For example, with clones whose versionNo are "A" and "B" and a
     * selectedResumeNo of "B", the B entry becomes selectedResume; with "C" or "" the default
     * entry is used.
     */
    private fun launchResumeCreateActivity(
        createResumeType: CreateResumeType,
        selectedResumeNo: String = ""
    ) {
        val createResumeData = presenter.getCreateResumeData() ?: return

        // resumeSize counts the cloneable resumes in the fetched data, not the resumeCount extra.
        val resumeSize = createResumeData.cloneList.size
        val resumeFullStatus = ResumeFullStatus.getFromGetCreateResumeData(createResumeData)
        val selectedResume: ResumeCloneEntity = if (selectedResumeNo.isNotEmpty()) {
            createResumeData.cloneList
                .map { ResumeCloneEntity.transferToResumeCloneEntity(it) }
                .firstOrNull { it.versionNo == selectedResumeNo }
                ?: ResumeCloneEntity.default()
        } else {
            ResumeCloneEntity.default()
        }
        val cloneList = createResumeData.cloneList
            .map { ResumeCloneEntity.transferToResumeCloneEntity(it) }
        val shortResumeParam = ResumeCreateParam.ShortResumeParam(
            shortResumeTypeTip = createResumeData.shortResumeTypeTip,
            isEnableShortResume = isEnableShortResume,
            shortResumeGroupList = createResumeData.shortResumeGroupList
        )

        val resumeCreateParam = ResumeCreateParam(
            resumeCount = resumeSize,
            resumeList = cloneList,
            selectedResume = selectedResume,
            resumeType = createResumeType,
            status = resumeFullStatus,
            shortResumeParam = shortResumeParam,
            resumeListStatus = ArrayList(resumeListStatusList)
        )

        createResumeLauncher.launch(
            ResumeCreateActivity.createIntent(
                context = this,
                resumeCreateParam = resumeCreateParam
            )
        )
    }

    /**
     * Logs which add-resume option was tapped, tagged with the V2 version and the AddResume
     * prefix.
     */
    private fun logClick(addResumeType: FADef.Value) {
        FAHelper.addLogClick(
            FirebaseAnalytics.getInstance(this),
            FADef.Event.M104,
            addResumeType,
            *arrayOf<FADef.StringValue>(FADef.Version.V2, FADef.Prefix.AddResume)
        )
    }

    /**
     * Opens the resume picker with the cached clone list. It does nothing before the data is
     * fetched or when the helper returns no intent.
     */
    private fun launchCopyResumeActivity() {
        val createResumeData = presenter.getCreateResumeData() ?: return
        val cloneList = createResumeData.cloneList
        val intent = ResumePickerHelper.getResumePickerIntent(this, ArrayList(cloneList))
        intent?.let {
            resumePickerLauncher.launch(it)
        }
    }

    override fun setCopyResumeEnable(isEnable: Boolean) {
        binding.copyResumeConstraintLayout.enableUse(isEnable)
    }

    override fun setIsLoadingView(isLoading: Boolean) {
        binding.loadingView.root.enableUse(isLoading)
    }

    /**
     * The title and content fall back to local strings when the supplied text is empty. The quota
     * line is shown only when it is non-empty and is wrapped in parentheses, so "X" is displayed
     * as "(X)".
     */
    override fun renderAiResumeOption(isEnable: Boolean, uiInfo: UploadAiResumeFileInfo) {
        binding.addAiResumeConstraintLayout.enableUse(isEnable)

        binding.addAiResumeTitleTextView.text = uiInfo.title.takeIf { it.isNotEmpty() } ?: getString(R.string.resume_add_new_method_ai)
        binding.addAiResumeContentTextView.text = uiInfo.content.takeIf { it.isNotEmpty() } ?: getString(R.string.upload_pdf_and_let_ai_help_you_complete_it_quicklyRetry)

        binding.addAiResumeQuotaDescriptionTextView.apply {
            if (uiInfo.quotaDescription.isNotEmpty()) {
                text = "(${uiInfo.quotaDescription})"
                visible()
            } else {
                gone()
            }
        }

        // This check runs after enableUse, so it sets the final isEnabled whatever isEnable was. A
        // usedQuota of 3 against a limitQuota of 3 grays both texts and disables the option, while
        // 2 of 3 restores the normal colours and enables it.
        if (uiInfo.usedQuota >= uiInfo.limitQuota) {
            binding.addAiResumeTitleTextView.setTextColor(takeColor(R.color.third_gray))
            binding.addAiResumeContentTextView.setTextColor(takeColor(R.color.third_gray))
            binding.addAiResumeConstraintLayout.isEnabled = false
        } else {
            binding.addAiResumeTitleTextView.setTextColor(takeColor(R.color.primary_gray))
            binding.addAiResumeContentTextView.setTextColor(takeColor(R.color.secondary_gray))
            binding.addAiResumeConstraintLayout.isEnabled = true
        }
    }

    override fun renderFailedSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    override fun renderContentVisible(isShow: Boolean) {
        if (isShow) {
            binding.container.visible()
        } else {
            binding.container.gone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    companion object {
        private const val RESUME_EMPTY_COUNT = 0
        private const val BUNDLE_RESUME_COUNT = "BUNDLE_RESUME_COUNT"
        private const val BUNDLE_RESUME_FULL_STATUS = "BUNDLE_RESUME_FULL_STATUS"
        private const val BUNDLE_IS_ENABLE_SHORT_RESUME = "BUNDLE_IS_ENABLE_SHORT_RESUME"
        private const val BUNDLE_RESUME_LIST_STATUS = "BUNDLE_RESUME_LIST_STATUS"

        /**
         * Writes the launch arguments under the keys that the lazy properties above read back.
         */
        fun createIntent(
            context: Context,
            resumeCount: Int,
            resumeFullStatus: ResumeFullStatus,
            isEnableShortResume: Boolean,
            resumeListStatusList: List<ResumeListStatus>
        ): Intent {
            val intent = Intent(context, AddResumeActivity::class.java)
            intent.putExtras(
                bundleOf(
                    BUNDLE_RESUME_COUNT to resumeCount,
                    BUNDLE_RESUME_FULL_STATUS to resumeFullStatus,
                    BUNDLE_IS_ENABLE_SHORT_RESUME to isEnableShortResume,
                    BUNDLE_RESUME_LIST_STATUS to ArrayList(resumeListStatusList)
                )
            )

            return intent
        }
    }
}
