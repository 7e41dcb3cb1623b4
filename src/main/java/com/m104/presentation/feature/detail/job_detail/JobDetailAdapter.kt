/*
 * Builds the sections of a job-detail page from one GetJobDetailResult.Data through the
 * ViewDetailAdapter contract: the title box, the scrolling content and the bottom action bar. Each
 * root view is inflated once and tagged with a JobDetailViewType. Later bind, visibility and
 * teardown calls check that tag before they rebind the layout. The scroll-content and bottom-bar
 * bindings are cached so that apply, save and loading state can be pushed in later. Clicks log
 * analytics, then go to the presenter or the callback. Scroll and fling callbacks log each ad or
 * similar-jobs impression at most once per visible pass.
 */
package com.m104.presentation.feature.detail.job_detail

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.customview.graph.model.GraphEntry
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager
import com.m104.presentation.customview.tooltip.ArrowDirection
import com.m104.presentation.customview.tooltip.SpotlightTooltipData
import com.m104.presentation.customview.view.JobReminderDialog
import com.m104.presentation.customview.view.URLSpanWithoutUnderLine
import com.m104.presentation.data.UserEvent
import com.m104.presentation.databinding.JobDetailScrollContentBinding
import com.m104.presentation.databinding.JobDetailTitleBoxBinding
import com.m104.presentation.databinding.ViewBottomBarJobBinding
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.function.job.interactor.model.JobSalaryType
import com.m104.presentation.domain.function.job.interactor.model.JobShiftType
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.extension.copyToClipboard
import com.m104.presentation.extension.disableSelectionDrag
import com.m104.presentation.extension.setHyperlinkText
import com.m104.presentation.extension.setDebounceOnClickListener
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.detail.BannerLoadListener
import com.m104.presentation.feature.detail.DetailPictureModelItem
import com.m104.presentation.feature.detail.DetailWelfareTagItem
import com.m104.presentation.feature.detail.ViewDetailAdapter
import com.m104.presentation.feature.detail.job_detail.model.TestingVisibleRectAttribute
import com.m104.presentation.feature.detail.model.JobPageSpotlightTipType
import com.m104.presentation.feature.detail.viewmodel.AdJobDiamondItem
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.Photo
import com.m104.presentation.model.Tag
import com.m104.presentation.model.logtrace.JobActivityTraceData
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.util.utilities.ApplyStatusUtil
import com.m104.presentation.util.utilities.HtmlUtil
import com.m104.presentation.view.CustomNestedScrollView
import com.m104.presentation.view.adapter.item.JobModelItem
import com.m104.presentation.view.decoration.SpaceItemDecoration
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.dialog.TwoButtonDialog
import com.m104.presentation.view.spannable.CustomURLSpan

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import timber.log.Timber

/**
 * Adapter for the job-detail screen. The context is used for resources and dialogs, and every
 * dialog path requires it to be a JobDetailActivity. The presenter receives every navigation,
 * tracking and save/follow/apply request. The FirebaseAnalytics instance feeds the FAHelper
 * events, and the callback receives the title-box tag taps.
 */
