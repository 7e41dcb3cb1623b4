/*
 * Shows the analysis screen for one job posting. It reads job and company identifiers from the
 * launching intent, asks the presenter to load the analysis, and turns each returned chart into an
 * expandable card chosen by the chart's name. The presenter calls back through the view contract
 * to draw the header, the charts, the loading and error states and the apply button. Applying may
 * first pass through a reminder dialog, then goes to the presenter, which answers with a dialog or
 * with the apply screen launched for a result. Logging in, whether from a locked card or
 * elsewhere, reloads the analysis, and only one card stays expanded at a time.
 */
package com.m104.presentation.feature.job_analysis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.graph.CardExpandable
import com.m104.presentation.customview.graph.ChartBarCallback
import com.m104.presentation.customview.graph.model.GraphEntry
import com.m104.presentation.customview.graph.model.GraphLegend
import com.m104.presentation.customview.graph.model.GraphSummary
import com.m104.presentation.customview.graph.model.LanguageGraphLegend
import com.m104.presentation.customview.view.JobReminderDialog
import com.m104.presentation.databinding.ItemBarCardBinding
import com.m104.presentation.databinding.ItemStackedBarCardBinding
import com.m104.presentation.databinding.ViewJobAnalysisBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobAnalysisResult
import com.m104.presentation.domain.function.job.interactor.model.JobAnalysisChartType
import com.m104.presentation.domain.model.job.RecruitmentEnthusiasm
import com.m104.presentation.extension.dpToPxFloat
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.apply.ApplyActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.utilities.ApplyStatusUtil
import com.m104.presentation.util.utilities.HtmlUtil
import com.m104.presentation.util.utilities.OpenUrlUtil
import com.m104.presentation.util.utilities.TimeUtil
import com.m104.presentation.view.activity.BaseUserActivity
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import javax.inject.Inject

/**
 * Serves as the presenter's view and as a DataLoadingView; most loading and failure rendering is
 * handed to dataViewControl.
 */
class JobAnalysisActivity : BaseUserActivity(), DataLoadingView, SinglePage, JobAnalysisContract.View {

    /**
     * Nullable backing field so the binding can exist before inflation; it is assigned once in
     * onCreate.
     */
    private var _binding: ViewJobAnalysisBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout, so view code must not run earlier
     * than that.
     */
    private val binding: ViewJobAnalysisBinding get() = _binding!!

    /**
     * Lazy so the intent is read on first use rather than while the activity is being constructed;
     * a missing extra becomes an empty string.
     */
    private val jobNo: String by lazy { intent?.getStringExtra(ARGS_JOB_NO).orEmpty() }
    private val orgNo: String by lazy { intent?.getStringExtra(ARGS_ORG_NO).orEmpty() }
    private val jobName: String by lazy { intent?.getStringExtra(ARGS_JOB_NAME).orEmpty() }
    private val orgName: String by lazy { intent?.getStringExtra(ARGS_ORG_NAME).orEmpty() }
    /**
     * Passed to the presenter and to the apply screen; the applied-again dialogs only continue
     * when both this and jobNo are non-empty.
     */
    private val source: String by lazy { intent?.getStringExtra(ARGS_SOURCE).orEmpty() }

    @Inject
    lateinit var presenter: JobAnalysisPresenter

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private lateinit var dataViewControl: DataViewControl

