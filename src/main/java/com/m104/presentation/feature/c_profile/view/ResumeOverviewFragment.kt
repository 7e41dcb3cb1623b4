/*
 * Shows the user's resumes as a vertical container of inflated views. The first resume is drawn as
 * a master card and each other resume as a compact row with a popup action menu.
 * ResumeOverviewPresenter drives the screen: onViewCreated hands the fragment to the presenter,
 * then passes it either preloaded ResumeOverview arguments or a request to load. The presenter
 * calls back render methods that fill the list, toggle the add button and switch between content,
 * empty, loading and failure states through DataViewControl. Per-resume click lambdas arrive with
 * each list render and are kept in fields that the row listeners read when tapped. A RESULT_OK
 * from the create, detail or visibility screens triggers a reload, and the MultiPage hooks report
 * visibility to a page listener.
 */
package com.m104.presentation.feature.c_profile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.databinding.CpItemAiResumeProcessingBinding
import com.m104.presentation.databinding.CpItemResumeOverviewBinding
import com.m104.presentation.databinding.CpItemResumeOverviewMasterBinding
import com.m104.presentation.databinding.CpItemResumeOverviewUploadApprovalViewBinding
import com.m104.presentation.databinding.CpViewResumeOverviewBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.domain.function.user.interactor.model.Resume
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.ResumeOverview
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.contract.ResumeOverviewContract
import com.m104.presentation.feature.c_profile.view.model.MasterResumeCardUtils
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.presenter.ResumeOverviewPresenter
import com.m104.presentation.feature.c_profile.view.resume.AddResumeActivity
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeDetailParam
import com.m104.presentation.feature.c_profile.view.short_resume.ShortResumeDetailActivity
import com.m104.presentation.feature.c_profile.view.short_resume.model.ShortResumeDetailParam
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsScreenView
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.ResumeType
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import javax.inject.Inject

class ResumeOverviewFragment : BaseFragment(), ResumeOverviewContract.View, MultiPage {
    /**
     * Backing field for the view binding. It is set in onCreateView, and the non-null getter below
     * throws whenever it is null.
     */
    private var _binding: CpViewResumeOverviewBinding? = null
    private val binding: CpViewResumeOverviewBinding get() = _binding!!

    /**
     * The master card is inflated once per view and added to the list on every render, so
     * transform rebinds its data, listeners and hint area each time.
     */
    private var _masterResumeBinding: CpItemResumeOverviewMasterBinding? = null
    private val masterResumeBinding: CpItemResumeOverviewMasterBinding get() = _masterResumeBinding!!

    @Inject
    lateinit var presenter: ResumeOverviewPresenter

    private var dataViewControl: DataViewControl? = null

    /**
     * Click handlers supplied by the presenter in renderResumeList. They stay null until the first
     * non-empty render, so every listener calls them with a safe call and a tap before then does
     * nothing. Their Boolean results are ignored here.
     */
    private var resumeClick: ((Resume) -> Boolean)? = null
    private var printClick: ((Resume) -> Boolean)? = null
    private var downloadClick: ((Resume) -> Boolean)? = null
    private var previewClick: ((Resume) -> Boolean)? = null
    private var deleteClick: ((Resume) -> Boolean)? = null
    private var shareLinkClick: ((Resume) -> Boolean)? = null
    private var avatarClick: ((Resume) -> Boolean)? = null

    /**
     * Set by renderFabForAdd. Until that call, tapping the add button does nothing.
     */
    private var fabClick: (() -> Boolean)? = null
    /**
     * Count from the last renderResumeList. renderContent compares it with the maximum, and it is
     * passed to AddResumeActivity when adding.
     */
    private var resumeCount: Int = 0

    // MultiPage
    private var pageChangedListener: MultiPage.PageChangedListener? = null