class JobDetailAdapter(
    internal val context: Context,
    private val presenter: JobDetailPagePresenter,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val jobDetailCallback: JobDetailCallback,
) : ViewDetailAdapter<GetJobDetailResult.Data> {

    /**
     * Progress spinner whose only setup here is the padding applied in init.
     */
    private val mMenuItemProgress: ProgressBar = ProgressBar(context)
    /**
     * Last user event seen, seeded in init. redrawViewOnUserStateChange compares against it so the
     * fitness avatar is redrawn only when the user state actually changes.
     */
    private var userEvent: UserEvent?
    private var isSaved = false
    /**
     * Set once bindFitnessView runs. After that, getAnchorView returns the fitness holder instead
     * of anchor3 for the second anchor.
     */
    private var hasFitnessView = false
    /**
     * Cached by getScrollContentView and cleared in onDestroyView. While it is null,
     * renderBottomButton, renderAppliedViewLoading and redrawViewOnUserStateChange skip the
     * in-content apply buttons and the fitness image.
     */
    private var detailScrollContentBinding: JobDetailScrollContentBinding? = null
    private var bottomBarViewBinding: ViewBottomBarJobBinding? = null

    /**
     * Returns the spotlight tips to show for the title box. The map is always empty for any other
     * view, because the check is made on the tag set in getTitleBoxView.
     */
    @VisibleForTesting
    fun getTagTipView(view: View, data: GetJobDetailResult.Data, onTipShow: (SpotlightTooltipData) -> Unit): Map<JobPageSpotlightTipType, SpotlightTooltipData> {
        val map = mutableMapOf<JobPageSpotlightTipType, SpotlightTooltipData>()
        // The tag identifies which section this root view belongs to, so a view from another
        // section never gets bound as a title box.
        when (val tag = view.tag) {
            is JobDetailViewType.TitleBox -> {
                val binding = JobDetailTitleBoxBinding.bind(view)
                map.putAll(buildTagTipVisibleViews(binding, view.context, data, onTipShow))
            }

            else -> {}
        }
        return map
    }

    /**
     * Collects up to two tips: the hire-status tip (order 0) and the actively-hiring tip (order
     * 1). Each is added only if its TextView is currently visible and the shared-preference flag
     * says that tip has not been shown yet. So bindTitleBoxView must run before this, or the
     * visibility checks read stale state.
     */
    private fun buildTagTipVisibleViews(binding: JobDetailTitleBoxBinding, context: Context, data: GetJobDetailResult.Data, onTipShow: (SpotlightTooltipData) -> Unit): Map<JobPageSpotlightTipType, SpotlightTooltipData> {
        val map = mutableMapOf<JobPageSpotlightTipType, SpotlightTooltipData>()
        var jobStatusView: TextView? = null
        val jobStatusTextView = binding.hireStatusTextView
        // checkJobStatusTipShow uses the same replyStatus-first priority as setHireStatusTextView,
        // so the tip always describes the text actually on screen.
        if (jobStatusTextView.isVisible && checkJobStatusTipShow(data)) {
            jobStatusView = jobStatusTextView
        }

        jobStatusView?.let { statusView ->
            val jobStatusMessage = when {
                // replyStatus wins over viewedResumeStatus. With both non-empty, only the
                // contact-time tip is produced. With both empty, the message is null and no status
                // tip is added.
                data.replyStatus.isNotEmpty() -> {
                    JobPageSpotlightTipType.COMPANY_CONTACT_DESCRIPTION to context.getString(
                        R.string.the_latest_time_of_company_contacts_jobseekers_through_the_104_platform,
                        7
                    )
                }

                data.viewedResumeStatus.isNotEmpty() -> {
                    JobPageSpotlightTipType.COMPANY_HANDLING_DESCRIPTION to context.getString(
                        R.string.the_latest_time_of_company_processes_the_resume_through_the_104_platform
                    )
                }

                else -> null
            }

            // The pair is destructured into the tip type, which is the map key, and its message.
            // onTipShow is passed through as shouldShow, so the caller decides at display time.
            jobStatusMessage?.let { (type, message) ->
                map[type] = SpotlightTooltipData(
                    view = statusView,
                    text = message,
                    onTipShow = onTipShow
                )
            }
        }

        var activeHiringView: TextView? = null
        val activeHiringTextView = binding.jobActivelyHiringTextView
        // The actively-hiring tip has its own preference flag, independent of the status tip. Both
        // tips can therefore appear in one pass.
        if (activeHiringTextView.isVisible && !SharedPreferenceHelper.isJobDetailTagTipTypeJobActivelyHiringShow(context)) {
            activeHiringView = activeHiringTextView
        }
        activeHiringView?.let { hiringView ->
            map[JobPageSpotlightTipType.ACTIVE_RECRUITMENT_DESCRIPTION] = SpotlightTooltipData(
                view = hiringView,
                text = context.getString(R.string.the_positions_that_have_been_responded_jobseeker_through_the_104_platform_and_ranking_on_the_top_30_percent_per_day),
                onTipShow = onTipShow
            )
        }
        return map
    }

    /**
     * Returns the follow-button tip for the bottom bar. For any other view the map is empty.
     */
    fun buildFollowTipView(view: View, onTipShow: (SpotlightTooltipData) -> Unit): Map<JobPageSpotlightTipType, SpotlightTooltipData> {
        val map = mutableMapOf<JobPageSpotlightTipType, SpotlightTooltipData>()
        when (val tag = view.tag) {
            is JobDetailViewType.BottomBar -> {
                val binding = ViewBottomBarJobBinding.bind(view)
                // The message is one spannable: a title enlarged to 1.1 times its size, then two
                // lines, each starting with a newline and a full-width dot as a bullet.
                val followSpannableStringBuilder = SpannableStringBuilder().apply {
                    val title =
                        SpannableString(context.getString(R.string.following_the_job_to_let_the_company_know_your_interested_in)).apply {
                            setSpan(RelativeSizeSpan(1.1f), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    append(title)
                    append("\n．")
                    append(context.getString(R.string.have_the_opportunity_to_receive_an_interview_invitation_from_companies))
                    append("\n．")
                    append(context.getString(R.string.receive_company_news_and_new_job_notifications))
                }
                // The tooltip is anchored to the follow button with zero margin and an arrow
                // pointing at the bottom, so the tip sits above the bar.
                map[JobPageSpotlightTipType.JOB_FOLLOW_DESCRIPTION] = SpotlightTooltipData(
                    view = binding.followButton,
                    text = followSpannableStringBuilder,
                    arrowDrawable = ArrowDirection.BOTTOM,
                    gravity = 48,
                    onTipShow = onTipShow
                )
            }

            else -> {}
        }
        return map
    }

    /**
     * Pads the spinner by the 10dp dimension on all sides and snapshots the user event that
     * redrawViewOnUserStateChange later compares against.
     */
    init {
        val padding = (context.resources.getDimension(R.dimen.dimen_10dp).toInt())
        mMenuItemProgress.setPadding(padding, padding, padding, padding)
        userEvent = UserManager.getInstance().lastUserEvent
    }

    /**
     * True only when the shown status kind has a tip not yet marked as shown. With neither status
     * present there is nothing to explain, so it is false.
     */
    private fun checkJobStatusTipShow(data: GetJobDetailResult.Data): Boolean = when {
        data.replyStatus.isNotEmpty() -> {
            !SharedPreferenceHelper.isJobDetailTagTipTypeReplyStatusShow(context)
        }
        data.viewedResumeStatus.isNotEmpty() -> {
            !SharedPreferenceHelper.isJobDetailTagTipTypeViewedResumeStatusShow(
                context
            )
        }
        else -> false
    }

    /**
     * Inflates the title box and tags its root. Every later title-box call matches on that tag.
     */
    override fun getTitleBoxView(inflater: LayoutInflater, parent: ViewGroup): View =
        JobDetailTitleBoxBinding.inflate(inflater, parent).apply {
            root.tag = JobDetailViewType.TitleBox
        }.root

    /**
     * Inflates the scroll content into the parent and wires every listener that does not depend on
     * job data. All data-dependent content is filled later by bindScrollContentView. The binding
     * is cached for the later render calls.
     */
    override fun getScrollContentView(inflater: LayoutInflater, parent: ViewGroup): View =
        DataBindingUtil.inflate<JobDetailScrollContentBinding>(inflater, R.layout.job_detail_scroll_content, parent, true).apply {
            // A single tag instance is shared between the root view and the photo click listeners
            // below. bindScrollContentView replaces its lists, so each click reads the lists of
            // the current bind.
            val tag = JobDetailViewType.ScrollContent(ArrayList(), ArrayList())
            // Runs when the collapsible content section is expanded.
            anchor1.setOnExpandListener {
                jobCatReq.jobDataPieceContent.apply {
                    // Selectability is switched off and back on to reset the text view's selection
                    // state after expansion. setTextIsSelectable(true) installs its own movement
                    // method, so LinkMovementMethod is set again afterwards or the link spans
                    // would stop responding to taps.
                    this.setTextIsSelectable(false)
                    this.setTextIsSelectable(true)
                    this.movementMethod = LinkMovementMethod.getInstance()
                }
                viewJobShiftType.jobDataPieceContent.apply {
                    this.setTextIsSelectable(false)
                    this.setTextIsSelectable(true)
                    this.movementMethod = LinkMovementMethod.getInstance()
                }
                jobSalaryOffer.jobDataPieceContent.apply {
                    this.setTextIsSelectable(false)
                    this.setTextIsSelectable(true)
                    this.movementMethod = LinkMovementMethod.getInstance()
                }
                // Logs one job-content click per expansion.
                with(FirebaseAnalyticsManager) {
                    logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageJobContent)
                }
            }
            // Nested lists are kept unfocusable so they cannot take focus and make the outer
            // scroll view jump to them.
            similarList.isFocusable = false
            similarList.isFocusableInTouchMode = false
            jobCertReq.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
            jobPcSkillReq.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
            jobSkillReq.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
            jobLangReq.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
            jobContactEmailText.movementMethod = LinkMovementMethod.getInstance()
            jobContactPhoneText.movementMethod = LinkMovementMethod.getInstance()
            legalWelfareTags.isFocusable = false
            legalWelfareTags.isFocusableInTouchMode = false

            // set legal tags
            legalWelfareTags.layoutManager = FlexibleFlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }

            // The tag lists start with an empty FlexibleAdapter. bindScrollContentView later swaps
            // data in with updateDataSet, which needs an adapter to already exist.
            legalWelfareTags.adapter =
                FlexibleAdapter(emptyList<IFlexible<*>>(), null, true)
            // set welfare tags
            welfareTags.isFocusable = false
            welfareTags.isFocusableInTouchMode = false

            welfareTags.layoutManager = FlexibleFlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            welfareTags.adapter = FlexibleAdapter(emptyList<IFlexible<*>>(), null, true)

            val layoutManager = LinearLayoutManager(context)
            similarList.layoutManager = layoutManager
            // Similar-jobs list. A tap on a JobModelItem logs analytics and forwards the model to
            // the listener stored by bindSimilar. Any other item type is ignored.
            similarList.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true).apply {
                addListener(FlexibleAdapter.OnItemClickListener { _, position ->
                    when (val item = getItem(position)) {
                        is JobModelItem -> {
                            // Editor-choice ads log an extra featured-jobs click before the
                            // similar-jobs click that every job item logs.
                            if (item.model.isEditorChoiceAd) {
                                with(FirebaseAnalyticsManager) {
                                    logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageFeaturedJobs)
                                }
                            }
                            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageSimilarJobs)
                            mSimilarJobListener?.invoke(item.model)
                        }

                        else -> {
                            // no-op
                        }
                    }
                    // Returns false so FlexibleAdapter treats the click as not consumed.
                    false
                })
            }

            val diamondAdLayoutManager = LinearLayoutManager(context)

            adDiamondList.layoutManager = diamondAdLayoutManager
            // Diamond-ad list. Taps on AdJobDiamondItem go to the listener stored by
            // bindDiamondAd, if one has been set.
            adDiamondList.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true).apply {
                addListener(FlexibleAdapter.OnItemClickListener { _, position ->
                    when (val item = getItem(position)) {
                        is AdJobDiamondItem -> mDiamondAdListener?.invoke(item.model)
                        else -> {}
                    }
                    false
                })
            }

            // pictures
            jobPictures.isFocusable = false
            jobPictures.isFocusableInTouchMode = false
            jobPictures.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            jobPictures.addItemDecoration(SpaceItemDecoration(12.dpToPx(), 0))
            jobPictures.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true).apply {
                // Environment photos. Every tap logs analytics, then opens the photo viewer on the
                // full list at the tapped position. While no photos have been bound yet, the click
                // is reported as not handled.
                addListener(FlexibleAdapter.OnItemClickListener { _, position ->
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageOpenCompanyEnvironmentPhotos)
                    // tag.jobPhotoList is filled by bindScrollContentView, so its index lines up
                    // with the items placed into this adapter.
                    if (tag.jobPhotoList.isNotEmpty()) {
                        presenter.openPhoto(tag.jobPhotoList, position)
                        true
                    } else {
                        false
                    }
                })
            }

            envBannerPhotos.isFocusable = false
            envBannerPhotos.isFocusableInTouchMode = false
            envBannerPhotos.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            envBannerPhotos.addItemDecoration(SpaceItemDecoration(12.dpToPx(), 0))
            envBannerPhotos.adapter = FlexibleAdapter<IFlexible<*>>(null, null, true).apply {
                // Banner photos. The Boolean half of each stored pair chooses which analytics
                // event is logged: true logs the right-side image, false the large one. The viewer
                // then opens on the Photo halves in the same order.
                addListener(FlexibleAdapter.OnItemClickListener { _, position ->
                    if (tag.envBannerPhotoList.isNotEmpty()) {
                        // The position indexes envBannerPhotoList directly, which relies on the
                        // banner adapter holding exactly those pairs in the same order.
                        val isRight = tag.envBannerPhotoList[position].first
                        if (isRight) {
                            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageOpenCompanyImageRight)
                        } else {
                            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageOpenCompanyImageLarge)
                        }
                        presenter.openPhoto(ArrayList(tag.envBannerPhotoList.map { it.second }), position)
                        true
                    } else {
                        false
                    }
                })
            }

            // Similar jobs start hidden. bindSimilar shows them only when it receives a non-empty
            // list.
            similarListTitle.gone()
            similarList.gone()
            // The two in-content apply buttons share onApplyClicked with the bottom bar. They
            // differ only by analytics value and by the source string the presenter receives. A
            // long press takes the long-apply path with the same source.
            tvApply1.setOnClickListener { onApplyClicked(FADef.Value.DetailApplyJobWorkLocation.toString(), "V2_ADDRESS") }
            tvApply1.setOnLongClickListener {
                onLongApplyClicked("V2_ADDRESS")
                true
            }
            tvApply2.setOnClickListener { onApplyClicked(FADef.Value.DetailApplyJobContact.toString(), "V2_CONTACT") }
            tvApply2.setOnLongClickListener {
                onLongApplyClicked("V2_CONTACT")
                true
            }
            // Tagging the root last means tag checks only match on a fully wired view.
            root.tag = tag
            detailScrollContentBinding = this
        }.root

    /**
     * Inflates the bottom bar, wires its apply button like the in-content ones (with a bottom
     * source), tags the root and caches the binding for renderBottomButton and bindSaveStatus.
     */
    override fun getBottomBarView(inflater: LayoutInflater, parent: ViewGroup): View = ViewBottomBarJobBinding.inflate(inflater, parent, true).apply {
        bottomButtonApply.setOnClickListener { onApplyClicked(FADef.Value.DetailApplyJobBottom.toString(), "V2_BOTTOM") }
        bottomButtonApply.setOnLongClickListener {
            onLongApplyClicked("V2_BOTTOM")
            true
        }
        root.tag = JobDetailViewType.BottomBar
        bottomBarViewBinding = this
    }.root

    /**
     * Binds the save and follow buttons from the job data. The isSaved and isFollowed fields
     * become the source of truth that each later tap reads to decide between the save and unsave
     * path, or the follow and unfollow path.
     */
    override fun bindBottomBarView(view: View, data: GetJobDetailResult.Data) {
        when (view.tag) {
            is JobDetailViewType.BottomBar -> {
                val binding = ViewBottomBarJobBinding.bind(view)
                // Seeding both fields from the data here is required. Without it, the first tap
                // would read the default false and always try to save or follow.
                isSaved = data.isSaved
                isFollowed = data.isFollowed
                binding.saveImage.setImageResource(getSaveResId(data.isSaved))
                setSaveButtonContentDescription(binding.saveImage, data.isSaved, data.jobName)

                // The icon and accessibility text are updated through a lambda, so the optimistic
                // change and any rollback from the presenter's result go through the same code.
                binding.saveButton.setDebounceOnClickListener {
                    val onSaveStatusChanged = { saved: Boolean ->
                        binding.saveImage.setImageResource(getSaveResId(saved))
                        setSaveButtonContentDescription(binding.saveImage, saved, data.jobName)
                    }
                    if (isSaved) {
                        unSaveJob(onSaveStatusChanged)
                    } else {
                        saveJob(onSaveStatusChanged)
                    }
                }
                binding.followImage.setImageResource(getIsFollowedResId(data.isFollowed))
                setFollowButtonContentDescription(binding.followImage, data.isFollowed, data.jobName)
                // Same toggle pattern as save: the isFollowed field decides the direction, and the
                // callback redraws the heart icon and its description.
                binding.followButton.setDebounceOnClickListener {
                    val onFollowStatusChanged = { followed: Boolean ->
                        binding.followImage.setImageResource(getIsFollowedResId(followed))
                        setFollowButtonContentDescription(binding.followImage, followed, data.jobName)
                    }
                    if (isFollowed) {
                        unFollowJob(onFollowStatusChanged)
                    } else {
                        followJob(onFollowStatusChanged)
                    }
                }
            }

            else -> {
            }
        }
    }

    private fun setSaveButtonContentDescription(targetView: View, isSaved: Boolean, jobName: String) {
        ContentDescriptionManager.setJobSaveButtonContentDescription(targetView, isSaved, jobName)
    }

    private fun setFollowButtonContentDescription(targetView: View, isFollowed: Boolean, jobName: String) {
        ContentDescriptionManager.setJobFollowButtonContentDescription(targetView, isFollowed, jobName)
    }

    /**
     * Entries here force a section to count as visible in checkAdViewVisibility, so tests can
     * trigger the impression logs without real layout.
     */
    @VisibleForTesting
    internal var testingVisibleRectAttribute: List<TestingVisibleRectAttribute> = emptyList()

    /**
     * The first ad bound for each requirement section. Null means that section shows no ad, and
     * checkAdViewVisibility then skips its impression.
     */
    private var mLangAd: BaseAdModel? = null
    private var mSkillAd: BaseAdModel? = null
    private var mCertAd: BaseAdModel? = null

    /**
     * One flag per tracked section so that each impression is logged at most once. onViewVisible
     * resets all of them except the fitness flag, which is never reset, so the fitness animation
     * runs once per adapter.
     */
    private var mIsSimilarJobViewed: Boolean = false
    private var mIsLangAdViewed: Boolean = false
    private var mIsSkillAdViewed: Boolean = false
    private var mIsCertAdViewed: Boolean = false
    private var mIsDiamondAdViewed: Boolean = false
    private var mIsFitnessViewViewed: Boolean = false

    /**
     * Kept in fields so the touch listeners read the detector made by the latest bind.
     */
    private var mDetectorJobAddress: GestureDetector? = null
    private var mDetectorJobOrgName: GestureDetector? = null

    /**
     * Stored by bindSimilar and bindDiamondAd. The list click listeners created at inflate time
     * call whatever is stored when the tap happens.
     */
    private var mSimilarJobListener: ((item: Any) -> Boolean)? = null
    private var mDiamondAdListener: ((item: BaseAdModel) -> Boolean)? = null

    /**
     * Logs impressions for similar jobs, the language, skill and certificate ads, and the diamond
     * ads. A section counts once any part of it is on screen, or once it is listed in
     * testingVisibleRectAttribute. Each section's flag then blocks repeats until onViewVisible
     * clears it.
     */
    @VisibleForTesting
    fun checkAdViewVisibility(scrollView: CustomNestedScrollView, contentView: View?) {
        // 檢查類別名稱，以免出現 ClassCastException
        if (contentView == null || contentView.tag !is JobDetailViewType.ScrollContent) {
            return
        }
        // If the view carries the tag but cannot be bound, the whole check is skipped.
        val binding = DataBindingUtil.bind<JobDetailScrollContentBinding>(contentView) ?: return
        // getLocalVisibleRect fills this Rect and returns true when some part of the view is
        // visible. The Boolean result is what each check below relies on.
        val area = Rect()
        scrollView.getHitRect(area)

        // The similar-jobs impression goes to the presenter's tracking, not to the ad logger.
        if (!mIsSimilarJobViewed) {
            if (binding.similarList.getLocalVisibleRect(area) || testingVisibleRectAttribute.contains(TestingVisibleRectAttribute.SimilarJobList)) {
                Timber.w("%s > SimilarJobsVisible", TAG_LOG)
                presenter.trackSimilarJobs()
                mIsSimilarJobViewed = true
            }
        }

        // An impression is logged only when an ad was actually bound, since mLangAd is set only
        // while its ad text is being built.
        if (!mIsLangAdViewed) {
            if (mLangAd != null && (binding.jobLangReq.root.getLocalVisibleRect(area) || testingVisibleRectAttribute.contains(TestingVisibleRectAttribute.LangAd))) {
                Timber.w("%s > language visible", TAG_LOG)
                mLangAd?.let { presenter.logAdView(it) }
                mIsLangAdViewed = true
            }
        }
        if (!mIsSkillAdViewed) {
            if (mSkillAd != null && (binding.jobSkillReq.root.getLocalVisibleRect(area) || testingVisibleRectAttribute.contains(TestingVisibleRectAttribute.SkillAd))) {
                Timber.w("%s > skill visible", TAG_LOG)
                mSkillAd?.let { presenter.logAdView(it) }
                mIsSkillAdViewed = true
            }
        }
        // The certificate ad logs a Firebase view event, and only when the ad has an action view.
        // The flag is set either way, so an ad without an action view is never rechecked.
        if (!mIsCertAdViewed) {
            if (mCertAd != null && (binding.jobCertReq.root.getLocalVisibleRect(area) || testingVisibleRectAttribute.contains(TestingVisibleRectAttribute.CertAd))) {
                Timber.w("%s > cert visible", TAG_LOG)
                mCertAd?.let { mAd ->
                    if (mAd.actionView != null) {
                        FirebaseAnalyticsManager.logView(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageAdQuickMessageTextCert())
                    }
                }
                mIsCertAdViewed = true
            }
        }

        // Every diamond item currently in the adapter is logged as viewed at once when the list
        // first becomes visible.
        if (!mIsDiamondAdViewed) {
            if (binding.adDiamondList.getLocalVisibleRect(area) || testingVisibleRectAttribute.contains(TestingVisibleRectAttribute.AdDiamondList)) {
                Timber.w("%s > DiamondAd visible", TAG_LOG)
                (binding.adDiamondList.adapter as? FlexibleAdapter<*>)?.currentItems?.filterIsInstance<AdJobDiamondItem>()?.forEach {
                    presenter.logAdView(it.model)
                }
                mIsDiamondAdViewed = true
            }
        }
    }

    /**
     * A new visible pass re-arms every impression flag except fitness, then checks at once, so
     * sections already on screen are logged without waiting for a scroll.
     */
    override fun onViewVisible(scrollView: CustomNestedScrollView, floatingTitleBoxView: View?, staticTitleBoxView: View?, contentView: View?, bottomView: View?) {
        mIsSimilarJobViewed = false
        mIsLangAdViewed = false
        mIsSkillAdViewed = false
        mIsCertAdViewed = false
        mIsDiamondAdViewed = false

        checkAdViewVisibility(scrollView, contentView)
    }

    /**
     * Checks only when a fling ends (isStarted false), which limits how often visibility is
     * computed during fast scrolling.
     */
    override fun onViewFling(scrollView: CustomNestedScrollView, isStarted: Boolean, floatingTitleBoxView: View?, staticTitleBoxView: View?, contentView: View?, bottomView: View?) {
        if (!isStarted) {
            checkAdViewVisibility(scrollView, contentView)
        }
    }

    /**
     * Every scroll only checks the fitness view. Ad impressions wait for visibility or the end of
     * a fling.
     */
    override fun onViewScroll(scrollView: CustomNestedScrollView, contentView: View?) {
        checkFitnessViewVisibility(scrollView, contentView)
    }

    override fun getDefaultTitle(): String {
        return context.getString(R.string.title_job_detail)
    }

    override fun getCollapsedTitle(data: GetJobDetailResult.Data): String {
        return data.jobName
    }

    /**
     * Used by the save callbacks and external callers. It updates the toggle state and the
     * bottom-bar icon, but not the accessibility text.
     */
    override fun bindSaveStatus(isSaved: Boolean) {
        this.isSaved = isSaved
        bottomBarViewBinding?.saveImage?.setImageResource(getSaveResId(isSaved))
    }

    /**
     * Returns orange icons when the toolbar is collapsed and white ones otherwise. Unknown menu
     * ids get 0, meaning no drawable.
     */
    override fun getMenuDrawable(isCollapsed: Boolean, menuItemId: Int): Int {
        return when (menuItemId) {
            R.id.action_share_job -> {
                if (isCollapsed) R.drawable.ic_icon_share_orange else R.drawable.ic_icon_share_white
            }
            R.id.action_report -> {
                if (isCollapsed) R.drawable.ic_icon_report_orange else R.drawable.ic_icon_report_white
            }
            else -> 0
        }
    }

    /**
     * Returns true only for the two handled items, so other menu items continue through the normal
     * menu dispatch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share_job -> {
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageShare)
                presenter.onShareClick()
            }
            R.id.action_report -> {
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageFeedback)
                presenter.onJobReportClick()
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Detaches the expand listener, which holds the scroll-content binding, and drops the cached
     * bindings so later render calls become no-ops.
     */
    override fun onDestroyView(view: View) {
        when (view.tag) {
            is JobDetailViewType.ScrollContent -> {
                val binding = DataBindingUtil.bind<JobDetailScrollContentBinding>(view) ?: return
                binding.anchor1.setOnExpandListener(null)
            }

            else -> {
            }
        }
        // Cleared for any view, not only the scroll content.
        detailScrollContentBinding = null
        bottomBarViewBinding = null
    }

    /**
     * Fills the title box: the job name with size chosen by length, the summary line, the salary,
     * the appear date, the actively-hiring label and the hire-status line.
     */
    override fun bindTitleBoxView(view: View, data: GetJobDetailResult.Data) {
        when (view.tag) {
            is JobDetailViewType.TitleBox -> {
                val binding = JobDetailTitleBoxBinding.bind(view)
                binding.titleBoxTitle.text = data.cardJobName
                // Titles longer than 46 characters drop to 14sp. Exactly 46 keeps 16sp.
                if (data.cardJobName.length > 46) {
                    binding.titleBoxTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                } else {
                    binding.titleBoxTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
                binding.titleBoxTitle.isEnabled = false
                binding.titleBoxTitle.isEnabled = true
                binding.titleBoxTitle.setTextIsSelectable(true)

                // Non-empty parts are joined with " | ". For example, type "Full-time", empty
                // seniority and address "Taipei" give "Full-time | Taipei". All three empty give
                // an empty summary.
                val jobSummary = StringBuilder()
                if (data.cardJobType.isNotEmpty()) {
                    jobSummary.append(data.cardJobType)
                }
                if (data.cardSeniorityReq.isNotEmpty()) {
                    if (jobSummary.isNotEmpty()) {
                        jobSummary.append(" | ")
                    }
                    jobSummary.append(data.cardSeniorityReq)
                }
                if (data.cardJobAddress.isNotEmpty()) {
                    if (jobSummary.isNotEmpty()) {
                        jobSummary.append(" | ")
                    }
                    jobSummary.append(data.cardJobAddress)
                }
                binding.jobSummary.text = jobSummary.toString()
                binding.jobSalary.text = data.cardSalary
                binding.jobOpenDate.text = data.cardAppearDate

                // The label's visibility and its text both come from the data. The text resource
                // comes from the recruitment-enthusiasm value.
                val isJobActivelyHiring = data.isJobActivelyHiring
                binding.jobActivelyHiringTextView.enableUse(isJobActivelyHiring)
                binding.jobActivelyHiringTextView.setText(data.recruitmentEnthusiasm.stringRes)
                binding.jobActivelyHiringTextView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(v: View) {
                        jobDetailCallback.onClickActivelyHiring()
                    }
                })
                setHireStatusTextView(data, binding)
                // The separator shows when there is an actively-hiring label or a reply status. A
                // viewed-resume status alone does not show it.
                binding.separateView.enableUse(isJobActivelyHiring || data.replyStatus.isNotEmpty())
                binding.jobSummary.setTextIsSelectable(true)
                binding.jobSalary.setTextIsSelectable(true)
                binding.jobOpenDate.setTextIsSelectable(true)
            }

            else -> {
            }
        }
    }

    /**
     * Shows at most one status line. A reply status takes priority over a viewed-resume status,
     * and each has its own icon and tap callback. With neither present, the line is removed from
     * layout.
     */
    private fun setHireStatusTextView(data: GetJobDetailResult.Data, binding: JobDetailTitleBoxBinding) {
        if (data.replyStatus.isNotEmpty()) {
            // 最後聯繫時間
            binding.hireStatusTextView.visible()
            binding.hireStatusTextView.text = data.replyStatus
            binding.hireStatusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.message_second_gray, 0, 0, 0
            )
            binding.hireStatusTextView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    jobDetailCallback.onClickLastContactTime()
                }
            })
        } else if (data.viewedResumeStatus.isNotEmpty()) {
            // 最後查閱時間
            binding.hireStatusTextView.visible()
            binding.hireStatusTextView.text = data.viewedResumeStatus
            binding.hireStatusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.check_file_second_gray, 0, 0, 0
            )
            binding.hireStatusTextView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    jobDetailCallback.onClickLastViewResume()
                }
            })
        } else {
            binding.hireStatusTextView.gone()
        }
    }

    /**
     * Fills every data-driven part of the scroll content. Each block hides its holder when its
     * data is empty. Photo lists are written into the shared tag so the click listeners set at
     * inflate time see them. Ad models are stored so visibility checks can log impressions.
     */
    override fun bindScrollContentView(view: View, data: GetJobDetailResult.Data) {
        when (val tag = view.tag) {
            is JobDetailViewType.ScrollContent -> {
                val binding = DataBindingUtil.bind<JobDetailScrollContentBinding>(view)
                if (binding == null) {
                    return
                }
                // This local context is the view's context and shadows the adapter's. Code below
                // that needs the adapter's context names it explicitly.
                val context = view.context
                // One gray color span is shared by the contact email and phone link lists built
                // further down.
                val hyperLinkColor = ForegroundColorSpan(ContextCompat.getColor(this@JobDetailAdapter.context, R.color.primary_gray))
                // job org info
                if (data.orgName.isNotEmpty()) {
                    // Has Data
                    binding.orgInfoVisible = true
                    // The company icon and arrow open the company page directly. The name text
                    // goes through a gesture detector instead, because it is selectable.
                    binding.orgNameText = data.orgName
                    binding.jobOrgIcon.loadLogo(data.orgIconUrl, data.orgName)
                    val onClickListener = View.OnClickListener { _ ->
                        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageCompanyName)
                        presenter.openOrgPage(data.orgNo)
                    }
                    binding.jobOrgIcon.setOnClickListener(onClickListener)
                    binding.imgOrgNameArrow.setOnClickListener(onClickListener)
                    // it can be orgName(after support selectable text)/arrow
                    val orgNameDoubleTabListener = JobOrgNameDoubleTapListener(onClickListener, binding)
                    val mGestureListener: GestureDetector.OnGestureListener = JobOrgNameGestureListener(binding)
                    // The double-tap listener acts only on a confirmed single tap, which the
                    // detector reports after the double-tap window passes. A double tap used to
                    // select text never opens the page.
                    val gestureDetector = GestureDetector(context, mGestureListener)
                    gestureDetector.setOnDoubleTapListener(orgNameDoubleTabListener)
                    mDetectorJobOrgName = gestureDetector
                    // Returns false so the TextView still receives the touch and keeps text
                    // selection and long press working.
                    binding.jobOrgName.setOnTouchListener { _, event ->
                        mDetectorJobOrgName?.onTouchEvent(event)
                        false
                    }
                    // A long press copies the company name to the clipboard and confirms with a
                    // toast. Returning true consumes it.
                    binding.jobOrgName.setOnLongClickListener {
                        val adapterContext = this@JobDetailAdapter.context
                        adapterContext.copyToClipboard(binding.jobOrgName.text)
                        Toast.makeText(adapterContext, adapterContext.getString(R.string.copied_company_name), Toast.LENGTH_SHORT).show()
                        true
                    }
                } else {
                    // No data
                    binding.orgInfoVisible = false
                }

                // job content
                val jobInfoArray = listOf(
                    data.description,
                    data.jobTitleDesc,
                    data.salary,
                    data.jobType,
                    data.manageReq,
                    data.businessTravelReq,
                    data.officeHour,
                    data.holiday,
                    data.onBoardTime,
                    data.employmentType,
                    data.positionCount
                )
                // The job-info holder shows when any listed field is non-empty. Remote option,
                // shift tags, category and recruitment agency are not in the list, so they appear
                // only if at least one listed field has content.
                if (jobInfoArray.isNotEmpty()
                    && jobInfoArray.any { it.isNotEmpty() }
                ) {
                    binding.jobInfoHolderVisible = true
                    // job content (category & desc)
                    if (data.description.isNotEmpty()) {
                        binding.jobDescVisible = true
                        // Agent-company descriptions are linkified from HTML with all link kinds
                        // and made tappable in blue. Other descriptions are set as plain text.
                        if (data.isAgentCompany) {
                            binding.jobDescText = HtmlUtil.linkifyHtml(binding.jobContentText, data.description, Linkify.ALL)
                            binding.jobContentText.movementMethod = LinkMovementMethod.getInstance()
                            binding.jobContentText.setLinkTextColor(ContextCompat.getColor(this.context, R.color.link_blue))
                        } else {
                            binding.jobDescText = data.description
                        }
                    } else {
                        binding.jobDescVisible = false
                    }
                    // 貼上的 HTML 內容不可多選
                    binding.jobContentText.disableSelectionDrag()
                    // job content (category)
                    if (data.jobCat.isNotEmpty()) {
                        binding.jobCatVisibility = true
                        // Category tags become underlined gray links that open in AdWebActivity.
                        // Untitled tags are skipped.
                        binding.jobCatText = transformUnderLineSpannable(data.jobCat)
                        binding.jobCatReq.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
                        binding.jobCatReq.jobDataPieceContent.setTextIsSelectable(true)
                    } else {
                        binding.jobCatVisibility = false
                    }

                    // job salary（薪資）
                    if (data.salary.isNotEmpty()) {
                        binding.jobSalaryVisibility = true
                        val jobSalarySpannable = SpannableStringBuilder(data.salary)
                        // A salary link is added only for these two salary types, and only when
                        // the link URL is non-empty.
                        if (data.salaryLinkUrl.isNotEmpty()) {
                            when (data.salaryType) { // 薪資類別： 建議薪資具有跳轉連結
                                // Negotiable salary appends "(", the link text carrying the URL
                                // span, a plain suffix and ")" on the same line.
                                JobSalaryType.FACE -> {
                                    jobSalarySpannable.append("(")
                                        .append(
                                            context.getString(R.string.neg_salary_link),
                                            CustomURLSpan(data.salaryLinkUrl),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        .append(context.getString(R.string.neg_salary_link_suffix))
                                        .append(")")
                                }

                                // Part-time salary puts the monthly-hours explanation link on its
                                // own line, inside full-width parentheses.
                                JobSalaryType.PART_TIME -> {
                                    jobSalarySpannable.append("\n")
                                        .append("（")
                                        .append(
                                            context.getString(R.string.jobdetail_salary_workinghours_monthly_description),
                                            CustomURLSpan(data.salaryLinkUrl),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        .append("）")
                                }

                                else -> {}
                            }
                        }
                        // Any salary note always goes on a new last line, after any link.
                        if (data.salaryNote.isNotEmpty()) {
                            jobSalarySpannable.append("\n").append(data.salaryNote)
                        }
                        binding.jobSalaryText = jobSalarySpannable
                        binding.jobSalaryOffer.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
                        binding.jobSalaryOffer.jobDataPieceContent.setTextIsSelectable(true)
                    } else {
                        binding.jobSalaryVisibility = false
                    }
                    // job type（工作性質）
                    if (data.jobType.isNotEmpty()) {
                        binding.jobTypeVisibility = true
                        binding.jobTypeText = data.jobType
                    } else {
                        binding.jobTypeVisibility = false
                    }
                    // job remote（遠端工作）
                    if (data.remoteOption != null) {
                        // Remote text joins display and note with a newline only when both are
                        // non-empty. A remote option with both empty still shows the row, with
                        // empty text.
                        binding.jobRemoteVisibility = true
                        var jobRemoteText = ""
                        if (data.remoteOption.display.isNotEmpty()) {
                            jobRemoteText += data.remoteOption.display
                        }
                        if (data.remoteOption.note.isNotEmpty()) {
                            if (jobRemoteText.isNotEmpty()) {
                                jobRemoteText += "\n"
                            }
                            jobRemoteText += data.remoteOption.note
                        }
                        binding.jobRemoteText = jobRemoteText
                    } else {
                        binding.jobRemoteVisibility = false
                    }
                    // job manageReq (管理責任)
                    if (data.manageReq.isNotEmpty()) {
                        binding.jobManageRequirementVisibility = true
                        binding.jobManageRequirementText = data.manageReq
                    } else {
                        binding.jobManageRequirementVisibility = false
                    }
                    // job businessTravelReq (出差外派)
                    if (data.businessTravelReq.isNotEmpty()) {
                        binding.jobTravelRequirementVisibility = true
                        binding.jobTravelRequirementText = data.businessTravelReq
                    } else {
                        binding.jobTravelRequirementVisibility = false
                    }
                    // job officeHour (上班時段)
                    if (data.officeHour.isNotEmpty()) {
                        binding.jobOfficeHourVisibility = true
                        binding.jobOfficeHourText = data.officeHour
                    } else {
                        binding.jobOfficeHourVisibility = false
                    }
                    // job shift type (輪班制)
                    if (data.jobShiftTags.isNotEmpty()) {
                        binding.jobShiftTypeVisibility = true
                        // Each shift tag is a link. A tap shows an explanation dialog for the
                        // recognized shift kinds, and only when the view's context is a
                        // JobDetailActivity. Unrecognized kinds do nothing.
                        binding.jobShiftTypeText = transformUnderLineSpannable(data.jobShiftTags) { jobShiftType: JobShiftType ->
                            (context as? JobDetailActivity)?.let { activity ->
                                val resId = when (jobShiftType) {
                                    is JobShiftType.Flexible -> R.string.your_actual_work_hours_can_be_discussed_and_agreed_upon_with_your_employer
                                    is JobShiftType.Rotation -> R.string.you_work_in_different_fixed_shifts_that_rotate_on_a_regular_schedule
                                    is JobShiftType.SingleShift -> R.string.you_work_all_at_once_with_no_long_break_in_the_middle
                                    is JobShiftType.TwoPartShift, is JobShiftType.TwoPartShiftWithAllowance -> R.string.you_work_in_two_separate_parts_of_the_day_with_a_long_break_in_between
                                    else -> null
                                }
                                resId?.let {
                                    val content = activity.getString(it)
                                    AppCommonDialogFragment.newInstance(AppCommonDialogType.OneButtonWithoutContent(content, activity.getString(R.string.user_confirm)))
                                        .show(activity.supportFragmentManager, "AppCommonDialogFragment")
                                }
                            }
                        }
                        // Set after the text so the shift-type links stay tappable while the text
                        // is selectable.
                        binding.viewJobShiftType.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
                        binding.viewJobShiftType.jobDataPieceContent.setTextIsSelectable(true)
                    } else {
                        binding.jobShiftTypeVisibility = false
                    }
                    // job holiday
                    if (data.holiday.isNotEmpty()) {
                        binding.jobHolidayVisibility = true
                        binding.jobHolidayText = data.holiday
                    } else {
                        binding.jobHolidayVisibility = false
                    }
                    // job onboard time
                    if (data.onBoardTime.isNotEmpty()) {
                        binding.jobOnBoardTimeVisibility = true
                        binding.jobOnBoardTimeText = data.onBoardTime
                    } else {
                        binding.jobOnBoardTimeVisibility = false
                    }
                    // job employ type
                    if (data.employmentType.isNotEmpty()) {
                        binding.jobEmployTypeVisibility = true
                        binding.jobEmployTypeText = data.employmentType
                    } else {
                        binding.jobEmployTypeVisibility = false
                    }
                    // job recruitment agency
                    if (data.recruitmentAgency.isNotEmpty()) {
                        binding.jobRecruitmentAgencyVisibility = true
                        binding.jobRecruitmentAgencyText = data.recruitmentAgency
                    } else {
                        binding.jobRecruitmentAgencyVisibility = false
                    }
                    // job position count
                    if (data.positionCount.isNotEmpty()) {
                        binding.jobPositionCountVisibility = true
                        binding.jobPositionCountText = data.positionCount
                    } else {
                        binding.jobPositionCountVisibility = false
                    }
                } else {
                    binding.jobInfoHolderVisible = false
                }
                // end job content

                // job location
                if (data.jobAddressLink != null && data.jobAddressLink.title.isNotEmpty()) {
                    // A non-empty description yields a line break followed by it, so "Title" and
                    // "Desc" become "Title" then "Desc" on the next line. An empty description
                    // adds nothing.
                    val jobLocationText = data.jobAddressLink.desc.let {
                        if (it.isEmpty()) ""
                        else """
                        
                        $it
                        """.trimIndent()
                    }
                    // The nearby-metro line shows only when a station name exists. Its distance is
                    // formatted as a string.
                    val hasOrgDistance = data.metroNearby.isNotEmpty()
                    binding.jobLocationVisibility = true
                    binding.jobLocationText = data.jobAddressLink.title + jobLocationText
                    binding.orgDistanceVisible = hasOrgDistance
                    if (hasOrgDistance) {
                        val distance = this.context.getString(R.string.txt_job_detail_workplace_distance_for, data.metroNearby, data.metroDistance.toString())
                        binding.orgDistance = distance
                    }
                    // Opens the map by coordinates when both latitude and longitude are present.
                    // Otherwise it searches by the address title.
                    val onClickListener = View.OnClickListener { _ ->
                        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageCompanyLocation)
                        (data.jobAddressLink).let { jobLocationLink ->
                            if (jobLocationLink.lat.isNotEmpty() && jobLocationLink.lon.isNotEmpty()) {
                                presenter.openLocation(jobLocationLink.lat, jobLocationLink.lon, jobLocationLink.title)
                            } else {
                                presenter.openLocation(jobLocationLink.title)
                            }
                        }
                    }
                    binding.imgJobAddressTextPlaceholder.setOnClickListener(onClickListener)
                    binding.imgJobAddressTextArrow.setOnClickListener(onClickListener)
                    val jobAddressDoubleTabListener = JobAddressDoubleTapListener(onClickListener, binding)
                    val jobAddressGestureListener: GestureDetector.OnGestureListener = JobAddressGestureListener(binding)
                    val gestureDetector = GestureDetector(context, jobAddressGestureListener)
                    gestureDetector.setOnDoubleTapListener(jobAddressDoubleTabListener)
                    mDetectorJobAddress = gestureDetector
                    // As with the company name, the touch is fed to the detector and false is
                    // returned, so selection and scrolling still work.
                    binding.jobAddressText.setOnTouchListener { _, event ->
                        event?.let {
                            mDetectorJobAddress?.onTouchEvent(it)
                        }
                        false
                    }
                    // The distance text shares the address detector, so a single tap on it also
                    // opens the location.
                    binding.idTvDistance.setOnTouchListener { _, event ->
                        event?.let {
                            mDetectorJobAddress?.onTouchEvent(it)
                        }
                        false
                    }
                } else {
                    binding.jobLocationVisibility = false
                }
                binding.applyText = view.resources.getString(R.string.btn_apply_job)
                // job requirement holder
                if (data.acceptedRole.isEmpty() && data.seniorityReq.isEmpty()
                    && data.eduReq.isEmpty() && data.majorCatDesc.isEmpty()
                    && data.language.isEmpty() && data.pcSkillReq.isEmpty()
                    && data.jobSkillReq.isEmpty() && data.certReq.isEmpty()
                    && data.driverReq.isEmpty() && data.otherNote.isEmpty()
                ) {
                    // The requirement holder hides only when all ten listed fields are empty. The
                    // disability message is not among them, so on its own it cannot show the
                    // holder.
                    binding.jobRequirementHolderVisible = false
                } else {
                    binding.jobRequirementHolderVisible = true

                    // accepted role （接受身份）
                    if (data.acceptedRole.isNotEmpty() || data.disabilityMessage.isNotEmpty()) {
                        // The accepted-role text joins the role list and the disability message
                        // with a newline when both exist. Either one alone is shown as is.
                        binding.jobAcceptedRoleVisibility = true
                        val acceptedRole = SpannableStringBuilder(data.acceptedRole)
                        if (data.disabilityMessage.isNotEmpty()) {
                            if (acceptedRole.isNotEmpty()) {
                                acceptedRole.append("\n")
                            }
                            acceptedRole.append(data.disabilityMessage)
                        }

                        // Link positions are looked up in a plain-string copy taken before any
                        // span is added.
                        val parsedString = acceptedRole.toString()
                        if (data.hyperlinkRoleList.isNullOrEmpty().not()) {
                            data.hyperlinkRoleList.forEach { hyperlinkRole ->
                                if (hyperlinkRole.label == null) return@forEach
                                // Only the first occurrence of each label gets a span. A label not
                                // found in the text (index -1) is skipped.
                                val startIndex = parsedString.indexOf(hyperlinkRole.label)
                                if (startIndex > -1) {
                                    acceptedRole.setSpan(
                                        object : ClickableSpan() {
                                            override fun onClick(textView: View) {
                                                val activity = this@JobDetailAdapter.context
                                                if (activity is JobDetailActivity) {
                                                    // The label is matched back to a role by comparing
                                                    // it with each role's localized string. An unmatched
                                                    // label falls to UNDEFINED and opens its URI.
                                                    when (HyperlinkRole.byTypeStr(binding.root.context, hyperlinkRole.label)) {
                                                        HyperlinkRole.OVERSEAS_CHINESE_STUDENTS -> {
                                                            if (hyperlinkRole.uri.isNullOrEmpty()) return

                                                            val dialogContent = SpannableStringBuilder(activity.getString(R.string.overseas_chinese_students_info_dialog_content))
                                                            val hyperlinkText = activity.getString(R.string.overseas_chinese_students_info_dialog_hyperlink_text)
                                                            // The URL span covers the first occurrence of the
                                                            // hyperlink text inside the dialog's message.
                                                            val start = dialogContent.toString().indexOf(hyperlinkText)

                                                            dialogContent.setSpan(URLSpan(hyperlinkRole.uri), start, start + hyperlinkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                                                            TwoButtonDialog.makeDialog(activity)
                                                                .title(R.string.overseas_chinese_students_info_dialog_title)
                                                                .message(dialogContent)
                                                                .setLeftVisible(false)
                                                                .rightButton(R.string.btn_info_ack)
                                                                .rightListener { dialog, _ ->
                                                                    dialog.dismiss()
                                                                }.show()
                                                        }

                                                        HyperlinkRole.NEW_IMMIGRANTS -> {
                                                            TwoButtonDialog.makeDialog(activity)
                                                                .title(R.string.new_immigrants_info_dialog_title)
                                                                .message(R.string.new_immigrants_info_dialog_content)
                                                                .setLeftVisible(false)
                                                                .rightButton(R.string.btn_info_ack)
                                                                .rightListener { dialog, _ ->
                                                                    dialog.dismiss()
                                                                }.show()
                                                        }

                                                        HyperlinkRole.INDIGENOUS_PEOPLE,
                                                        HyperlinkRole.UNDEFINED -> {
                                                            // Indigenous-people and unmatched roles open their
                                                            // URI directly in a viewer. An empty or missing URI
                                                            // makes the tap do nothing.
                                                            if (hyperlinkRole.uri.isNullOrEmpty()) return

                                                            activity.startActivity(
                                                                Intent(Intent.ACTION_VIEW, Uri.parse(hyperlinkRole.uri))
                                                            )
                                                        }
                                                    }
                                                }
                                            }

                                            // Role links are drawn gray and underlined, overriding
                                            // the default link style.
                                            override fun updateDrawState(ds: TextPaint) {
                                                super.updateDrawState(ds)
                                                ds.color = ContextCompat.getColor(this@JobDetailAdapter.context, R.color.primary_gray)
                                                ds.isUnderlineText = true
                                            }
                                        },
                                        startIndex,
                                        (startIndex + hyperlinkRole.label.length),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }

                        binding.jobAcceptedLayout.jobDataPieceContent.movementMethod = LinkMovementMethod.getInstance()
                        binding.jobAcceptedLayout.jobDataPieceContent.text = acceptedRole
                    } else {
                        binding.jobAcceptedRoleVisibility = false
                    }
                    // job seniority requirement
                    if (data.seniorityReq.isNotEmpty()) {
                        binding.jobWorkExpReqVisibility = true
                        binding.jobWorkExpReqText = data.seniorityReq
                    } else {
                        binding.jobWorkExpReqVisibility = false
                    }
                    // job edu requirement
                    if (data.eduReq.isNotEmpty()) {
                        binding.jobEduReqVisibility = true
                        binding.jobEduReqText = data.eduReq
                    } else {
                        binding.jobEduReqVisibility = false
                    }
                    // job major requirement
                    if (data.majorCatDesc.isNotEmpty()) {
                        binding.jobMajorReqVisibility = true
                        binding.jobMajorReqText = data.majorCatDesc
                    } else {
                        binding.jobMajorReqVisibility = false
                    }
                    // job language requirement
                    if (data.language.isNotEmpty()) {
                        binding.jobLangReqVisibility = true
                        // Language tags are separated by newlines, but only for linked tags. Plain
                        // tags always use the ideographic comma, per transformUnderLineSpannable.
                        val langStr = transformUnderLineSpannable(data.language, "\n")
                        val langStrSpan = SpannableStringBuilder(langStr)
                        binding.jobLangReqText = langStrSpan
                        // binding lang ad section
                        if (data.languageAd != null && data.languageAd.adList != null && data.languageAd.adList.isNotEmpty()) {
                            // has ad
                            val languageAdTextView = (binding.jobLangReq.textStub.viewStub?.inflate() as TextView?)
                            // The ad text lives in a view stub that is inflated on demand. If
                            // inflation yields nothing, no ad is shown and mLangAd stays as it
                            // was.
                            if (languageAdTextView != null) {
                                val adList = data.languageAd.adList
                                // Only the first ad is used. It is stored before the title check,
                                // so an untitled ad still counts as bound for impressions.
                                val ad = adList[0]
                                val spannable = SpannableStringBuilder()
                                mLangAd = ad
                                if (ad.getTitle().isNullOrEmpty().not()) {
                                    spannable.append(
                                        this@JobDetailAdapter.context.getString(R.string.list_item_desc_ad_sponsored),
                                        RoundedTagSpan(this@JobDetailAdapter.context),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    // A sponsored tag is drawn with RoundedTagSpan, followed by
                                    // the title as a link. Tapping it logs a Firebase click, logs
                                    // the ad click with the presenter and opens the ad.
                                    spannable.append(
                                        "${ad.getTitle()}       ",
                                        CustomURLSpan(listener = { _ ->
                                            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageAdQuickMessageTextLanguage)
                                            presenter.logAdClick(ad)
                                            presenter.openAd(ad)
                                            true
                                        }),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    languageAdTextView.movementMethod = LinkMovementMethod.getInstance()
                                    languageAdTextView.text = spannable
                                }
                            }
                        }
                    } else {
                        // An empty language requirement still shows the row, with a text meaning
                        // no requirement, instead of hiding it. PC and job skills do the same
                        // below.
                        binding.jobLangReqVisibility = true
                        binding.jobLangReqText = context.getString(R.string.text_any)
                    }
                    // job PC skill requirement
                    if (data.pcSkillReq.isNotEmpty()) {
                        binding.jobPcSkillReqVisibility = true
                        val pcSkillStr = transformUnderLineSpannable(data.pcSkillReq)
                        val pcSkillStrSpan = SpannableStringBuilder(pcSkillStr)
                        binding.jobPcSkillReqText = pcSkillStrSpan
                        // pcSkill ads
                        if (data.skillAd != null && data.skillAd.adList != null && data.skillAd.adList.isNotEmpty()
                        ) {
                            // has ad
                            val skillAdTextView = (binding.jobPcSkillReq.textStub.viewStub?.inflate() as TextView?)
                            if (skillAdTextView != null) {
                                val adList = data.skillAd.adList
                                val ad = adList[0]
                                val spannable = SpannableStringBuilder()
                                mSkillAd = ad
                                if (ad.getTitle().isNullOrEmpty().not()) {
                                    spannable.append(
                                        this@JobDetailAdapter.context.getString(R.string.list_item_desc_ad_sponsored),
                                        RoundedTagSpan(this@JobDetailAdapter.context),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    spannable.append(
                                        "${ad.getTitle()}       ",
                                        CustomURLSpan(listener = { _ ->
                                            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageAdQuickMessageTextTool)
                                            presenter.logAdClick(ad)
                                            presenter.openAd(ad)
                                            true
                                        }),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    skillAdTextView.movementMethod = LinkMovementMethod.getInstance()
                                    skillAdTextView.text = spannable
                                }
                            }
                        } else {
                            // Without an ad, the unwrapped spannable is assigned directly.
                            binding.jobPcSkillReqText = pcSkillStr
                        }
                    } else {
                        binding.jobPcSkillReqVisibility = true
                        binding.jobPcSkillReqText = context.getString(R.string.text_any)
                    }
                    // job skill requirement
                    if (data.jobSkillReq.isNotEmpty()) {
                        binding.jobSkillReqVisibility = true
                        binding.jobSkillReqText = transformUnderLineSpannable(data.jobSkillReq)
                    } else {
                        binding.jobSkillReqVisibility = true
                        binding.jobSkillReqText = context.getString(R.string.text_any)
                    }
                    // job cert requirement
                    if (data.certReq.isNotEmpty()) {
                        binding.jobCertReqVisibility = true
                        val certReqStr = transformUnderLineSpannable(data.certReq)
                        val certReqStrSpan = SpannableStringBuilder(certReqStr)
                        binding.jobCertReqText = certReqStrSpan
                        // cert ads
                        // 若有廣告資訊顯示廣告，僅顯示一則廣告
                        if (data.certAd != null && data.certAd.adList != null && data.certAd.adList.isNotEmpty()
                        ) {
                            // has cert ad
                            val certAdTextView = (binding.jobCertReq.textStub.viewStub?.inflate() as? TextView)
                            if (certAdTextView != null) {
                                val ad = data.certAd.adList.first()
                                val spannable = SpannableStringBuilder()
                                mCertAd = ad
                                // The certificate ad needs both a title and an action parameter.
                                // Its click logs a title-specific event and opens the ad, without
                                // calling the presenter's logAdClick.
                                if (ad.getTitle().isNullOrEmpty().not() && ad.actionParam.isNotEmpty()) {
                                    spannable.append(
                                        "${ad.getTitle()}       ",
                                        CustomURLSpan(listener = { _ ->
                                            FirebaseAnalyticsManager.logClick(
                                                FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
                                                FirebaseAnalyticsParamValue.JobDetailPageAdQuickMessageTextCert(ad.getTitle())
                                            )
                                            presenter.openAd(ad)
                                            true
                                        }),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    certAdTextView.movementMethod = LinkMovementMethod.getInstance()
                                    certAdTextView.text = spannable
                                }
                            }
                        }
                    } else {
                        binding.jobCertReqVisibility = false
                    }
                    // job driver license req
                    if (data.driverReq.isNotEmpty()) {
                        binding.jobDriveLicenseReqVisibility = true
                        binding.jobDriveLicenseReqText = data.driverReq
                    } else {
                        binding.jobDriveLicenseReqVisibility = false
                    }
                    // job other note
                    if (data.otherNote.isNotEmpty()) {
                        binding.jobOtherReqVisibility = true
                        binding.jobOtherReqText = data.otherNote
                    } else {
                        binding.jobOtherReqVisibility = false
                    }

                    // The base warning text is set first. The special reminders below are appended
                    // to the same view, so this call must come before them.
                    setWarningHyperlinkText(binding.idTvNote)

                    // 特別提醒
                    if (data.specialReminders.isNotEmpty()) {
                        // The reminder block starts with a blank line to separate it from the
                        // warning. Each item is an optional "title：" line, its content, and an
                        // optional detail link line.
                        val spanBuilder = SpannableStringBuilder()
                        spanBuilder.append("\n\n")
                        data.specialReminders.forEachIndexed { idx, item ->
                            val (_, title, content, detailText, uri) = item
                            if (title.isNotEmpty()) {
                                spanBuilder.append("$title：\n")
                            }
                            if (content.isNotEmpty()) {
                                spanBuilder.append(content)
                            }
                            if (detailText.isNotEmpty()) {
                                val detailTextWithIcon = context.getString(R.string.special_notice_detail_link, detailText)
                                spanBuilder.append("\n").append(detailTextWithIcon)
                                if (uri.isNotEmpty()) {
                                    // The span covers the detailText characters only when the
                                    // formatted string ends with detailText followed by one
                                    // character. For example, a builder length of 120 with a
                                    // four-character detailText spans 115 to 119.
                                    val start = spanBuilder.length - (detailText.length + 1)
                                    val end = spanBuilder.length - 1
                                    spanBuilder.setSpan(
                                        URLSpanWithoutUnderLine(uri),
                                        start,
                                        end,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spanBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.link_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                            // A blank line goes between reminders but not after the last one.
                            if (idx + 1 < data.specialReminders.size) {
                                spanBuilder.append("\n\n")
                            }
                        }
                        // append keeps the warning text and its clickable span already in the
                        // view.
                        binding.idTvNote.append(spanBuilder)
                    }
                } // end job requirement holder

                // welfare holder
                binding.welfareHolderVisibility = true
                // legal welfare tag
                if (data.legalWelfareTag.isNotEmpty()) {
                    binding.legalWelfareTagVisibility = true
                    val tags = data.legalWelfareTag.map { item ->
                        DetailWelfareTagItem(item)
                    }
                    // The welfare tag lists reuse the adapters made at inflate time. If the cast
                    // fails, the list keeps its old items.
                    val legalAdapter = (binding.legalWelfareTags.adapter as? FlexibleAdapter<IFlexible<*>>)
                    legalAdapter?.updateDataSet(tags)
                } else {
                    binding.legalWelfareTagVisibility = false
                }

                // welfare tag
                if (data.welfareTag.isNotEmpty()) {
                    binding.welfareTagVisibility = true
                    val tags = data.welfareTag.map { item ->
                        DetailWelfareTagItem(item)
                    }
                    val tagAdapter = (binding.welfareTags.adapter as? FlexibleAdapter<IFlexible<*>>)
                    tagAdapter?.updateDataSet(tags)
                } else {
                    binding.welfareTagVisibility = false
                }
                // job welfare
                if (data.welfare.isNotEmpty()) {
                    binding.welfareTextVisibility = true
                    binding.jobWelfareText = data.welfare
                } else {
                    binding.welfareTextVisibility = false
                }
                // Resolves the welfare section labels. With no tags and no text at all, a "not
                // provided" text is shown. With no legal tags but other content, the tag title
                // hides. With legal tags only, the empty welfare text hides. With legal tags and
                // other content, the tag title shows.
                if (data.legalWelfareTag.isEmpty()) {
                    if (data.welfareTag.isEmpty() && data.welfare.isEmpty()) {
                        binding.welfareTextVisibility = true
                        binding.jobWelfareText = this.context.getString(R.string.welfare_not_provided)
                    } else {
                        binding.welfareTagTitleVisibility = false
                    }
                } else {
                    if (data.welfareTag.isEmpty() && data.welfare.isEmpty()) {
                        binding.welfareTextVisibility = false
                    } else {
                        binding.welfareTagTitleVisibility = true
                    }
                }

                // job company environment
                val contentBanner = data.contentBanner
                val rightBanner = data.rightBanner
                // The whole environment section hides only when there are no photos and neither
                // banner has a photo URI.
                if (data.envPhotos.isEmpty() && (contentBanner == null || contentBanner.photoUri.isEmpty())
                    && (rightBanner == null || rightBanner.photoUri.isEmpty())
                ) {
                    binding.envPhotoHolderVisibility = false
                } else {
                    // env photo holder
                    binding.envPhotoHolderVisibility = true
                    if (data.envPhotos.isEmpty()) {
                        binding.orgEnvPhotoVisibility = false
                    } else {
                        // The photo list is copied into the shared tag so the picture click
                        // listener opens the same list it shows.
                        tag.jobPhotoList = ArrayList(data.envPhotos)
                        // has env photo
                        binding.orgEnvPhotoVisibility = true
                        val photoListSize = data.envPhotos.size
                        binding.orgEnvPhotoTitleText = this.context.getString(R.string.title_job_env_photo_count, data.envPhotos.size)
                        // Each item carries its 1-based index and the total. For example, three
                        // photos give items numbered 1/3, 2/3 and 3/3.
                        val photoItems = ArrayList<IFlexible<*>>(photoListSize)
                        for (idx in 0 until photoListSize) {
                            photoItems.add(
                                DetailPictureModelItem(data.envPhotos[idx].photoUri,
                                    idx + 1,
                                    photoListSize)
                            )
                        }
                        val itemAdapter = (binding.jobPictures.adapter as? FlexibleAdapter<IFlexible<*>>)
                        itemAdapter?.updateDataSet(photoItems)
                    }

                    // With both banners, the content banner comes first, flagged false, and the
                    // right banner second, flagged true. Both are sized as partial-width items for
                    // the horizontal list. If either URI is empty, nothing here changes the banner
                    // row.
                    if (contentBanner != null && rightBanner != null) {
                        if (contentBanner.photoUri.isNotEmpty() && rightBanner.photoUri.isNotEmpty()) {
                            // has big and small env photo
                            binding.orgEnvBannerPhotoVisibility = true
                            tag.envBannerPhotoList = listOf(Pair(false, contentBanner), Pair(true, rightBanner))
                            val bannerList = transFormEnvPhotoViewModel(tag.envBannerPhotoList.map { it.second }, false)
                            val itemAdapter = (binding.envBannerPhotos.adapter as? FlexibleAdapter<IFlexible<*>>)
                            itemAdapter?.updateDataSet(bannerList)
                        }
                    } else if (contentBanner != null && contentBanner.photoUri.isNotEmpty()) {
                        // A content banner alone fills the full width.
                        binding.orgEnvBannerPhotoVisibility = true
                        tag.envBannerPhotoList = listOf(Pair(false, contentBanner))
                        val bannerList = transFormEnvPhotoViewModel(tag.envBannerPhotoList.map { it.second }, true)
                        val itemAdapter = (binding.envBannerPhotos.adapter as? FlexibleAdapter<IFlexible<*>>)
                        itemAdapter?.updateDataSet(bannerList)
                    } else if (rightBanner != null && rightBanner.photoUri.isNotEmpty()) {
                        // A right banner alone is flagged false and sized like a partial-width
                        // item.
                        binding.orgEnvBannerPhotoVisibility = true
                        tag.envBannerPhotoList = listOf(Pair(false, rightBanner))
                        val bannerList = transFormEnvPhotoViewModel(tag.envBannerPhotoList.map { it.second }, false)
                        val itemAdapter = (binding.envBannerPhotos.adapter as? FlexibleAdapter<IFlexible<*>>)
                        itemAdapter?.updateDataSet(bannerList)
                    } else {
                        // no env banner photo
                        binding.orgEnvBannerVisibility = false
                        // orgEnvBannerVisibility and orgEnvBannerPhotoVisibility are both cleared
                        // only in this branch.
                        binding.orgEnvBannerPhotoVisibility = false
                    }
                }

                // job analysis
                if (data.applyCountChart != null && data.applyCountChart.segmentList != null) {
                    val list = data.applyCountChart.segmentList
                    // Turns each chart segment into a graph entry that carries only a label and a
                    // highlight flag. All other entry fields are empty or zero.
                    val graphEntryList = ArrayList<GraphEntry>(list.size).also {
                        var desc = ""
                        list.forEach { segment ->
                            val (key, isHighlight, segmentDesc) = segment
                            // Known range keys map to localized level labels. Any other key is
                            // shown as the raw key.
                            val text = when (key) {
                                "0-5" -> context.getString(R.string.txt_job_analysis_level_rare)
                                "6-10" -> context.getString(R.string.txt_job_analysis_level_general)
                                "11-30" -> context.getString(R.string.txt_job_analysis_level_competition)
                                "30+" -> context.getString(R.string.txt_job_analysis_level_sought_out)
                                else -> key
                            }
                            it.add(
                                GraphEntry("", "", 0f, text, isHighlight, null, 0, false, "")
                            )
                            // The description under the chart comes from the last highlighted
                            // segment. With none highlighted, it is empty.
                            if (isHighlight) {
                                desc = segmentDesc
                            }
                        }

                        binding.applyChartHolder.setOnClickListener {
                            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageApplicationAnalysis)
                            presenter.onJobAnalysisClicked()
                        }
                        binding.applyChartHolderVisible = true
                        binding.applyChartDesc = desc
                        // The click handler, visibility and description are set inside also, after
                        // every entry is added, so the chart receives the finished list.
                        binding.applyChart.setData(it)
                    }
                } else {
                    binding.applyChartHolderVisible = false
                }
                // job contact info
                if (data.contactWindow.isNotEmpty()) {
                    binding.jobContactWindowHolder.visible()
                    binding.jobContactWindowText.text = data.contactWindow
                } else {
                    binding.jobContactWindowHolder.gone()
                }
                // contact email
                if (data.contactEmailList.isNotEmpty()) {
                    binding.jobContactEmailHolder.visible()
                    // Emails are joined one per line as gray links. A tap logs and hands the
                    // entry's URI to the presenter.
                    binding.jobContactEmailText.text = ViewHelper.transformLinkSpannable(data.contactEmailList, "\n", hyperLinkColor) {
                        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageEmail)
                        presenter.openUrl(it.uri)
                    }
                    binding.jobContactEmailText.setLinkTextColor(ContextCompat.getColor(this.context, R.color.link_blue))
                } else {
                    binding.jobContactEmailHolder.gone()
                }

                // contact address
                if (data.contactAddress.isNotEmpty()) {
                    binding.jobContactAddressHolder.visible()
                    binding.jobContactAddressText.text = data.contactAddress
                } else {
                    binding.jobContactAddressHolder.gone()
                }
                // contact phone
                if (data.contactPhoneList.isNotEmpty()) {
                    binding.jobContactPhoneHolder.visible()
                    binding.jobContactPhoneText.text = ViewHelper.transformLinkSpannable(data.contactPhoneList, "\n", hyperLinkColor) {
                        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageCallPhone)
                        presenter.openUrl(it.uri)
                    }
                    binding.jobContactPhoneText.setLinkTextColor(ContextCompat.getColor(this.context, R.color.link_blue))
                } else {
                    binding.jobContactPhoneHolder.gone()
                }
                // contact others
                if (data.contactOthers.isNotEmpty()) {
                    binding.jobContactOtherHolder.visible()
                    // AgentMode
                    if (data.isAgentCompany) {
                        // The auto-link mask is cleared so that setText does not run the
                        // TextView's own linkify, which would replace the spans produced by
                        // linkifyHtml.
                        binding.jobContactOtherText.autoLinkMask = 0
                        binding.jobContactOtherText.text = HtmlUtil.linkifyHtml(data.contactOthers, Linkify.ALL)
                        // A custom movement method intercepts taps on URL links so a confirmation
                        // dialog comes before leaving the app. Other clickable spans keep their
                        // own click behavior.
                        binding.jobContactOtherText.movementMethod = object : LinkMovementMethod() {
                            override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
                                if (event.action == MotionEvent.ACTION_UP) {
                                    // The touch point is converted to text coordinates: padding is
                                    // subtracted, then scroll is added. The layout then maps the
                                    // vertical position to a line and the horizontal position to a
                                    // character offset.
                                    var x = event.x.toInt()
                                    var y = event.y.toInt()

                                    x -= widget.totalPaddingLeft
                                    y -= widget.totalPaddingTop

                                    x += widget.scrollX
                                    y += widget.scrollY

                                    val layout = widget.layout
                                    val line = layout.getLineForVertical(y)
                                    val off = layout.getOffsetForHorizontal(line, x.toFloat())

                                    // Zero-width range query: finds clickable spans that cover
                                    // that exact offset.
                                    val links = buffer.getSpans(off, off, ClickableSpan::class.java)

                                    // When a link is hit, the touch is consumed even if the
                                    // context is not a JobDetailActivity and no dialog appears.
                                    if (links.isNotEmpty()) {
                                        val span = links.first()
                                        // Only define custom interaction with URLs
                                        if (span is URLSpan) {
                                            val url = span.url
                                            val activity = this@JobDetailAdapter.context
                                            if (activity is JobDetailActivity) {
                                                TwoButtonDialog.makeDialog(activity)
                                                    .title("")
                                                    .message(R.string.apply_display_job_dialog_message)
                                                    .setLeftVisible(false)
                                                    .rightButton(R.string.apply_display_job_dialog_right_button)
                                                    .rightListener { dialog, _ ->
                                                        dialog.dismiss()
                                                        activity.startActivity(
                                                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                                        )
                                                    }.show()
                                            }
                                        } else span.onClick(widget)

                                        // Do not pass touch event to parent view
                                        return true
                                    }
                                }
                                // Touches that miss every link, and every action other than
                                // ACTION_UP, fall through to the default handling.
                                return super.onTouchEvent(widget, buffer, event)
                            }
                        }
                        binding.jobContactOtherText.setLinkTextColor(ContextCompat.getColor(this.context, R.color.link_blue))
                    } else {
                        binding.jobContactOtherText.text = data.contactOthers
                    }
                } else {
                    binding.jobContactOtherHolder.gone()
                }

                // company reply rate, 公司回覆率
                if (data.companyReplyRate.isNotEmpty()) {
                    binding.jobCompanyReplyRateVisible = true
                    binding.jobCompanyReplyRateText = data.companyReplyRate
                } else {
                    binding.jobCompanyReplyRateVisible = false
                }

                // job apply note, 應徵須知
                if (data.interviewNoteLink.isNotEmpty()) {
                    binding.jobApplyNote.visible()
                    // Builds a prefix followed by a link to the interview notice. The link's
                    // listener only logs the click.
                    val spannable = SpannableStringBuilder(context.getString(R.string.interview_link_prefix))
                    spannable.append(
                        context.getString(R.string.interview_link_click_text),
                        CustomURLSpan(data.interviewNoteLink, listener = {
                            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageInterviewNotice)
                            false
                        }),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.jobApplyNote.movementMethod = LinkMovementMethod.getInstance()
                    binding.jobApplyNote.setLinkTextColor(ContextCompat.getColor(context, R.color.link_blue))
                    binding.jobApplyNote.text = spannable
                } else {
                    binding.jobApplyNote.gone()
                }
            }

            else -> {}
        }
    }

    /**
     * Sets the standard warning text, with its link text substituted in. Tapping the link opens a
     * non-cancelable reminder dialog with a single button, only when the context is a
     * JobDetailActivity.
     */
    private fun setWarningHyperlinkText(noteView: TextView) {
        val descriptionLink = context.getString(R.string.default_job_warning_link_text)
        val description = context.getString(R.string.default_job_warning_text, descriptionLink)

        noteView.setHyperlinkText(
            description,
            null,
            descriptionLink,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val activity = this@JobDetailAdapter.context
                    if (activity is JobDetailActivity) {
                        // The dialog has no cancel button and cannot be dismissed by back or
                        // outside taps. WarningDialogEvent just closes it.
                        JobReminderDialog().apply {
                            showCancelButton(false)
                            isCancelable = false
                            setDialogEvent(WarningDialogEvent(this))
                            show(activity.supportFragmentManager, "warningDialog")
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The warning link keeps its color but not its underline.
                    ds.isUnderlineText = false
                }
            }
        )
    }

    /**
     * Pushes the apply state to all three apply buttons through the cached bindings. Button types
     * other than ApplyJob are ignored.
     */
    fun renderBottomButton(type: JobDetailPageButtonType) {
        when (type) {
            is JobDetailPageButtonType.ApplyJob -> {
                val text: String = ApplyStatusUtil.getApplyButtonText(this.context, type.canApplyResult)
                val isApplyEnable = ApplyStatusUtil.isApplyButtonEnable(type.canApplyResult)
                bottomBarViewBinding?.let {
                    it.bottomButtonApply.isEnabled = isApplyEnable
                    it.bottomButtonApply.text = text
                }
                detailScrollContentBinding?.let {
                    // The in-content apply containers show only when the job was not recently
                    // applied to. The buttons' enabled state and text still follow
                    // ApplyStatusUtil.
                    it.linearLayoutContainerApply1.enableUse(type.canApplyResult.payload.isRecentlyApplied().not())
                    it.linearLayoutContainerApply2.enableUse(type.canApplyResult.payload.isRecentlyApplied().not())
                    it.tvApply1.isEnabled = isApplyEnable
                    it.tvApply1.text = text
                    it.tvApply2.isEnabled = isApplyEnable
                    it.tvApply2.text = text
                }
            }
            else -> {}
        }
    }

    /**
     * Loads the similar-jobs list and shows its title and list only when the list is non-empty.
     */
    override fun bindSimilar(view: View, list: List<IFlexible<*>>, listener: (item: Any) -> Boolean) {
        // The listener is stored before the tag check, so it replaces the previous one even when
        // the view is not the scroll content.
        mSimilarJobListener = listener
        when (view.tag) {
            is JobDetailViewType.ScrollContent -> {
                val binding = DataBindingUtil.bind<JobDetailScrollContentBinding>(view) ?: return
                val recyclerView = binding.similarList
                val adapter = (recyclerView.adapter as? FlexibleAdapter<IFlexible<*>>)

                if (adapter != null) {
                    adapter.updateDataSet(list)
                    binding.similarListTitle.enableUse(list.isNotEmpty())
                    binding.similarList.enableUse(list.isNotEmpty())
                } else {
                    binding.similarListTitle.gone()
                    binding.similarList.gone()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Index 1 maps to anchor2, and index 2 maps to the fitness holder once bindFitnessView has
     * run, otherwise to anchor3. Other indices and other views give null.
     */
    override fun getAnchorView(view: View, index: Int): View? {
        when (view.tag) {
            is JobDetailViewType.ScrollContent -> {
                val binding = DataBindingUtil.bind<JobDetailScrollContentBinding>(view) ?: return null
                return when (index) {
                    1 -> {
                        binding.anchor2
                    }

                    2 -> {
                        if (hasFitnessView) {
                            binding.fitnessHolder
                        } else {
                            binding.anchor3
                        }
                    }

                    else -> null
                }
            }
        }
        return null
    }

    /**
     * Gives the three tabs at the fixed indices the simple custom view and their titles. Missing
     * tabs are skipped.
     */
    override fun showTabs(view: View, behavior: AppBarLayout.ScrollingViewBehavior?, tabLayout: TabLayout, inflater: LayoutInflater) {
        tabLayout.getTabAt(TAB_JOB_DETAIL_INDEX)?.apply {
            this.setCustomView(R.layout.simple_tab_view)
            this.setText(R.string.title_job_detail)
        }
        tabLayout.getTabAt(TAB_JOB_WELFARE_INDEX)?.apply {
            this.setCustomView(R.layout.simple_tab_view)
            this.setText(R.string.title_job_welfare)
        }
        tabLayout.getTabAt(TAB_JOB_CONTACT_INDEX)?.apply {
            this.setCustomView(R.layout.simple_tab_view)
            this.setText(R.string.title_job_contact)
        }
    }

    /**
     * Sets the career-fair text and wires up to two action links from the first two ads. Extra ads
     * are ignored, and a missing second ad leaves the second action as it was.
     */
    override fun showCareerFairView(view: View, careerFairText: String, adModel: List<BaseAdModel>) {
        when (view.tag) {
            is JobDetailViewType.ScrollContent -> {
                val binding = DataBindingUtil.bind<JobDetailScrollContentBinding>(view)
                if (binding != null) {
                    binding.careerFairText = careerFairText
                    if (adModel.isNotEmpty()) {
                        adModel.getOrNull(0)?.let { ad ->
                            binding.careerFairAction1Text = ad.getTitle()
                            binding.careerFairAction1TextView.setOnClickListener {
                                presenter.openAd(ad)
                            }
                        }
                        adModel.getOrNull(1)?.let { ad ->
                            binding.careerFairAction2Text = ad.getTitle()
                            binding.careerFairAction2TextView.setOnClickListener {
                                presenter.openAd(ad)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bindCompanyPostList(view: View, companyName: String, orgNo: String, list: List<CompanyPostListResult.Data>, hasMorePage: Boolean) {
    }

    /**
     * Loads the top banner. The listener reports false right away when there is no banner, and
     * otherwise gets the Glide load result.
     */
    override fun bindMainBannerView(data: GetJobDetailResult.Data, view: ImageView, listener: BannerLoadListener) {
        val context = view.context ?: run {
            listener.onBannerLoaded(false)
            return
        }
        if (data.upBanner == null) {
            listener.onBannerLoaded(false)
            return
        }
        Glide.with(context).load(data.upBanner.photoUri).listener(BannerRequestListener(listener)).into(view)
    }

    /**
     * Loads diamond ads. The list shows only when it is non-empty, and hides when its adapter is
     * missing.
     */
    override fun bindDiamondAd(view: View, adList: List<IFlexible<*>>, listener: (item: BaseAdModel) -> Boolean) {
        mDiamondAdListener = listener
        if (view.tag !is JobDetailViewType.ScrollContent) {
            return
        }
        val binding = DataBindingUtil.bind<JobDetailScrollContentBinding>(view) ?: return
        val adapter = (binding.adDiamondList.adapter as? FlexibleAdapter<IFlexible<*>>)
        if (adapter != null) {
            adapter.updateDataSet(adList)
            binding.adDiamondList.enableUse(adList.isNotEmpty())
        } else {
            binding.adDiamondList.gone()
        }
    }

    /**
     * Switches the shimmer on or off on the bottom bar and on both in-content apply containers,
     * for whichever bindings are still cached.
     */
    fun renderAppliedViewLoading(isLoading: Boolean) {
        bottomBarViewBinding?.let {
            setApplyLayoutLoading(it.shimmerContainer, isLoading)
        }
        detailScrollContentBinding?.let {
            setApplyLayoutLoading(it.shimmerContainerApply1, isLoading)
            setApplyLayoutLoading(it.shimmerContainerApply2, isLoading)
        }
    }

    /**
     * Reminder-dialog result for a long-press apply. Confirm dismisses the dialog and continues
     * the long-apply flow with the same source. Cancel only dismisses.
     */
    private inner class LongApplyDialogEvent(
        private val dialog: JobReminderDialog,
        private val adapter: JobDetailAdapter,
        private val uiSource: String,
    ) : JobReminderDialog.JobReminderDialogEvent {
        override fun onConfirm() {
            dialog.dismiss()
            adapter.onLongJobApplyClicked(uiSource)
        }

        override fun onCancel() {
            dialog.dismiss()
        }
    }

    /**
     * When the reminder preference is on and the context is a JobDetailActivity, apply waits for
     * the dialog's confirm. Otherwise it proceeds at once.
     */
    private fun onLongApplyClicked(uiSource: String) {
        val activity = context as? JobDetailActivity
        if (activity != null && SharedPreferenceHelper.isShowJobReminderDialog(activity)) {
            JobReminderDialog().apply {
                showCancelButton(true)
                isCancelable = false
                setDialogEvent(LongApplyDialogEvent(this, this@JobDetailAdapter, uiSource))
                show(activity.supportFragmentManager, "warningDialog")
            }
            return
        }
        onLongJobApplyClicked(uiSource)
    }

    /**
     * Forwards the long-press apply to the presenter and logs the apply-job analytics event.
     */
    @VisibleForTesting
    fun onLongJobApplyClicked(uiSource: String) {
        presenter.onLongJobApplyClicked(uiSource)
        FAHelper.logEvent(firebaseAnalytics, FADef.Event.ApplyJob.toString(), FADef.Param.AppName.toString(), FADef.Value.AppValue.toString())
    }

    /**
     * Same as LongApplyDialogEvent, but confirm continues the normal apply check with its
     * analytics value and source.
     */
    private inner class ApplyDialogEvent(
        private val dialog: JobReminderDialog,
        private val adapter: JobDetailAdapter,
        private val faValue: String,
        private val uiSource: String,
    ) : JobReminderDialog.JobReminderDialogEvent {
        override fun onConfirm() {
            dialog.dismiss()
            adapter.onCheckJobApply(faValue, uiSource)
        }

        override fun onCancel() {
            dialog.dismiss()
        }
    }

    /**
     * Traces the apply activity first, so it is recorded even if the reminder dialog is then
     * cancelled.
     */
    private fun onApplyClicked(faValue: String, uiSource: String) {
        presenter.traceJobLog(JobActivityTraceData.Activity.APPLY)
        val activity = context as? JobDetailActivity
        if (activity != null && SharedPreferenceHelper.isShowJobReminderDialog(activity)) {
            JobReminderDialog().apply {
                showCancelButton(true)
                isCancelable = false
                setDialogEvent(ApplyDialogEvent(this, this@JobDetailAdapter, faValue, uiSource))
                show(activity.supportFragmentManager, "warningDialog")
            }
            return
        }
        onCheckJobApply(faValue, uiSource)
    }

    /**
     * Hands the apply check to the presenter, which decides what apply does.
     */
    @VisibleForTesting
    fun onCheckJobApply(faValue: String, uiSource: String) {
        presenter.onCheckJobApply(faValue, uiSource)
    }

    /**
     * A null container is ignored. Stopping also hides the shimmer, so no half-drawn shimmer is
     * left over.
     */
    private fun setApplyLayoutLoading(shimmerFrameLayout: ShimmerFrameLayout?, isApplyLoading: Boolean) {
        shimmerFrameLayout?.let {
            if (isApplyLoading) {
                it.showShimmer(true)
            } else {
                it.stopShimmer()
                it.hideShimmer()
            }
        }
    }

    /**
     * Maps banner photos to picture items with their numbering tags hidden. Full-width items fill
     * the width at 114dp height for fit-center or 96dp for center-crop. Otherwise items are 260dp
     * wide for fit-center or 144dp for center-crop, always 96dp high.
     */
    private fun transFormEnvPhotoViewModel(photos: List<Photo>, isItemFullWidth: Boolean): ArrayList<IFlexible<*>> = photos.size.let { max ->
        ArrayList<IFlexible<*>>(max).also {
            for (idx in 0 until max) {
                val item = photos[idx]
                if (isItemFullWidth) {
                    if (item.isFitCenter) {
                        val model = DetailPictureModelItem(item.photoUri, idx + 1, max).apply {
                            this.setImageWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                            this.setImageHeight(this@JobDetailAdapter.context.resources.getDimensionPixelSize(R.dimen.dimen_114dp))
                            this.setScaleType(ImageView.ScaleType.FIT_CENTER)
                            this.hideNumberTag(true)
                        }
                        it.add(model)
                    } else {
                        val model = DetailPictureModelItem(item.photoUri, idx + 1, max).apply {
                            this.setImageWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                            this.setImageHeight(this@JobDetailAdapter.context.resources.getDimensionPixelSize(R.dimen.dimen_96dp))
                            this.setScaleType(ImageView.ScaleType.CENTER_CROP)
                            this.hideNumberTag(true)
                        }
                        it.add(model)
                    }
                } else {
                    if (item.isFitCenter) {
                        val model = DetailPictureModelItem(item.photoUri, idx + 1, max).apply {
                            this.setImageWidth(this@JobDetailAdapter.context.resources.getDimensionPixelSize(R.dimen.dimen_260dp))
                            this.setImageHeight(this@JobDetailAdapter.context.resources.getDimensionPixelSize(R.dimen.dimen_96dp))
                            this.setScaleType(ImageView.ScaleType.FIT_CENTER)
                            this.hideNumberTag(true)
                        }
                        it.add(model)
                    } else {
                        val model = DetailPictureModelItem(item.photoUri, idx + 1, max).apply {
                            this.setImageWidth(this@JobDetailAdapter.context.resources.getDimensionPixelSize(R.dimen.dimen_144dp))
                            this.setImageHeight(this@JobDetailAdapter.context.resources.getDimensionPixelSize(R.dimen.dimen_96dp))
                            this.setScaleType(ImageView.ScaleType.CENTER_CROP)
                            this.hideNumberTag(true)
                        }
                        it.add(model)
                    }
                }
            }
        }
    }

    /**
     * Joins tag titles into one spannable. Linked tags become gray underlined links that open in
     * AdWebActivity, and are preceded by the gray separator. Plain tags are preceded by the
     * ideographic comma whatever the separator. For example, with "\n", linked English then plain
     * Japanese gives English、Japanese.
     */
    private fun transformUnderLineSpannable(tagList: List<Tag>, separator: CharSequence = "、"): SpannableStringBuilder {
        val hyperLinkColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_gray))
        val tagSpannable = SpannableStringBuilder()
        if (tagList.isNotEmpty()) {
            tagList.forEach {
                if (it.title.isEmpty()) return@forEach
                val linkStr = it.uri
                if (linkStr.isNullOrEmpty()) {
                    // No separator comes before the first non-empty title, because an empty
                    // builder means nothing has been added yet.
                    if (tagSpannable.isNotEmpty()) {
                        tagSpannable.append("、")
                    }
                    tagSpannable.append(it.title)
                } else {
                    if (tagSpannable.isNotEmpty()) {
                        tagSpannable.append(separator, hyperLinkColor, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    tagSpannable.append(
                        it.title,
                        CustomURLSpan(it.uri, listener = { _ ->
                            context.startActivity(AdWebActivity.getLaunchIntent(context, it.uri))
                            true
                        }).setLinkColor(ContextCompat.getColor(context, R.color.primary_gray))
                            .enableUnderLine(true),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return tagSpannable
    }

    /**
     * Every non-empty shift type becomes an underlined gray link joined by the separator. A tap
     * passes that shift type to the callback.
     */
    private fun transformUnderLineSpannable(tagList: List<JobShiftType>, separator: CharSequence = "、", callback: (jobShiftType: JobShiftType) -> Unit): SpannableStringBuilder {
        val hyperLinkColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_gray))
        val tagSpannable = SpannableStringBuilder()
        if (tagList.isNotEmpty()) {
            tagList.forEach {
                if (it.content.isEmpty()) return@forEach
                if (tagSpannable.isNotEmpty()) {
                    tagSpannable.append(separator, hyperLinkColor, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                tagSpannable.append(
                    it.content,
                    CustomURLSpan(listener = { _ ->
                        callback.invoke(it)
                        true
                    }).setLinkColor(ContextCompat.getColor(context, R.color.primary_gray))
                        .enableUnderLine(true),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return tagSpannable
    }

    /**
     * Starts the fitness progress animation the first time the center line is visible.
     * mIsFitnessViewViewed then stops it from running again.
     */
    private fun checkFitnessViewVisibility(scrollView: CustomNestedScrollView, contentView: View?) {
        if (contentView == null || contentView.tag !is JobDetailViewType.ScrollContent) return
        val binding = DataBindingUtil.bind<JobDetailScrollContentBinding>(contentView) ?: return
        if (mIsFitnessViewViewed) return
        val area = Rect().apply { scrollView.getHitRect(this) }

        if (binding.fitnessCenterLine.getLocalVisibleRect(area)) {
            Timber.w("%s > FitnessView Visible", TAG_LOG)
            // The values passed set the target progress and duration of the animation.
            binding.viewFitness.progressView.setProgressWithAnimation(75f, 500L)
            mIsFitnessViewViewed = true
        }
    }

    /**
     * Shows the fitness holder, routes taps to the presenter, sets the avatar from the current
     * user and fills the title and description from remote config.
     */
    override fun bindFitnessView(view: View, data: GetJobDetailResult.Data) {
        if (view.tag !is JobDetailViewType.ScrollContent) return
        val binding = DataBindingUtil.bind<JobDetailScrollContentBinding>(view) ?: return
        // Setting this changes which view getAnchorView returns for index 2.
        hasFitnessView = true
        binding.isFitnessHolderVisible = true
        binding.fitnessHolder.setOnClickListener {
            presenter.onJobFitnessClicked()
        }
        updateFitnessImage(binding, UserManager.getInstance().lastUserEvent)
        val fitnessModel = FirebaseRemoteConfigHelper.getFitnessModel(context)
        binding.viewFitness.title.text = fitnessModel.title
        binding.viewFitness.desc.text = fitnessModel.content
    }

    /**
     * Replaces the stored user event with a fresh one built from the new user and carrying the new
     * bitmap. The fitness avatar is redrawn only when the previous stored event differs from the
     * incoming one.
     */
    override fun redrawViewOnUserStateChange(currentUserEvent: UserEvent) {
        val lastUserEvent = userEvent
        UserEvent.event(currentUserEvent.user).also {
            userEvent = it
            it.bitmap = currentUserEvent.bitmap
            if (lastUserEvent == currentUserEvent) return
            detailScrollContentBinding?.let { binding ->
                updateFitnessImage(binding, currentUserEvent)
            }
        }
    }

    /**
     * Forces the similar-jobs list to redraw all of its items.
     */
    override fun updateList(view: View) {
        if (view.tag !is JobDetailViewType.ScrollContent) return
        val binding = DataBindingUtil.bind<JobDetailScrollContentBinding>(view) ?: return
        binding.similarList.adapter?.notifyDataSetChanged()
    }

    /**
     * Shows the user's bitmap as a circle when the user is logged in and has one. Otherwise it
     * shows the logged-out picture.
     */
    private fun updateFitnessImage(binding: JobDetailScrollContentBinding, userEvent: UserEvent?) {
        // Returns early only when the remote fitness type is not ExamC and the holder is hidden.
        // ExamC always draws.
        if (FirebaseRemoteConfigHelper.getFitnessType() != FitnessType.ExamC && !binding.isFitnessHolderVisible) return

        if (userEvent != null && userEvent.isLogin) {
            if (userEvent.bitmap != null) {
                Glide.with(context)
                    .load(userEvent.bitmap)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.circleCropTransform())
                    .fallback(R.drawable.ic_pic_me_logout)
                    .into(binding.viewFitness.image)
            } else {
                binding.viewFitness.image.setImageResource(R.drawable.ic_pic_me_logout)
            }
        } else {
            binding.viewFitness.image.setImageResource(R.drawable.ic_pic_me_logout)
        }
    }

    /**
     * Saves the job optimistically: the icon turns filled before the presenter answers. On
     * success, bindSaveStatus sets isSaved. The callback then receives the result, so a failure
     * restores the empty star.
     */
    private fun saveJob(savedStatusCallback: (Boolean) -> Unit) {
        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageSaveJob)
        FAHelper.logEvent(firebaseAnalytics, FADef.Event.SaveJob.toString(), FADef.Param.AppName.toString(), FADef.Value.AppValue.toString())
        savedStatusCallback.invoke(true)
        presenter.saveThisJob {
            if (it) bindSaveStatus(true)
            savedStatusCallback.invoke(it)
            true
        }
    }

    /**
     * Unsaves optimistically. Passing !it means success reports false (unsaved) and failure
     * reports true, which restores the filled star. Both paths log the same save-job event.
     */
    private fun unSaveJob(savedStatusCallback: (Boolean) -> Unit) {
        FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.JobDetailPageUnSaveJob)
        FAHelper.logEvent(firebaseAnalytics, FADef.Event.SaveJob.toString(), FADef.Param.AppName.toString(), FADef.Value.AppValue.toString())
        savedStatusCallback.invoke(false)
        presenter.unSaveThisJob {
            if (it) bindSaveStatus(false)
            savedStatusCallback.invoke(!it)
            true
        }
    }

    /**
     * Written by bindBottomBarView and by the follow callbacks. The follow button reads it to
     * choose between follow and unfollow.
     */
    private var isFollowed = false

    /**
     * Follows optimistically. isFollowed becomes true only on success, and the callback redraws
     * the heart from the result, so a failure reverts it.
     */
    private fun followJob(statusCallback: (Boolean) -> Unit) {

        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.PrimaryFunction,
            FADef.Value.FollowJob.toString(),
            *arrayOf<FADef.StringValue>(FADef.Version.V2, FADef.Prefix.JobDetail)
        )

        statusCallback.invoke(true)

        presenter.followJob {
            if (it) {
                isFollowed = true
            }
            statusCallback.invoke(it)
        }
    }

    /**
     * Unfollows optimistically. On success the callback receives false. On failure it receives
     * true, which restores the filled heart, while isFollowed stays true.
     */
    private fun unFollowJob(statusCallback: (Boolean) -> Unit) {

        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.PrimaryFunction,
            FADef.Value.UnFollowJob.toString(),
            *arrayOf<FADef.StringValue>(FADef.Version.V2, FADef.Prefix.JobDetail)
        )

        statusCallback.invoke(false)

        presenter.unFollowJob {
            if (it) {
                isFollowed = false
            }
            statusCallback.invoke(!it)
        }
    }

    /**
     * Filled heart for followed, outline for not followed.
     */
    private fun getIsFollowedResId(isFollowed: Boolean): Int {
        return if (isFollowed) {
            R.drawable.heartfilled_pumpkin
        } else {
            R.drawable.heart_pumpkin
        }
    }

    /**
     * Filled star for saved, outline for not saved.
     */
    private fun getSaveResId(isSaved: Boolean): Int {
        return if (isSaved) {
            R.drawable.starfilled_pumpkin
        } else {
            R.drawable.star_pumpkin
        }
    }

    /**
     * Root-view tags that identify each section. Every bind and visibility method matches on them
     * before rebinding the layout.
     */
    interface JobDetailViewType {

        data object TitleBox : JobDetailViewType

        /**
         * The mutable lists are filled by bindScrollContentView and read by the photo click
         * listeners created at inflate time.
         */
        data class ScrollContent(
            var jobPhotoList: ArrayList<Photo>,
            var envBannerPhotoList: List<Pair<Boolean, Photo>>,
        ) : JobDetailViewType

        data object BottomBar : JobDetailViewType
    }

    /**
     * Accepted-role labels that get special tap handling, each tied to the string resource its
     * label must match.
     */
    private enum class HyperlinkRole(val nameRes: Int) {
        OVERSEAS_CHINESE_STUDENTS(R.string.accepted_role_item_overseas_chinese_students),
        NEW_IMMIGRANTS(R.string.accepted_role_item_new_immigrants),
        INDIGENOUS_PEOPLE(R.string.accepted_role_item_indigenous_people),
        UNDEFINED(R.string.accepted_role_item_undefined);

        companion object {
            /**
             * Compares the label with each role's string in the given context. The first exact
             * match wins, and no match returns UNDEFINED.
             */
            fun byTypeStr(
                context: Context,
                resCode: String,
            ): HyperlinkRole {
                return entries.find { value ->
                    context.getString(value.nameRes) == resCode
                } ?: UNDEFINED
            }
        }
    }

    /**
     * Base detector listener for the company name. Every callback returns false, so the detector
     * never claims the gesture, and the TextView and the double-tap listener handle it.
     */
    private inner class JobOrgNameGestureListener(val binding: JobDetailScrollContentBinding) : SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    }

    // A single tap on the selectable company name opens the company page
    private inner class JobOrgNameDoubleTapListener(private val listener: View.OnClickListener, private val binding: JobDetailScrollContentBinding) : SimpleOnGestureListener() {

        /**
         * Confirmed single taps on the company name act like the icon click. Returning true marks
         * the tap as handled.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onClick(binding.jobOrgName)
            return true
        }

        /**
         * Double taps are left unhandled so the TextView can use them to select text.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return false
        }
    }

    /**
     * Same do-nothing base listener as for the company name, used with the address detector.
     */
    private inner class JobAddressGestureListener(private val binding: JobDetailScrollContentBinding) : SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    }

    // A single tap on the selectable address opens the location
    private inner class JobAddressDoubleTapListener(private val listener: View.OnClickListener, private val binding: JobDetailScrollContentBinding) : SimpleOnGestureListener() {

        /**
         * Confirmed single taps on the address or distance text open the location, like the arrow.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onClick(binding.jobAddressText)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return false
        }
    }

    /**
     * Both buttons of the warning dialog only close it.
     */
    private inner class WarningDialogEvent(private val dialog: JobReminderDialog) : JobReminderDialog.JobReminderDialogEvent {
        override fun onConfirm() {
            dialog.dismiss()
        }

        override fun onCancel() {
            dialog.dismiss()
        }
    }

    /**
     * Reports banner load results to the BannerLoadListener.
     */
    private inner class BannerRequestListener(private val listener: BannerLoadListener) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            listener.onBannerLoaded(false)
            // Returning false lets Glide continue its normal handling of the target after the
            // listener has been told.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            listener.onBannerLoaded(true)
            return false
        }
    }

    /**
     * TAG_LOG prefixes the visibility log lines.
     */
    companion object {

        private const val TAG_LOG = "JobDetailAdapter"

        /**
         * Tab positions used by showTabs, in the order detail, welfare, contact.
         */
        private const val TAB_JOB_DETAIL_INDEX = 0
        private const val TAB_JOB_WELFARE_INDEX = 1
        private const val TAB_JOB_CONTACT_INDEX = 2

        private const val KEY_AD_ACTION_PARAM_URL = "url"
    }
}