    /**
     * Becomes true only when the apply screen returns RESULT_OK without data; the back handler
     * reads it to decide the result sent to the caller.
     */
    private var isApplySuccess = false
    /**
     * Holds the text last shown on the bottom button, so it can be restored after the apply screen
     * or after a can-not-apply answer.
     */
    private var applyButtonText = ""

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val applyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // RESULT_OK with data restores the enabled button and its previous text; RESULT_OK
            // without data is treated as a finished application.
            if (result.data != null) {
                binding.bottomButton.isEnabled = true
                binding.bottomButton.text = applyButtonText
            } else {
                // Disables the button and fixes its text to the already-applied label, so later
                // restores show that label.
                isApplySuccess = true
                binding.bottomButton.isEnabled = false
                applyButtonText = getString(R.string.btn_already_apply)
                binding.bottomButton.text = applyButtonText
            }
        }
    }

    /**
     * Only a successful login reloads, so locked EXP and SKILL cards can be rebuilt with full
     * access.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.loadJobAnalysis()
        }
    }

    /**
     * Order matters: resources and injection first, then the layout, then the presenter's view and
     * data, then the view controls; the load comes last because its callbacks touch all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything can render the button, so the restore paths never show an empty
        // label.
        applyButtonText = getString(R.string.btn_apply_job)
        // Fills presenter and mFirebaseAnalytics; any use of them before this line throws an
        // uninitialized-lateinit error.
        component.newJobComponent().inject(this)

        _binding = ViewJobAnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.setView(this)
        // The presenter needs the identifiers before loadJobAnalysis is called.
        presenter.initData(jobNo, orgNo, source)
        // Must run before the load, because renderLoadingView uses the lateinit dataViewControl.
        initDataViewControl()
        initView()
        bindEvents()
        presenter.loadJobAnalysis()
    }

    private fun initView() {
        binding.headerView.jobNameTextView.setText(jobName)
        binding.headerView.companyNameTextView.setText(orgName)
    }

    /**
     * Pull-to-refresh is switched off; reloading happens only through the error view, a login, or
     * a resume after logging in.
     */
    private fun initDataViewControl() {
        dataViewControl = DataViewControl.bind(this).apply {
            setSwipeRefreshEnabled(false)
        }
    }

    private fun bindEvents() {
        binding.toolbarBackImageView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Either shows the reminder dialog and applies only after it is confirmed, or applies at
        // once.
        binding.bottomButton.setOnClickListener {
            if (SharedPreferenceHelper.isShowJobReminderDialog(this)) {
                val jobReminderDialog =
                    JobReminderDialog()
                jobReminderDialog.showCancelButton(true)
                // Not cancelable, so a back press or a tap outside the dialog does not dismiss it.
                jobReminderDialog.isCancelable = false

                jobReminderDialog.setDialogEvent(object : JobReminderDialog.JobReminderDialogEvent {
                    // Dismisses the dialog, records the timestamp that the preference helper
                    // keeps, and only then continues to apply.
                    override fun click() {
                        jobReminderDialog.dismiss()
                        SharedPreferenceHelper.setShowJobReminderDialogTimestamp(this@JobAnalysisActivity)
                        presenter.onClickApplyButton()
                    }
                })
                jobReminderDialog.show(supportFragmentManager, "warningDialog")
                // Returns early so the presenter is not called here as well as from the dialog's
                // click.
                return@setOnClickListener
            }
            presenter.onClickApplyButton()
        }
        // Replaces the default back behaviour, so the caller receives RESULT_OK only after a
        // successful application.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isApplySuccess) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        })
    }

    /**
     * The toolbar home item goes through the same back dispatcher, so it sets the same result; let
     * { true } marks the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // @formatter:off
            return (onBackPressedDispatcher.onBackPressed().let { true })
            // @formatter:on
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Posted so the scroll runs after the pending layout pass, when target.top reflects any cards
     * that were just collapsed.
     */
    private fun focusOnView(target: View) {
        binding.scrollview.post {
            binding.scrollview.scrollTo(0, target.top)
        }
    }

    /**
     * Builds one vertical bar card: it sets the title tag and toggle, resolves gradient colors per
     * item with the chart's colors as fallback, and adds the card to the container.
     */
    private fun bindVerticalBar(chart: GetJobAnalysisResult.Chart, inflater: LayoutInflater, container: ViewGroup) {
        val chartItems = chart.itemList
        val chartBinding = ItemBarCardBinding.inflate(inflater, container, false)
        val card = chartBinding.root
        card.setDismissAnimationEnabled(false)
        val title = getString(chart.type.titleRes)
        // The title also serves as the card's tag, which gives each card an identity in the
        // container.
        card.tag = title
        // Expanding a card collapses the others and scrolls to it; collapsing does nothing extra.
        card.setToggleListener { view, showDetail ->
            if (showDetail) {
                toggleOffOthers(view)
            }
        }
        card.setTitle(title)
        card.setDesc(chart.desc)
        // vertical bars
        card.setDirection(0)

        // Default gradient colors, used when the chart supplies none.
        var chartEndColor = -2143696688
        var chartStartColor = 0x39c8d0
        val chartBarEndColor = chart.barColorEnd
        val chartBarStartColor = chart.barColorStart

        // Both chart colors must be non-empty to override the defaults; a single color is ignored.
        // Color.parseColor throws IllegalArgumentException on text that is not a valid hex color.
        if (chartBarEndColor.isNotEmpty() && chartBarStartColor.isNotEmpty()) {
            chartEndColor = Color.parseColor("#$chartBarEndColor")
            chartStartColor = Color.parseColor("#$chartBarStartColor")
        }

        // An item's own pair of colors wins over the chart's; if either of the item's colors is
        // empty, both come from the chart.
        val data = chartItems.map {
            // Placeholders only: both branches below overwrite them.
            var itemEndColor = -1
            var itemStartColor = -1

            val itemBarStartColor = it.barColorStart
            val itemBarEndColor = it.barColorEnd

            if (itemBarStartColor.isNotEmpty() && itemBarEndColor.isNotEmpty()) {
                itemEndColor = Color.parseColor("#$itemBarEndColor")
                itemStartColor = Color.parseColor("#$itemBarStartColor")
            } else {
                // Set chart color
                itemEndColor = chartEndColor
                itemStartColor = chartStartColor
            }
            // BOTTOM_TOP puts the start color at the bottom of the bar and the end color at the
            // top.
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(itemStartColor, itemEndColor)
            ).apply {
                // Eight values are x/y radius pairs for the four corners, so all corners get the
                // same 4dp rounding.
                val radius = RADIUS_4DP.dpToPxFloat()
                cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            }
            // The label color equals the bar's end color, so each label matches the top of its
            // bar.
            GraphEntry(
                label = it.label,
                group = it.group,
                percent = it.percent,
                hereLabel = context().getString(R.string.txt_job_analysis_here_am_i),
                isHere = it.isHere,
                backgroundDrawable = drawable,
                fontColor = itemEndColor,
                canOpenNabiWeb = it.canOpenNabiWeb,
                webViewUrl = it.webViewUrl
            )
        }

        // EXP and SKILL cards are locked while logged out; the card's onClickLogin callback then
        // starts loginLauncher.
        val shouldLockedCard = !isLogin
            && (chart.type == JobAnalysisChartType.EXP || chart.type == JobAnalysisChartType.SKILL)

        val isExpChart = chart.type == JobAnalysisChartType.EXP
        card.setData(data, chartBarCallback, shouldLockedCard, isExpChart)
        container.addView(card)
    }

    /**
     * Same as bindVerticalBar except that bars run left to right, have no corner rounding, and use
     * a fixed gray for their labels.
     */
    private fun bindHorizontalBar(chart: GetJobAnalysisResult.Chart, inflater: LayoutInflater, container: ViewGroup) {
        val chartItems = chart.itemList
        val chartBinding = ItemBarCardBinding.inflate(inflater, container, false)
        val card = chartBinding.root
        card.setDismissAnimationEnabled(false)
        val title = getString(chart.type.titleRes)
        card.tag = title
        card.setToggleListener { view, showDetail ->
            if (showDetail) {
                toggleOffOthers(view)
            }
        }
        card.setTitle(title)
        card.setDesc(chart.desc)
        // horizontal bars
        card.setDirection(1)

        var chartEndColor = -2143696688
        var chartStartColor = 0x39c8d0
        val chartBarEndColor = chart.barColorEnd
        val chartBarStartColor = chart.barColorStart

        if (chartBarEndColor.isNotEmpty() && chartBarStartColor.isNotEmpty()) {
            chartEndColor = Color.parseColor("#$chartBarEndColor")
            chartStartColor = Color.parseColor("#$chartBarStartColor")
        }

        val data = chartItems.map {
            var itemEndColor = -1
            var itemStartColor = -1

            val itemBarStartColor = it.barColorStart
            val itemBarEndColor = it.barColorEnd

            if (itemBarStartColor.isNotEmpty() && itemBarEndColor.isNotEmpty()) {
                itemEndColor = Color.parseColor("#$itemBarEndColor")
                itemStartColor = Color.parseColor("#$itemBarStartColor")
            } else {
                // Set chart color
                itemEndColor = chartEndColor
                itemStartColor = chartStartColor
            }
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(itemStartColor, itemEndColor)
            )
            // Only the font color differs from the vertical entry: a theme gray here instead of
            // the bar's end color.
            GraphEntry(
                label = it.label,
                group = it.group,
                percent = it.percent,
                hereLabel = context().getString(R.string.txt_job_analysis_here_am_i),
                isHere = it.isHere,
                backgroundDrawable = drawable,
                fontColor = this@JobAnalysisActivity.takeColor(R.color.secondary_gray),
                canOpenNabiWeb = it.canOpenNabiWeb,
                webViewUrl = it.webViewUrl
            )
        }

        val shouldLockedCard = !isLogin
            && (chart.type == JobAnalysisChartType.EXP || chart.type == JobAnalysisChartType.SKILL)

        val isExpChart = chart.type == JobAnalysisChartType.EXP

        card.setData(data, chartBarCallback, shouldLockedCard, isExpChart)
        container.addView(card)
    }

    /**
     * Builds a stacked bar card whose entries carry each item's levelLabel, and whose legend is
     * either a fixed language legend or one derived from the entries.
     */
    private fun bindStackedBar(chart: GetJobAnalysisResult.Chart, inflater: LayoutInflater, container: ViewGroup) {
        val chartItems = chart.itemList
        val chartBinding = ItemStackedBarCardBinding.inflate(inflater, container, false)
        val card = chartBinding.root
        card.setDismissAnimationEnabled(false)

        val title = getString(chart.type.titleRes)
        card.tag = title
        card.setToggleListener { view, showDetail ->
            if (showDetail) {
                toggleOffOthers(view)
            }
        }

        card.setTitle(title)
        card.setDesc(chart.desc)

        var chartEndColor = -2143696688
        var chartStartColor = 0x39c8d0
        val chartBarEndColor = chart.barColorEnd
        val chartBarStartColor = chart.barColorStart

        if (chartBarEndColor.isNotEmpty() && chartBarStartColor.isNotEmpty()) {
            chartEndColor = Color.parseColor("#$chartBarEndColor")
            chartStartColor = Color.parseColor("#$chartBarStartColor")
        }

        // Numbers unlabeled items in order: if the second and fifth items have empty levelLabel,
        // they become "0" and "1".
        var unknownIndex = 0
        val idToBarMap = chartItems.map {
            var itemEndColor = -1
            var itemStartColor = -1

            val itemBarStartColor = it.barColorStart
            val itemBarEndColor = it.barColorEnd

            if (itemBarStartColor.isNotEmpty() && itemBarEndColor.isNotEmpty()) {
                itemEndColor = Color.parseColor("#$itemBarEndColor")
                itemStartColor = Color.parseColor("#$itemBarStartColor")
            } else {
                // Set chart color
                itemEndColor = chartEndColor
                itemStartColor = chartStartColor
            }
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(itemStartColor, itemEndColor)
            )

            var levelLabel = it.levelLabel
            if (levelLabel.isEmpty()) {
                levelLabel = unknownIndex.toString()
                unknownIndex++
            }
            GraphEntry(
                label = it.label,
                group = it.group,
                percent = it.percent,
                hereLabel = levelLabel,
                isHere = it.isHere,
                backgroundDrawable = drawable,
                fontColor = itemEndColor,
                canOpenNabiWeb = it.canOpenNabiWeb,
                webViewUrl = it.webViewUrl
            )
        }

        // LANGUAGE charts get one legend per LanguageGraphLegend entry, whatever the items
        // contain.
        val legends = if (chart.type == JobAnalysisChartType.LANGUAGE) {
            LanguageGraphLegend.entries.map {
                GraphLegend(this@JobAnalysisActivity.takeColor(it.colorRes), getString(it.stringRes))
            }
        } else {
            // Builds one legend per entry from its label color and level label; distinct() drops
            // any legend equal to an earlier one.
            idToBarMap.map{ GraphLegend(color = it.fontColor, label = it.hereLabel) }.distinct()
        }
        // Entries and legends go to the card together through a single setData call.
        val summary = GraphSummary(
            graphEntryList = idToBarMap,
            legendList = legends
        )
        card.setData(summary)
        container.addView(card)
    }

    /**
     * Builds a divide card on the stacked layout: each item's label becomes the segment's
     * hereLabel, and the item and group fields are left empty.
     */
    private fun bindDivideBar(chart: GetJobAnalysisResult.Chart, inflater: LayoutInflater, container: ViewGroup) {
        val chartItems = chart.itemList
        val chartBinding = ItemStackedBarCardBinding.inflate(inflater, container, false)
        val card = chartBinding.root
        card.setDismissAnimationEnabled(false)

        val title = getString(chart.type.titleRes)
        card.tag = title
        card.setToggleListener { view, showDetail ->
            if (showDetail) {
                toggleOffOthers(view)
            }
        }

        card.setTitle(title)
        card.setDesc(chart.desc)

        var chartEndColor = -2143696688
        var chartStartColor = 0x39c8d0
        val chartBarEndColor = chart.barColorEnd
        val chartBarStartColor = chart.barColorStart

        if (chartBarEndColor.isNotEmpty() && chartBarStartColor.isNotEmpty()) {
            chartEndColor = Color.parseColor("#$chartBarEndColor")
            chartStartColor = Color.parseColor("#$chartBarStartColor")
        }

        var unknownIndex = 0
        val idToBarMap = chartItems.map {
            var itemEndColor = -1
            var itemStartColor = -1

            val itemBarStartColor = it.barColorStart
            val itemBarEndColor = it.barColorEnd

            if (itemBarStartColor.isNotEmpty() && itemBarEndColor.isNotEmpty()) {
                itemEndColor = Color.parseColor("#$itemBarEndColor")
                itemStartColor = Color.parseColor("#$itemBarStartColor")
            } else {
                // Set chart color
                itemEndColor = chartEndColor
                itemStartColor = chartStartColor
            }
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(itemStartColor, itemEndColor)
            )

            // The item's label, not its levelLabel, names the segment; empty labels get the same
            // running numbers as in bindStackedBar.
            var levelLabel = it.label
            if (levelLabel.isEmpty()) {
                levelLabel = unknownIndex.toString()
                unknownIndex++
            }
            GraphEntry(
                label = "",
                group = "",
                percent = it.percent,
                hereLabel = levelLabel,
                isHere = it.isHere,
                backgroundDrawable = drawable,
                fontColor = itemEndColor,
                canOpenNabiWeb = it.canOpenNabiWeb,
                webViewUrl = it.webViewUrl
            )
        }

        // There is no LANGUAGE special case here; the legend always comes from the entries.
        val legends = idToBarMap.map{ GraphLegend(color = it.fontColor, label = it.hereLabel) }.distinct()

        val summary = GraphSummary(
            graphEntryList = idToBarMap,
            legendList = legends
        )
        card.setData(summary)
        container.addView(card)
    }

    /**
     * Collapses every expandable card in the analysis container except exception, then scrolls to
     * exception if it is non-null.
     */
    private fun toggleOffOthers(exception: View?) {
        for (i in 0 until binding.analysisContainer.childCount) {
            val view = binding.analysisContainer.getChildAt(i)
            // Skips child views that are not cards, and the card that has just been expanded.
            if (view is CardExpandable && view != exception) {
                val card = view as CardExpandable?
                if (card!!.isExpandable) {
                    card.setExpand(false)
                }
            }
        }
        // Scrolling is queued after the collapses so the target position already accounts for
        // them.
        exception?.let { focusOnView(it) }
    }

    /**
     * Shows a one-button dialog; its button opens the first link found in contactOthersText.
     */
    override fun showDisplayApplyDialog(contactOthersText: String) {
        val message = getString(R.string.apply_display_job_dialog_message)
        val btnText = getString(R.string.apply_display_job_dialog_right_button)
        AppCommonDialogFragment.newInstance(AppCommonDialogType.OneButtonWithoutContent(message, btnText)).apply {
            setRightButtonClickListener { onJobDisplayApplyClicked(contactOthersText) }
        }.show(supportFragmentManager, null)
    }

    /**
     * Logs the click, then opens the apply screen through applyLauncher so that its result can
     * update the bottom button.
     */
    override fun goToApplyPage() {
        val event = FADef.Event.PrimaryFunction
        val params = "V2[應徵分析]我要應徵"
        FAHelper.logClick(mFirebaseAnalytics, event, params)

        val intent = ApplyActivity.getLaunchIntent(this, jobNo, orgNo, source, "V1_ANALYTICS")
        applyLauncher.launch(intent)
    }

    /**
     * Empty text does nothing; otherwise the text is linkified and only the first URL span is
     * opened, after an analytics event is logged.
     */
    private fun onJobDisplayApplyClicked(contactOthersText: String) {
        if (contactOthersText.isNotEmpty()) {
            // The linkified result is cast to Spanned because findUrlSpan reads spans from it;
            // every kind of link detected by Linkify.ALL counts.
            val urlSpans = HtmlUtil.findUrlSpan(
                HtmlUtil.linkifyHtml(
                    contactOthersText,
                    Linkify.ALL
                ) as Spanned
            )
            if (urlSpans.isNotEmpty()) {
                FAHelper.logApplyJobClick(mFirebaseAnalytics, orgName, jobName)
                OpenUrlUtil.linkWebView(this, urlSpans[0].url)
            }
        }
    }

    /**
     * Created lazily and shared by every vertical and horizontal card.
     */
    private val chartBarCallback: ChartBarCallback by lazy {
        object : ChartBarCallback {
            /**
             * An empty URL is ignored; otherwise the page opens in AdWebActivity.
             */
            override fun onClickNabiLabel(webViewUrl: String) {
                if (webViewUrl.isNotEmpty()) {
                    val intent = AdWebActivity.getLaunchIntent(this@JobAnalysisActivity, webViewUrl)
                    startActivity(intent)
                }
            }

            /**
             * Uses loginLauncher so a successful login reloads the analysis.
             */
            override fun onClickLogin() {
                val intent = LoginActivity.getLaunchIntent(this@JobAnalysisActivity)
                loginLauncher.launch(intent)
            }
        }
    }

    /**
     * Captured when the activity is constructed; it decides card locking and lets onResume spot a
     * login that happened elsewhere.
     */
    private var isLogin = UserManager.getInstance().isLogin
    override fun onResume() {
        super.onResume()

        // Only a change from logged out to logged in triggers a reload; a later logout does not
        // reset the flag here.
        if (!isLogin && UserManager.getInstance().isLogin) {
            isLogin = true
            presenter.loadJobAnalysis()
        }
    }

    /**
     * The presenter's work is disposed and the presenter destroyed before the view control is
     * unbound, so late callbacks do not reach an unbound control.
     */
    override fun onDestroy() {
        presenter.disposeUseCase()
        presenter.destroy()
        dataViewControl.unbind()
        super.onDestroy()
    }

    override fun getPageName() = "V2應徵分析"

    //<editor-fold desc="JobAnalysisContract.View">
    override fun renderAnalysisView(data: GetJobAnalysisResult.Data) {
        // Runs on every render, so each reload logs the screen again.
        FAHelper.screenName(FirebaseAnalytics.getInstance(this), this, FADef.ScreenName.JobAnalysis, true)

        // 應徵人數
        val applyCount = data.applyCount
        binding.headerView.applyCountTextView.text = getApplyCountText(applyCount)

        // 更新時間
        binding.headerView.dataFetchTimeTextView.text =
            getString(R.string.data_refresh_time, TimeUtil.formatJobAnalysisTime(data.updateTime))

        // 積極徵人
        val hasRecruitmentEnthusiasm = data.recruitmentEnthusiasm != RecruitmentEnthusiasm.NONE
        // Shows or hides the actively-hiring label; its text is only set when the status is not
        // NONE.
        binding.headerView.jobActivelyHiringTextView.enableUse(hasRecruitmentEnthusiasm)
        if (hasRecruitmentEnthusiasm) {
            binding.headerView.jobActivelyHiringTextView.text = getString(data.recruitmentEnthusiasm.stringRes)
        }

        val inflater = LayoutInflater.from(this)
        // Cleared first so a reload replaces the cards instead of adding to them; toggleOffOthers
        // walks this same container.
        binding.analysisContainer.removeAllViews()

        for (chart in data.chartList) {
            // A chart whose name matches none of the four constants is skipped without a card.
            when (chart.chartName) {
                CHART_NAME_DIVIDE -> bindDivideBar(chart, inflater, binding.analysisContainer)
                CHART_NAME_HORIZONTAL -> bindHorizontalBar(chart, inflater, binding.analysisContainer)
                CHART_NAME_HORIZONTAL_GROUP -> bindStackedBar(chart, inflater, binding.analysisContainer)
                CHART_NAME_VERTICAL -> bindVerticalBar(chart, inflater, binding.analysisContainer)
            }
        }
    }

    /**
     * Maps the count to a range label and bolds it inside the sentence: 7 gives the six-to-ten
     * label, 31 the above-thirty one, and a negative count falls back to zero-to-five.
     */
    private fun getApplyCountText(applyCount: Int): SpannableString {
        val applyCountRes = when {
            applyCount in 0..5 -> R.string.number_of_people_zero_to_five
            applyCount in 6..10 -> R.string.number_of_people_six_to_ten
            applyCount in 11..30 -> R.string.number_of_people_eleven_to_thirty
            applyCount > 30 -> R.string.number_of_people_above_thirty
            else -> R.string.number_of_people_zero_to_five
        }
        val applyCountRange = getString(applyCountRes)

        val applyCountText = getString(R.string.number_of_applicants_within_two_weeks, applyCountRange)
        val applyCountSpannable = SpannableString(applyCountText)
        // indexOf finds the first occurrence of the range inside the formatted sentence, and the
        // bold span covers exactly its length.
        val applyBoldStartIndex = applyCountText.indexOf(applyCountRange)
        val applyBoldEndIndex = applyBoldStartIndex + applyCountRange.length
        applyCountSpannable.setSpan(StyleSpan(Typeface.BOLD), applyBoldStartIndex, applyBoldEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return applyCountSpannable
    }

    /**
     * ApplyStatusUtil decides the button's text and whether it is enabled; the text is kept in
     * applyButtonText for later restores.
     */
    override fun renderCanApplyView(result: GetCanApplyResult) {
        applyButtonText = ApplyStatusUtil.getApplyButtonText(this, result)
        val isEnable = ApplyStatusUtil.isApplyButtonEnable(result)
        binding.bottomButton.isEnabled = isEnable
        binding.bottomButton.text = applyButtonText
    }

    /**
     * Re-enables the button and keeps the last text, so the user can try again.
     */
    override fun renderCanNotApplyView() {
        binding.bottomButton.isEnabled = true
        binding.bottomButton.text = applyButtonText
    }

    /**
     * Three or more earlier applications (APPLIED_DIALOG_COUNT) show a stronger warning whose left
     * button still applies; fewer show a dialog whose right button applies again.
     */
    override fun showAppliedDialog(appliedDate: String, appliedCount: Int) {
        if (appliedCount >= APPLIED_DIALOG_COUNT) {
            FAHelper.logCustomParam(
                mFirebaseAnalytics,
                FADef.Param.View.toString(),
                FADef.Event.M104.toString(),
                FADef.Value.AppliedDialogPlus.toString(),
                false,
                FADef.Version.V2,
                FADef.Prefix.Apply
            )
            // Applied 3 times
            val title = getString(R.string.already_applied_for_this_position_3_times_within_60_days)
            val message = getString(R.string.applying_repeatedly_will_not_increase_your_chances_try_to_submit_other_jobs)
            val negativeText = getString(R.string.still_apply_the_job)
            val positiveText = getString(R.string.try_other_opportunities)

            AppCommonDialogFragment.newInstance(AppCommonDialogType.TwoButton(title, message, negativeText, positiveText)).apply {
                setLeftButtonClickListener {
                    if (!TextUtils.isEmpty(jobNo) && !TextUtils.isEmpty(source)) {
                        FAHelper.logClick(
                            mFirebaseAnalytics,
                            FADef.Event.M104,
                            FADef.Value.AppliedDialogPlusStillApply.toString(),
                            FADef.Version.V2,
                            FADef.Prefix.Apply
                        )

                        // Both apply paths go ahead only when the presenter's checkErrorModel
                        // returns true.
                        if (presenter.checkErrorModel()) {
                            goToApplyPage()
                        }
                    }
                }
                setRightButtonClickListener {
                    FAHelper.logClick(
                        mFirebaseAnalytics,
                        FADef.Event.M104,
                        FADef.Value.AppliedDialogPlusTryOther.toString(),
                        FADef.Version.V2,
                        FADef.Prefix.Apply
                    )
                }
            }.show(supportFragmentManager, null)
        } else {
            FAHelper.logCustomParam(
                mFirebaseAnalytics,
                FADef.Param.View.toString(),
                FADef.Event.M104.toString(),
                FADef.Value.AppliedDialog.toString(),
                false,
                FADef.Version.V2,
                FADef.Prefix.Apply
            )
            // Applied 1~2 times
            val title = getString(R.string.you_have_already_applied)
            val message = getString(R.string.you_applied_for_this_job_few_days_ago_still_want_to_apply_again, appliedDate)
            val negativeText = getString(R.string.not_yet)
            val positiveText = getString(R.string.apply_again)

            AppCommonDialogFragment.newInstance(AppCommonDialogType.TwoButton(title, message, negativeText, positiveText)).apply {
                setRightButtonClickListener {
                    if (!TextUtils.isEmpty(jobNo) && !TextUtils.isEmpty(source)) {
                        FAHelper.logClick(
                            mFirebaseAnalytics,
                            FADef.Event.M104,
                            FADef.Value.AppliedDialogApplyAgain.toString(),
                            FADef.Version.V2,
                            FADef.Prefix.Apply
                        )
                        if (presenter.checkErrorModel()) {
                            goToApplyPage()
                        }
                    }
                }
                setLeftButtonClickListener {
                    FAHelper.logClick(
                        mFirebaseAnalytics,
                        FADef.Event.M104,
                        FADef.Value.AppliedDialogNotYet.toString(),
                        FADef.Version.V2,
                        FADef.Prefix.Apply
                    )
                }
            }.show(supportFragmentManager, null)
        }
    }

    /**
     * Both error-view actions simply retry the same load.
     */
    override fun renderApiErrorView(e: Throwable) {
        ViewHelper.bindErrorView(e, this, {
            presenter.loadJobAnalysis()
        }, {
            presenter.loadJobAnalysis()
        })
    }

    /**
     * The snackbar is attached to the bottom bar container and anchored to it.
     */
    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.bottomBarContainer, message, binding.bottomBarContainer)
    }

    /**
     * Loading uses the full-page loading state; finishing always shows the content, even after an
     * error.
     */
    override fun renderLoadingView(isLoading: Boolean) {
        if (isLoading) {
            dataViewControl.renderLoading(true)
        } else {
            dataViewControl.renderContent()
        }
    }
    //</editor-fold>

    //<editor-fold desc="DataLoadingView">
    override fun renderContent() {
        dataViewControl.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        dataViewControl.renderLoading(fullPageLoad)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        dataViewControl.renderFailurePageAction(action)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        dataViewControl.renderPopupAction(action)
    }

    /**
     * These overrides only resolve which supertype implementation is used, picking
     * BaseUserActivity's.
     */
    override fun setReturnResult(code: Int, data: Intent?) {
        super<BaseUserActivity>.setReturnResult(code, data)
    }

    override fun closeView(resultCode: Int?) {
        super<BaseUserActivity>.closeView(resultCode)
    }

    /**
     * The base activity handles the message first, then the view control renders its own part.
     */
    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        super<BaseUserActivity>.onRemoteDebugMessage(context, intent)
        dataViewControl.renderForRemoteDebugMessage(context, intent, this)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(message: String, buttonText: String?, buttonAction: Runnable?) {
        dataViewControl.renderFailureView(message, buttonText, buttonAction)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(message: String, buttonText: String?, buttonAction: Runnable?) {
        dataViewControl.renderPopupView(message, buttonText, buttonAction)
    }
    //</editor-fold>

    //<editor-fold desc="BaseViewInterface">
    override fun context(): Context {
        return applicationContext
    }

    override fun activity(): Activity {
        return this
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super<BaseUserActivity>.setActivityResultCallback(requestCode, callback)
    }

    /**
     * The screen opens while logged out; parts of it are then locked instead.
     */
    override fun isRequireLogin(): Boolean {
        return false
    }
    //</editor-fold>

    companion object {
        /**
         * Intent extra keys, shared by createIntent and the lazy properties that read them back.
         */
        private const val ARGS_JOB_NO = "job_no"
        private const val ARGS_ORG_NO = "org_no"
        private const val ARGS_JOB_NAME = "job_name"
        private const val ARGS_ORG_NAME = "org_name"
        private const val ARGS_SOURCE = "source"
        /**
         * Corner radius in dp for vertical bars, turned into pixels when each bar is drawn.
         */
        private const val RADIUS_4DP = 4

        /**
         * Threshold for the stronger already-applied dialog: counts of this value or more use it.
         */
        private const val APPLIED_DIALOG_COUNT = 3

        /**
         * Chart names sent with the data; renderAnalysisView matches them to pick a bind method.
         */
        private const val CHART_NAME_VERTICAL = "VERTICAL"
        private const val CHART_NAME_HORIZONTAL = "HORIZONTAL"
        private const val CHART_NAME_HORIZONTAL_GROUP = "HORIZONTAL_GROUP"
        private const val CHART_NAME_DIVIDE = "DIVIDE"

        /**
         * Builds the launching intent with all five extras this activity reads; it is static so
         * Java callers can use it as well.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            jobNo: String,
            orgNo: String,
            jobName: String,
            orgName: String,
            source: String
        ): Intent {
            return Intent(context, JobAnalysisActivity::class.java).apply {
                putExtra(ARGS_JOB_NO, jobNo)
                putExtra(ARGS_ORG_NO, orgNo)
                putExtra(ARGS_JOB_NAME, jobName)
                putExtra(ARGS_ORG_NAME, orgName)
                putExtra(ARGS_SOURCE, source)
            }
        }
    }

}