    private val onAddResumeClick = View.OnClickListener {
        fabClick?.invoke()
    }
    /**
     * The three launchers are registered as property initialisers, so registration happens while
     * the fragment is constructed, as the Activity Result API requires. Only RESULT_OK triggers a
     * reload; a cancelled screen leaves the list unchanged.
     */
    private val createResumeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }
    private val resumeVisibilityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                presenter.load(true)
            }
        }
    private val resumeDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                presenter.load(true)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? DynamicBaseActivity)?.activityComponent?.fragmentComponent()?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CpViewResumeOverviewBinding.inflate(inflater, container, false)
        // The list is passed only so the card gets the right layout params; it is not attached
        // here, and transform adds it later.
        _masterResumeBinding = CpItemResumeOverviewMasterBinding.inflate(inflater, binding.list, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addResume.setOnClickListener(onAddResumeClick)
        // Pull-to-refresh is switched off, so the refresh listener that reloads only runs if
        // DataViewControl itself invokes it.
        dataViewControl = DataViewControl.bind(this, view).apply {
            setSwipeRefreshEnabled(false)
            setOnRefreshListener { presenter.load(true) }
        }

        // The order matters: the presenter needs the view before viewReady, and findResumeListData
        // may call render methods right away.
        presenter.setView(this)
        presenter.viewReady()
        findResumeListData()
        setUiContentDescription()
    }

    override fun onDestroyView() {
        // The control is unbound and the presenter detached before super, so no presenter callback
        // is routed to a view that is being torn down.
        dataViewControl?.unbind()
        presenter.viewDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Presenter cleanup and listener removal happen only when the fragment is destroyed.
        // View-scope teardown was already done in onDestroyView.
        presenter.cleanup()
        removePageChangedListener()
        super.onDestroy()
    }

    override fun removeContainViews() {
        // Without a view, the binding getter would throw, so the call is ignored.
        if (!isViewCreated) return
        binding.list.removeAllViews()
    }

    override fun renderResumeList(
        resumes: List<Resume>,
        avatar: Bitmap?,
        resumeClick: (Resume) -> Boolean,
        printClick: (Resume) -> Boolean,
        downloadClick: (Resume) -> Boolean,
        previewClick: (Resume) -> Boolean,
        deleteClick: (Resume) -> Boolean,
        shareLinkClick: (Resume) -> Boolean,
        avatarClick: (Resume) -> Boolean
    ) {
        // Render calls that arrive when no view exists are dropped.
        if (!isViewCreated) return

        resumeCount = resumes.count()

        // A stored non-empty AI resume record id means the list is not treated as empty. With 0
        // resumes and a stored id, the content branch runs; with 0 resumes and an empty id, the
        // empty page is shown.
        val hasAiResumeProcessingView = SharedPreferenceHelper.getAiResumeRecordId(requireContext()).isNotEmpty()

        if (resumeCount == 0 && !hasAiResumeProcessingView) {
            // Empty state: a failure page whose positive button hands the add request back to the
            // presenter and reports the tap as handled.
            val failurePageAction =
                Action<Void?, Void?>(getString(R.string.text_resume_empty_list))
            failurePageAction.positiveAction(
                getString(R.string.btn_add_resume_now),
                null
            ) {
                presenter.onAddResumeClick()
                true
            }
            renderFailurePageAction(failurePageAction)
        } else {
            // renderContent reads resumeCount, so resumeCount must be set first, as it is above.
            renderContent()
            transform(resumes, avatar)

            // With resumeMaxCount 5, four resumes show the add button and five hide it.
            if (resumes.count() >= presenter.resumeMaxCount) {
                binding.addResume.hide()
            } else {
                binding.addResume.show()
            }
            // Storing the handlers after transform still works, because the listeners read these
            // fields at tap time, not when they are created.
            this.resumeClick = resumeClick
            this.printClick = printClick
            this.downloadClick = downloadClick
            this.previewClick = previewClick
            this.deleteClick = deleteClick
            this.shareLinkClick = shareLinkClick
            this.avatarClick = avatarClick
        }

        val activity = activity
        val resumeCount = resumes.count()
        // The title gets the count and the maximum only when the host is ResumeOverviewActivity;
        // any other host keeps its own title.
        if (activity is ResumeOverviewActivity) {
            activity.setTitle(
                getString(
                    R.string.title_my_resume_with_count,
                    resumeCount,
                    presenter.resumeMaxCount
                )
            )
        }
    }

    override fun renderUploadApprovalView(
        uploadHint: String,
        insertToListIndex: Int,
        itemClickCallback: () -> Unit
    ) {
        // Without a context the fragment is detached and nothing is inserted. The local binding
        // shadows the fragment's own, so the list is reached through this.binding.
        context?.let { context ->
            val binding = DataBindingUtil.inflate<CpItemResumeOverviewUploadApprovalViewBinding>(
                LayoutInflater.from(context),
                R.layout.cp_item_resume_overview_upload_approval_view, binding.list, false
            ).apply {
                uploadApprovalStatus.text = uploadHint
                root.setOnClickListener {
                    itemClickCallback.invoke()
                }
            }

            // insertToListIndex must lie within 0 to the list's child count, or addView throws.
            // The valid range depends on which views transform has already added.
            this.binding.list.addView(binding.root, insertToListIndex)
        }
    }

    override fun openAddResumePage() {
        // AddResumeActivity receives the current count, the presenter's full status, whether short
        // resumes are enabled, and the list status.
        presenter.resumeFullStatus.let {
            val intent = AddResumeActivity.createIntent(
                requireContext(),
                resumeCount,
                it,
                presenter.isShortResumeEnable,
                presenter.resumeListStatus
            )
            createResumeLauncher.launch(intent)
        }
    }

    override fun renderFabForAdd(visible: Boolean, fabClick: () -> Boolean) {
        // The handler is stored even when the button is hidden, so it is ready once the button
        // shows again.
        this.fabClick = fabClick
        if (visible) {
            binding.addResume.show()
        } else {
            binding.addResume.hide()
        }
    }

    override fun refresh() {
        presenter.load(true)
    }

    override fun renderContent() {
        dataViewControl?.renderContent()
        // Same maximum check as in renderResumeList, but based on the stored count. Before any
        // list render the count is 0, so the button shows whenever the maximum is positive.
        if (resumeCount >= presenter.resumeMaxCount) {
            binding.addResume.hide()
        } else {
            binding.addResume.show()
        }
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        dataViewControl?.renderLoading(fullPageLoad)
        // Only a full-page load hides the add button; a partial load leaves it as it is.
        if (fullPageLoad) {
            binding.addResume.hide()
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        // Both failure variants hide the add button. A later renderContent decides again whether
        // it shows.
        dataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
        binding.addResume.hide()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        dataViewControl?.renderFailurePageAction(action)
        binding.addResume.hide()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        // Popups leave the add button's visibility unchanged.
        dataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        dataViewControl?.renderPopupAction(action)
    }

    /**
     * Non-null accessors for the presenter. Both throw if the fragment is not attached.
     */
    override fun context(): Context {
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        // This override and the next two only forward to BaseFragment, exposing its behaviour
        // through the contract.
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun renderAdLinks(adLinks: List<BaseAdModel>) {
        // Both ad views are toggled by whether there is at least one link. With none, the method
        // returns before the text is touched.
        binding.adTitleTextView.enableUse(adLinks.isNotEmpty())
        binding.adContentTextView.enableUse(adLinks.isNotEmpty())
        if (adLinks.isEmpty()) return
        // LinkMovementMethod is needed so that taps on a ClickableSpan reach its onClick.
        binding.adContentTextView.movementMethod = LinkMovementMethod.getInstance()
        // Builds the titles joined by " / ", with one span per title. Titles A and BC give "A /
        // BC", with spans over 0..1 and 4..6; the separators stay unclickable.
        binding.adContentTextView.text = SpannedString(SpannableStringBuilder().also { sStringBuilder ->
            adLinks.forEachIndexed { index, ad ->
                if (index > 0) sStringBuilder.append(" / ")
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        presenter.onClickAd(ad)
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        textPaint.isUnderlineText = false
                        // The default link look is replaced: no underline, and link_blue read at
                        // draw time through requireContext.
                        textPaint.color = requireContext().takeColor(R.color.link_blue)
                    }
                }.apply {
                    val start = sStringBuilder.length
                    sStringBuilder.append(ad.getTitle())
                    val end = sStringBuilder.length
                    // The span covers exactly the title. Because it is EXCLUSIVE at the end, the
                    // separator appended next does not extend it.
                    sStringBuilder.setSpan(this, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        })
    }

    private fun findResumeListData() {
        // Arguments from newInstance(ResumeOverview) let the list render from data passed in. When
        // the arguments or the parcel are absent, the presenter is asked to load instead.
        val data = arguments?.let {
            BundleCompat.getParcelable(it, BUNDLE_RESUME_LIST_DATA, ResumeOverview::class.java)
        }
        if (data != null) {
            presenter.parseResumeOverview(data)
        } else {
            presenter.load(true)
        }
    }

    override fun goBack() {
        FragmentUtil.popFragment(activity?.supportFragmentManager)
    }

    private fun transform(resumeList: List<Resume>, avatar: Bitmap?) {
        // Index 0 is always treated as the master card, whatever its isMaster flag says.
        if (resumeList.isNotEmpty()) {
            val inflater = LayoutInflater.from(context)
            resumeList.forEachIndexed { index, resume ->
                if (index == 0) {
                    // The card expands only for status ON or SEMI_ON. A collapsed master also gets
                    // a compact row right after the card, so an OFF master appears twice.
                    val expand =
                        resume.status == Resume.Status.ON || resume.status == Resume.Status.SEMI_ON
                    initMasterResume(resume, avatar, expand)

                    // The hint area is configured before the card is added, using the whole list.
                    setShortResumeToResumeHint(resumeList, resume)

                    binding.list.addView(masterResumeBinding.root)

                    if (!expand) {
                        // Same test as in setShortResumeToResumeHint: any completed NORMAL resume
                        // suppresses the upgrade area.
                        val isShowUpgradeArea = resumeList.any { it.isResumeCompleted() && it.resumeType == ResumeType.NORMAL }
                        // 須為關閉的短履歷且需要顯示提示區域, 才開啟下方旁細更新提示區域
                        val isNeedShowUpdateArea =
                            resume.isMaster && resume.resumeType == ResumeType.SHORT && resume.status == Resume.Status.OFF && !isShowUpgradeArea

                        binding.list.addView(
                            transformOverviewItem(
                                inflater,
                                resume,
                                isNeedShowUpdateArea
                            )
                        )
                    }
                } else {
                    // Rows after the first never show the upgrade area.
                    binding.list.addView(transformOverviewItem(inflater, resume, false))
                }
            }
        }
    }

    private fun setShortResumeToResumeHint(resumeList: List<Resume>, masterResume: Resume) {
        // Three outcomes. A master that is ON, SHORT and completed, with no completed NORMAL
        // resume, gets the upgrade prompt. A SHORT master when a completed NORMAL resume exists
        // gets a prompt to open the general resume. Anything else hides the area; for example, a
        // SHORT OFF master with no completed NORMAL resume falls to gone.
        val isShowGeneralResumeCreateInitiate = resumeList.any { it.isResumeCompleted() && it.resumeType == ResumeType.NORMAL }

        if (masterResume.status == Resume.Status.ON
            && masterResume.resumeType == ResumeType.SHORT
            && masterResume.isResumeCompleted()
            && !isShowGeneralResumeCreateInitiate) {
            masterResumeBinding.mainResumeHintActionConstraintLayout.visible()
            masterResumeBinding.mainResumeHintTitleTextView.text = getString(R.string.upgrading_general_resume_can_increase_20_percent_interview_opportunity)
            masterResumeBinding.mainResumeHintActionTextView.text = getString(R.string.upgrade_your_resume)
            masterResumeBinding.mainResumeHintActionTextView.setOnClickListener(object : SingleClickListener(){
                override fun onSingleClick(v: View) {
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ResumeListUpgradeResume)

                    // If another resume can still be added, a normal resume is created from this
                    // short one; otherwise the presenter opens the most recently updated resume.
                    if (presenter.resumeFullStatus.canAddResume()) {
                        presenter.createNormalResumeFormMasterShortResume(masterResume.resumeNo)
                    } else {
                        presenter.openLastUpdateResume()
                    }
                }

            })
        } else if (masterResume.resumeType == ResumeType.SHORT && isShowGeneralResumeCreateInitiate) {
            masterResumeBinding.mainResumeHintActionConstraintLayout.visible()
            masterResumeBinding.mainResumeHintTitleTextView.text = getString(R.string.opening_general_resume_can_increase_20_percent_interview_opportunity)
            masterResumeBinding.mainResumeHintActionTextView.text = getString(R.string.open_the_general_resume)
            masterResumeBinding.mainResumeHintActionTextView.setOnClickListener(object : SingleClickListener(){
                override fun onSingleClick(v: View) {
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ResumeListOpenGeneralResume)
                    // When the presenter has no last updated resume, the tap only logs the click.
                    presenter.lastUpdateResume?.let { resumeInfo ->
                        val intent = ResumeVisibilityActivity.getLaunchIntent(requireContext(), resumeInfo.resumeNo, resumeInfo.name, true)
                        resumeVisibilityLauncher.launch(intent)
                    }
                }
            })
        } else {
            masterResumeBinding.mainResumeHintActionConstraintLayout.gone()
        }
    }

    private fun initMasterResume(resumeModel: Resume, avatar: Bitmap?, expand: Boolean) {
        // The listeners capture the resume from this render, while the handler fields themselves
        // are read at tap time.
        masterResumeBinding.also {
            with(MasterResumeCardUtils) { it.bindData(resumeModel, avatar, expand) }
            with(MasterResumeCardUtils) { it.avatarClickListener(resumeModel, avatar) {
                avatarClick?.invoke(resumeModel)
            } }

            it.root.setOnClickListener {
                resumeClick?.invoke(resumeModel)
            }
            it.printIcon.setOnClickListener {
                printClick?.invoke(resumeModel)
            }
            it.previewIcon.setOnClickListener {
                previewClick?.invoke(resumeModel)
            }
            it.downloadIcon.setOnClickListener {
                downloadClick?.invoke(resumeModel)
            }
            it.privacySettings.setOnClickListener {
                // Unlike the hint action, privacy settings open the visibility screen without a
                // specific resume.
                val intent = ResumeVisibilityActivity.getLaunchIntent(requireContext(), false)
                resumeVisibilityLauncher.launch(intent)
            }
            it.shareLinkIcon.setOnClickListener {
                shareLinkClick?.invoke(resumeModel)
            }
        }
    }

    private fun transformOverviewItem(
        inflater: LayoutInflater,
        resumeModel: Resume,
        isNeedShowAreaView: Boolean,
    ): View {
        val itemBinding = CpItemResumeOverviewBinding.inflate(inflater, binding.list, false)
        bindData(itemBinding, resumeModel, isNeedShowAreaView) {
            // The popup anchors to the tapped more icon. Ids 0 to 4 map to preview, download PDF,
            // print, copy link and delete, and the order argument equals the id, so the menu order
            // matches.
            val popmenu = PopupMenu(
                context,
                it
            )
            popmenu.menu.add(0, 0, 0, getString(R.string.resume_action_preview))
            popmenu.menu.add(0, 1, 1, getString(R.string.resume_action_download_pdf))
            popmenu.menu.add(0, 2, 2, getString(R.string.resume_action_ibon_print))
            popmenu.menu.add(0, 3, 3, getString(R.string.resume_action_copy_link))
            popmenu.menu.add(0, 4, 4, getString(R.string.resume_action_delete)).isEnabled =
                true
            // Returns true for every item, so each click counts as consumed.
            popmenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    0 -> {
                        previewClick?.invoke(resumeModel)
                    }
                    1 -> {
                        downloadClick?.invoke(resumeModel)
                    }
                    2 -> {
                        printClick?.invoke(resumeModel)
                    }
                    3 -> {
                        shareLinkClick?.invoke(resumeModel)
                    }
                    4 -> {
                        // Delete goes through a confirmation dialog instead of calling deleteClick
                        // directly.
                        doResumeDelete(resumeModel)
                    }
                }
                true
            }
            popmenu.show()
        }

        return itemBinding.root
    }

    private fun bindData(
        itemBinding: CpItemResumeOverviewBinding,
        resume: Resume,
        isNeedShowAreaView: Boolean,
        callback: (it: View) -> Unit
    ) {
        itemBinding.also { item ->
            item.root.setOnClickListener { resumeClick?.invoke(resume) }
            item.moreIcon.setOnClickListener {
                callback(it)
            }
            item.resumeName.text = resume.name
            // Label rules: an incomplete SHORT resume gets the bracketed short-resume title with
            // the incomplete suffix; any other incomplete resume gets the incomplete suffix; a
            // complete HIGH_END resume gets the high-end suffix; a complete SHORT resume gets the
            // bracketed short title. Otherwise the label is INVISIBLE, so the row keeps its
            // height.
            if (resume.isIncomplete || resume.resumeType in arrayOf(ResumeType.HIGH_END, ResumeType.SHORT)) {
                item.resumeType.visibility = View.VISIBLE
                if (resume.isIncomplete) {
                    if (resume.resumeType == ResumeType.SHORT) {
                        item.resumeType.text = requireContext().getString(
                            R.string.cp_resume_status_suffix_bracket,
                            String.format("%s/%s", requireContext().getString(R.string.cp_short_resume_list_title), requireContext().getString(R.string.cp_resume_status_incomplete_suffix)),
                        )
                    } else {
                        item.resumeType.setText(R.string.resume_status_incomplete_suffix_bracket)
                    }
                } else if (resume.resumeType == ResumeType.HIGH_END) {
                    item.resumeType.setText(R.string.cp_text_high_end_resume_suffix)
                } else if (resume.resumeType == ResumeType.SHORT) {
                    item.resumeType.text = requireContext().getString(
                        R.string.cp_resume_status_suffix_bracket,
                        requireContext().getString(R.string.cp_short_resume_list_title)
                    )
                }
            } else {
                item.resumeType.visibility = View.INVISIBLE
            }
            item.resumeUpdateTime.text = resume.appearDate
            ContentDescriptionManager.setResumeMoreActionButtonContentDescription(item.moreIcon, resume.name)

            // Upgrade resume info layout
            item.resumeHintActionConstraintLayout.enableUse(isNeedShowAreaView)
            // The texts and listener are set even when the area is hidden. The click logic matches
            // the master card's upgrade prompt.
            item.resumeHintTitleTextView.text = getString(R.string.upgrading_general_resume_can_increase_20_percent_interview_opportunity)
            item.resumeHintActionTextView.text = getString(R.string.upgrade_your_resume)
            item.resumeHintActionTextView.setOnClickListener(object : SingleClickListener(){
                override fun onSingleClick(v: View) {
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ResumeListUpgradeResume)

                    if (presenter.resumeFullStatus.canAddResume()) {
                        presenter.createNormalResumeFormMasterShortResume(resume.resumeNo)
                    } else {
                        presenter.openLastUpdateResume()
                    }
                }
            })
        }
    }

    private fun doResumeDelete(resumeModel: Resume) {
        // When removal isn't allowed, only a one-button notice is shown and deleteClick is never
        // reached.
        if (presenter.canRemoveResume) {
            // isOpen picks the dialog wording for an open resume. In both variants the left
            // button, labelled confirm, calls deleteClick.
            if (resumeModel.isOpen) {
                val dialog = AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.TwoButton(
                        getString(
                            R.string.cp_txt_resume_delete_master_title,
                            resumeModel.name
                        ),
                        getString(R.string.cp_txt_resume_delete_master_message),
                        getString(R.string.btn_confirm_ok),
                        getString(R.string.btn_cancel)
                    )
                )
                dialog.leftButtonClickListener = { deleteClick?.invoke(resumeModel) }
                dialog.show(childFragmentManager, null)
            } else {
                val dialog = AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.TwoButton(
                        getString(
                            R.string.cp_txt_resume_delete_title,
                            resumeModel.name
                        ),
                        getString(R.string.cp_txt_resume_delete_message),
                        getString(R.string.btn_confirm_ok),
                        getString(R.string.btn_cancel)
                    )
                )
                dialog.leftButtonClickListener = { deleteClick?.invoke(resumeModel) }
                dialog.show(childFragmentManager, null)
            }
        } else {
            val dialog = AppCommonDialogFragment.newInstance(
                AppCommonDialogType.OneButton(
                    getString(R.string.cp_txt_dialog_default_title),
                    getString(R.string.cp_txt_resume_delete_only_one),
                    getString(R.string.btn_confirm_ok)
                )
            )
            dialog.show(childFragmentManager, null)
        }
    }

    companion object {
        const val TAG = "resume_overview"
        /**
         * Key under which newInstance stores the ResumeOverview and findResumeListData reads it
         * back as a Parcelable.
         */
        private const val BUNDLE_RESUME_LIST_DATA = "BUNDLE_RESUME_LIST_DATA"
        private const val DETAIL_REQUEST_CODE = 3000
        private const val TAG_ERROR_DIALOG = "TAG_ERROR_DIALOG"

        fun newInstance(): ResumeOverviewFragment {
            return ResumeOverviewFragment()
        }

        fun newInstance(resumeOverviewResult: ResumeOverview): ResumeOverviewFragment {
            return ResumeOverviewFragment().apply {
                // The overview is read back with getParcelable, so it must be stored as a
                // Parcelable for the preloaded path to work.
                arguments = bundleOf(BUNDLE_RESUME_LIST_DATA to resumeOverviewResult)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while attached: the presenter's refresh check first, then the
        // page-visible report and the screen-view log.
        activity?.let {
            presenter.checkRefreshResumeData()
            if (isRoot()) {
                pageChangedListener?.onPageVisible(pageName)
            }
            FirebaseAnalyticsManager.logScreenView(FirebaseAnalyticsScreenView.MY_RESUME)
        }
    }

    override fun showUploadAvatarTipDialog(resume: Resume) {
        // activity() throws if the fragment is detached. A finishing activity skips the dialog.
        if (activity().isFinishing) return

        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButton(
                getString(R.string.cp_txt_my_profile_fragment_avatar_tip_dialog_title),
                getString(R.string.cp_txt_my_profile_fragment_avatar_tip_dialog_content),
                getString(R.string.cp_txt_my_profile_fragment_avatar_tip_dialog_left_button),
                getString(R.string.cp_txt_my_profile_fragment_avatar_tip_dialog_right_button)
            ),
        )
        // Only the right button is wired here; it asks the presenter to open the detail page and
        // show the avatar dialog.
        dialog.rightButtonClickListener = {
            presenter.entryResumeDetailAndShowAvatarDialog(resume)
        }

        dialog.show(childFragmentManager, null)
    }

    override fun updateAvatar(avatar: Bitmap) {
        // Updates the master card in place without rebuilding the list, so the view must exist.
        with(MasterResumeCardUtils) { masterResumeBinding.updateAvatar(avatar) }
    }

    override fun showErrorDialog(title: String, content: String) {
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.OneButton(
                title,
                content,
                getString(R.string.user_confirm)
            ),
        )

        // The tag lets the error dialog be found in childFragmentManager.
        dialog.show(childFragmentManager, TAG_ERROR_DIALOG)
    }

    override fun insertAiResumeIsProcessingView() {
        // Appended at the end of the list, after whatever rows are already there.
        val processingView = CpItemAiResumeProcessingBinding.inflate(LayoutInflater.from(context()), binding.list, false)
        binding.list.addView(processingView.root)
    }

    override fun openWebViewPage(url: String, title: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url))
    }

    override fun openResumeDetailPage(resume: Resume) {
        // The list status is wrapped in a one-element list for the parameter. Only SHORT and
        // NORMAL resumes open a page; other types, such as HIGH_END, do nothing.
        val resumeListStatus = if (presenter.isAnyResumeCompleted()){
            ResumeListStatus.HAS_COMPLETE_RESUME
        } else {
            ResumeListStatus.ALL_INCOMPLETE_RESUME
        }

        if (resume.resumeType == ResumeType.SHORT){
            resumeDetailLauncher.launch(ShortResumeDetailActivity.createIntent(requireContext(), ShortResumeDetailParam(resume.resumeNo, resume.name, isCanRemove = presenter.canRemoveResume, resumeListStatus = arrayListOf(resumeListStatus))))
        } else if (resume.resumeType == ResumeType.NORMAL) {
            resumeDetailLauncher.launch(ResumeDetailOverviewActivity.createIntent(requireContext(), ResumeDetailParam(resume.resumeNo, resume.resumeType, presenter.canRemoveResume, arrayListOf(resumeListStatus))))
        }
    }

    override fun openResumeDetailPage(resumeNo: String) {
        val resumeListStatus = if (presenter.isAnyResumeCompleted()){
            ResumeListStatus.HAS_COMPLETE_RESUME
        } else {
            ResumeListStatus.ALL_INCOMPLETE_RESUME
        }
        // This overload always treats the resume as NORMAL.
        resumeDetailLauncher.launch(ResumeDetailOverviewActivity.createIntent(requireContext(), ResumeDetailParam(resumeNo, ResumeType.NORMAL, presenter.canRemoveResume, arrayListOf(resumeListStatus))))
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(
            view = binding.root,
            message = message,
        )
    }

    // region MutiPage

    override val containerName: String
        get() = javaClass.simpleName
    /**
     * The name reported to the page listener in onResume and onPause.
     */
    override fun getPageName() = "[我的履歷表]"
    override fun isRoot() = true
    override fun detailViewRequestCode() = DETAIL_REQUEST_CODE
    override fun addPageChangedListener(pageChangedListener: MultiPage.PageChangedListener) {
        this.pageChangedListener = pageChangedListener
    }

    override fun removePageChangedListener() {
        pageChangedListener = null
    }

    override fun onPause() {
        super.onPause()
        // isRoot is always true here, so every pause reports page-gone, pairing with page-visible
        // in onResume.
        if (isRoot()) {
            pageChangedListener?.onPageGone(pageName)
        }
    }

    // endregion

    private fun setUiContentDescription(){
        // Gives the floating add button its accessibility description.
        ContentDescriptionManager.setAddResumeFloatButtonContentDescription(binding.addResume)
    }

}
