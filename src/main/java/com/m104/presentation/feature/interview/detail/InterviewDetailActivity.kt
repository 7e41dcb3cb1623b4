/*
 * Shows the details of one interview, identified by the id passed in the launch intent. The
 * injected presenter loads the detail and calls back this activity's View methods to fill the job
 * card, the status card and the preparation list. The injected InterviewStatusViewModel holds the
 * current interview, job and status. Its uiState is collected here to drive the processing mask
 * and one-shot toasts and snackbars, and two Compose views render the status card and the location
 * options. On back, the latest status is returned to the caller as an InterviewDetailOutput
 * result.
 */
package com.m104.presentation.feature.interview.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.m104.presentation.feature.interview.card.InterviewCardDisplayContent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityInterviewDetailBinding
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.enableUse
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.interview.card.InterviewCardDisplayEventHandler.Event as InterviewCardDisplayEvent
import com.m104.presentation.feature.interview.card.InterviewCardDisplayEventHandler
import com.m104.presentation.feature.interview.card.InterviewStatusUiState
import com.m104.presentation.feature.interview.card.InterviewStatusViewModel
import com.m104.presentation.feature.interview.card.TestInterviewCardSenderFragment
import com.m104.presentation.feature.interview.detail.model.InterviewDetailOutput
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationRecommendAdapter
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationRecommendCallback
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationType
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationViewItem
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsScreenView
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.job.JobItemCallback
import com.m104.presentation.view.job.JobItemViewHolder
import com.m104.presentation.view.job.JobListPageType
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the presenter's View. The injected presenter and viewModel stay uninitialized until the
 * inject call in onCreate, so nothing may reach them before that call.
 */
class InterviewDetailActivity : PresentationBaseActivity(), InterviewDetailContract.View,
    IHandleEdgeToEdgeListener {

    @Inject
    lateinit var presenter: InterviewDetailPresenter

    @Inject
    lateinit var viewModel: InterviewStatusViewModel

    /**
     * Inflated on first access, which is setContentView in onCreate; every later view lookup goes
     * through this same instance.
     */
    private val binding: ActivityInterviewDetailBinding by lazy { ActivityInterviewDetailBinding.inflate(layoutInflater) }

    /**
     * Falls back to 0 when the extra is missing. Both createIntent overloads always put it, and
     * the same value is used for loading, for refreshing and in the back result.
     */
    private val interviewId: Int by lazy { intent.getIntExtra(BUNDLE_INTERVIEW_ID, 0) }

    /**
     * Login success reloads the whole detail, while cancel and absent successes only switch the
     * viewModel's state locally without a network reload. Its resources are released in onDestroy.
     */
    internal val eventHandler = InterviewCardDisplayEventHandler(this) { event ->
        when (event) {
            InterviewCardDisplayEvent.LoginSuccess -> triggerRefresh()
            InterviewCardDisplayEvent.CancelInterviewSuccess -> viewModel.switchToCanceledState()
            InterviewCardDisplayEvent.AbsentInterviewSuccess -> viewModel.switchToAbsentState()
        }
    }

    /**
     * One-shot flag. It is read from the intent in onCreate and cleared the first time
     * checkNavigateToInterviewSafety acts on it, so later refreshes do not reopen the safety page.
     */
    private var isNeedToOpenInterviewSafetyPage: Boolean = false

    /**
     * Built at field initialization, before injection. Its callbacks touch presenter only when a
     * user clicks, and by then onCreate has injected it.
     */
    private val adapter = InterviewPreparationRecommendAdapter(
        object : InterviewPreparationRecommendCallback {
            override fun onLinkTextClick(data: InterviewPreparationType) {
                // The presenter receives the item's finalUrl and may route it back to openWebView.
                presenter.clickUrlLink(data.finalUrl)
            }
        },
        object : JobItemCallback {
            override fun onClickJob(position: Int, job: Job) {
                FirebaseAnalyticsManager.logClick(
                    FirebaseAnalyticsEvent.MY_104,
                    FirebaseAnalyticsParamValue.InterviewDetailPageRecommendedJobs,
                )
                // Flags the row as read before leaving, so it is already redrawn as read when the
                // user returns.
                markItemRead(position, job)
                val intent = JobDetailActivity.getLaunchIntent(
                    context = this@InterviewDetailActivity,
                    jobNo = job.jobNo,
                    source = job.source,
                )
                startActivity(intent)
            }

            override fun onClickSaveIcon(
                job: Job,
                onComplete: () -> Unit,
            ) {
                // The requested state is the inverse of the current flag: a saved job asks to
                // unsave and vice versa. onComplete is handed through for the presenter to call
                // when the change finishes.
                val isSaved: Boolean = !job.saved
                presenter.setJobSaved(job = job, isSaved = isSaved, onComplete = onComplete)
            }
        })

    /**
     * Satisfies the contract's context with the activity itself.
     */
    override val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything below touches presenter or viewModel.
        getComponent().newInterviewComponent().inject(this)
        setContentView(binding.root)

        setupEdgeToEdge()
        setupViewEvent()
        setupRecyclerView()

        // The view is attached before viewReady and the load request, so the presenter always has
        // a target for its render callbacks.
        presenter.setView(this)
        presenter.viewReady()

        // Collection starts before the load request, so state that the render callbacks push into
        // the viewModel is picked up.
        observeViewModelStates()
        // Read before the load call, because checkNavigateToInterviewSafety checks it once the
        // detail arrives.
        isNeedToOpenInterviewSafetyPage =
            intent.getBooleanExtra(BUNDLE_IS_NEED_TO_OPEN_INTERVIEW_SAFETY_PAGE, false)

        // The refresh indicator stays on until renderLoading(false) is called.
        renderLoading(true)
        presenter.loadInterviewDetail(interviewId)
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.logScreenView(FirebaseAnalyticsScreenView.INTERVIEW_DETAILS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached and cleaned up first, then the card event handler releases its
        // resources.
        presenter.viewDestroy()
        presenter.cleanup()
        eventHandler.releaseResources()
    }

    private fun setupEdgeToEdge() {
        // Handle window insets for edge-to-edge display
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            try {
                // Only the top system-bar inset is applied, to the toolbar, and only the bottom
                // one, to the scroll view; the other padding sides keep their current values.
                // Because setPadding replaces rather than adds, a repeated inset dispatch does not
                // accumulate padding. The insets are returned unconsumed in both branches, so
                // child views still receive them.
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                
                // Apply insets to toolbar (top)
                binding.toolbar.setPadding(
                    binding.toolbar.paddingLeft,
                    systemBars.top,
                    binding.toolbar.paddingRight,
                    binding.toolbar.paddingBottom
                )
                
                // Apply insets to main content (bottom for gesture navigation)
                binding.nestedScrollView.setPadding(
                    binding.nestedScrollView.paddingLeft,
                    binding.nestedScrollView.paddingTop,
                    binding.nestedScrollView.paddingRight,
                    systemBars.bottom
                )
                
                Timber.d("InterviewDetailActivity: Applied edge-to-edge insets - top: ${systemBars.top}, bottom: ${systemBars.bottom}")
                insets
            } catch (e: Exception) {
                Timber.e(e, "InterviewDetailActivity: Error applying edge-to-edge insets")
                insets
            }
        }
    }

    private fun setupViewEvent() {
        // Makes the toolbar host the options menu and the home button handled in
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        // System back goes through the same handleBackPressed as the toolbar's home item, so the
        // result is set the same way on both paths.
        setOnBackPressedCallback { handleBackPressed() }
        // Pull to refresh shares the reload path used after a login success.
        binding.swipeRefreshLayout.setOnRefreshListener(::triggerRefresh)
        
        // Setup InterviewStatusCard component
        binding.interviewCardComposeView.setContent {
            M104Theme {
                // The composable receives this activity as its host.
                InterviewCardEventContent(this@InterviewDetailActivity)
            }
        }

        setupLocationOptionsComposeView()
    }

    private fun observeViewModelStates() {
        lifecycleScope.launch {
            // Runs in lifecycleScope until the activity is destroyed, handing every emitted state
            // to handleUiStateChange.
            viewModel.uiState.collect(::handleUiStateChange)
        }
    }

    private fun handleUiStateChange(uiState: InterviewStatusUiState) {
        Timber.d("InterviewDetailActivity: UI State changed: $uiState")

        // 1. 全螢幕遮罩 - UI only depends on ViewModel state
        if (uiState.isLoading) {
            Timber.d("InterviewDetailActivity: ViewModel is loading")
        }
        if (uiState.isProcessing) {
            Timber.d("InterviewDetailActivity: ViewModel is processing an API request")
            // The mask covers the screen while an API request is in flight and is hidden as soon
            // as isProcessing turns false.
            binding.maskView.visible()
        } else {
            binding.maskView.gone()
        }

        // 2. Toast
        uiState.showToast?.let { toast ->
            val message = getDisplayMessage(toast.message)
            // Any duration other than LONG, including unset ones, maps to a short toast.
            val length = when (toast.duration) {
                InterviewStatusUiState.Duration.LONG -> Toast.LENGTH_LONG
                else -> Toast.LENGTH_SHORT
            }
            Toast.makeText(this, message, length).show()
            viewModel.clearToast()
        }

        // 3. Snackbar
        uiState.showSnackbar?.let { snackbar ->
            handleSnackbarMessage(snackbar)
            viewModel.clearSnackbar()
        }
    }


    private fun handleInterviewStateChange(interviewStatus: InterviewStatus) {
        try {
            Timber.d(
                "InterviewDetailActivity: Interview state changed to: ${
                    interviewStatus::class.java.simpleName
                }"
            )

            // Re-fetch preparation data when interview state changes
            // This ensures the preparation content is always up-to-date with the current interview status
            val currentJob = viewModel.getCurrentInterviewJob()
            // Without a current job, the preparation data is not reloaded and only a warning is
            // logged.
            if (currentJob != null) {
                presenter.loadInterviewPreparationData(interviewStatus, currentJob)
                Timber.d("InterviewDetailActivity: Reloaded interview preparation data for job: ${currentJob.jobNo}")
            } else {
                Timber.w("InterviewDetailActivity: Cannot reload preparation data - no current job available")
            }
        } catch (e: Exception) {
            Timber.e(e, "InterviewDetailActivity: Error handling interview state change")
        }
    }

    private fun handleSnackbarMessage(snackbarMessage: InterviewStatusUiState.SnackbarMessage) {
        val displayMessage = getDisplayMessage(snackbarMessage.message)
        Timber.e("InterviewDetailActivity: Showing Snackbar: $displayMessage")

        // The action label goes through the same message resolution. When it is null, showSnackBar
        // falls back to a plain snackbar and the callback is dropped.
        showSnackBar(
            message = displayMessage,
            actionText = snackbarMessage.actionText?.let { getDisplayMessage(it) },
            action = snackbarMessage.actionCallback
        )
    }

    /**
     * Precedence: a non-blank literal text wins, then the resource id, then the generic server
     * error. For example, text "  " with resource id null resolves to R.string.error_server.
     */
    private fun getDisplayMessage(message: InterviewStatusUiState.Message): String {
        return when {
            !message.message.isNullOrBlank() -> message.message
            message.messageResId != null -> getString(message.messageResId)

            else -> getString(R.string.error_server)
        }
    }

    /**
     * Repeats the initial load: the spinner is turned on and the detail for the same id is
     * requested again.
     */
    private fun triggerRefresh() {
        renderLoading(true)
        presenter.loadInterviewDetail(interviewId)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.interviewPreparationRecyclerView.layoutManager = layoutManager
        binding.interviewPreparationRecyclerView.adapter = adapter
        binding.interviewPreparationRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        binding.interviewPreparationRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    /**
     * Mutates the Job in place and redraws only that row, so the adapter must hold this same Job
     * instance at this position.
     */
    private fun markItemRead(position: Int, job: Job) {
        job.isRead = true
        adapter.notifyItemChanged(position)
    }

    private fun debugViewEventListener() {
        val currentInterview = viewModel.getCurrentInterviewData() ?: return

        supportFragmentManager.beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                TestInterviewCardSenderFragment.newInstance(currentInterview),
                "TestInterviewCardSenderFragment"
            )
            .commitNowAllowingStateLoss()
        setupFragmentResultListener()
    }

    /**
     * Registered with this activity as lifecycle owner, so the listener stops receiving once the
     * activity is destroyed. A received Interview replaces the viewModel's current interview data,
     * and exceptions while reading the bundle are logged and swallowed.
     */
    private fun setupFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "interview_card_data_request",
            this
        ) { requestKey, bundle ->
            try {
                Timber.d("InterviewDetailActivity: Received fragment result with key: $requestKey")

                // Extract interview data from the result bundle
                val interviewData = BundleCompat
                    .getParcelable(bundle, "interview_card_data_bundle", Interview::class.java)
                    ?: return@setFragmentResultListener Timber.w("InterviewDetailActivity: No interview data found in bundle")

                Timber.d("InterviewDetailActivity: Received interview data - ID: ${interviewData.interviewId}")

                // Update ViewModel with received interview data
                viewModel.setInterviewData(interviewData)

            } catch (e: Exception) {
                Timber.e(
                    e,
                    "InterviewDetailActivity: Error processing interview data from fragment result"
                )
            }
        }
    }

    /**
     * Called by the presenter for links that open in a web page.
     */
    override fun openWebView(url: String) {
        val intent = AdWebActivity.getLaunchIntent(this, url)
        startActivity(intent)
    }

    override fun renderLoading(isLoading: Boolean) {
        // The swipe layout's spinner doubles as the page-level loading indicator.
        binding.swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun renderJobCardView(job: Job) {
        // The job is stored in the viewModel before the views are rebuilt, and invalidateMenu
        // makes the menu run onPrepareOptionsMenu again.
        viewModel.setInterviewJob(job)
        invalidateMenu()
        // Cleared first so that a refresh replaces the old card instead of stacking a second one.
        binding.jobCardView.removeAllViews()
        val holder = JobItemViewHolder.createViewHolder(binding.jobCardView)
        // Bound as a single item at position 0. JOB_WITHOUT_SAVED is used because saving is not
        // offered on this card.
        holder.bindData(
            position = 0,
            job = job,
            pageType = JobListPageType.JOB_WITHOUT_SAVED,
            callback = object : JobItemCallback {
                override fun onClickJob(position: Int, job: Job) {
                    FirebaseAnalyticsManager.logClick(
                        FirebaseAnalyticsEvent.MY_104,
                        FirebaseAnalyticsParamValue.InterviewDetailPageJobInfo,
                    )
                    val intent = JobDetailActivity.getLaunchIntent(
                        context = this@InterviewDetailActivity,
                        jobNo = job.jobNo,
                        source = job.source,
                    )
                    startActivity(intent)
                }

                override fun onClickSaveIcon(
                    job: Job,
                    onComplete: () -> Unit
                ) {
                    // Saving is not handled on this card
                }
            },
        )
        binding.jobCardView.addView(holder.itemView)
    }

    override fun renderInterviewStatusCard(interview: Interview) {
        // UI now observes ViewModel state - no need to update card component directly
        // The ViewModel's currentInterviewData is set and UI will automatically react
        viewModel.setInterviewData(interview)
    }

    override fun checkNavigateToInterviewSafety(interview: Interview) {
        // Acts only once per launch; the flag is cleared right after the safety page is handled.
        if (isNeedToOpenInterviewSafetyPage) {
            eventHandler.handleInterviewSafetyPage(interview)
            isNeedToOpenInterviewSafetyPage = false
        }
    }

    override fun renderInterviewPreparationList(
        @StringRes preparationListTitleRes: Int,
        list: List<InterviewPreparationViewItem>
    ) {
        // The title's state follows whether the list has items; its text is still set when the
        // list is empty.
        binding.interviewPreparationTitle.enableUse(list.isNotEmpty())
        binding.interviewPreparationTitle.text = getString(preparationListTitleRes)
        // submitList replaces the whole list, including with an empty one.
        adapter.submitList(list)
    }

    override fun showSnackBar(message: String, actionText: String?, action: (() -> Unit)?) {
        actionText?.let {
            // The action callback is invoked only if it is non-null, so a label with no callback
            // shows a button that does nothing.
            showRoundActionSnackBar(binding.root, message, it) { action?.invoke() }
        } ?: showRoundSnackBar(binding.root, message)
    }

    /**
     * Setup Option Menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.interview_detail_menu, menu)

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.action_chat_message)
        // The chat item stays disabled until the viewModel has interview data; it is re-checked
        // after each invalidateMenu call.
        item.isEnabled = viewModel.getCurrentInterviewData() != null

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Toolbar home behaves exactly like system back.
                handleBackPressed()
                return true
            }

            R.id.action_chat_message -> {
                // With no interview data, the click is still consumed but does nothing.
                val interview = viewModel.getCurrentInterviewData() ?: return true
                viewModel.onMessageChatClick(interview)

                return true
            }
        }

        // Items not handled here fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    // Returns the latest interview status to the caller, then finishes
    private fun handleBackPressed() {
        // A result is set only when the viewModel knows a status; otherwise the activity finishes
        // without one and the caller sees RESULT_CANCELED. The output carries the launch id
        // together with the final status.
        viewModel.getCurrentInterviewStatus()?.let { finalInterviewStatus ->
            val resultIntent = Intent().apply {
                putExtra(
                    INTERVIEW_DETAIL_OUTPUT,
                    InterviewDetailOutput(
                        interviewId = interviewId,
                        status = finalInterviewStatus
                    )
                )
            }
            setResult(RESULT_OK, resultIntent)
        }
        // Finishes in every case, whether or not a result was set.
        finish()
    }

    private fun setupLocationOptionsComposeView() {
        binding.locationOptionsComposeView.setContent {
            M104Theme {
                // This refers to the activity here, because the composable lambdas have no
                // receiver.
                LocationOptionsContent(context = this)
            }
        }
    }

    /**
     * The interview card of this screen: the view model's state rendered by
     * InterviewCardDisplayContent, its events handled by eventHandler, and each status change
     * passed to handleInterviewStateChange.
     */
    @Composable
    private fun InterviewCardEventContent(activity: InterviewDetailActivity) {
        InterviewCardDisplayContent(
            viewModel = activity.viewModel,
            eventHandler = activity.eventHandler,
            onStatusChange = { status -> activity.handleInterviewStateChange(status) }
        )
    }

    /**
     * The bottom sheet offered when the interview location is tapped: open it in maps, in street
     * view, or copy the address. Dismissing the sheet hides it in the view model.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun LocationOptionsContent(context: InterviewDetailActivity) {
        val uiState by context.viewModel.uiState.collectAsStateWithLifecycle()
        val options = uiState.showLocationOptions ?: return
        if (!options.isVisible) return
        ModalBottomSheet(onDismissRequest = { context.viewModel.hideLocationOptions() }) {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                LocationOptionItem(stringResource(R.string.interview_location_open_map)) {
                    context.viewModel.openGoogleMaps(options.location)
                }
                LocationOptionItem(stringResource(R.string.interview_location_open_street_view)) {
                    context.viewModel.openStreetView(options.location)
                }
                LocationOptionItem(stringResource(R.string.interview_location_copy_address)) {
                    context.viewModel.copyLocationAddress(options.location)
                }
            }
        }
    }

    @Composable
    private fun LocationOptionItem(text: String, onClick: () -> Unit) {
        Text(
            text = text,
            fontSize = 16.sp,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 24.dp, vertical = 16.dp)
        )
    }

    companion object {

        private const val TAG = "InterviewDetailActivity"

        private const val BUNDLE_INTERVIEW_ID = "bundle_interview_id"

        /**
         * Flag to indicate that the interview detail page
         * should immediately navigate to the Interview Safety Guide page on load.
         */
        private const val BUNDLE_IS_NEED_TO_OPEN_INTERVIEW_SAFETY_PAGE =
            "bundle_is_need_to_open_interview_safety_page"

        /**
         * result intent from interview detail page
         */
        private const val INTERVIEW_DETAIL_OUTPUT = "interview_detail_output"

        /**
         * Without the flag extra, the activity reads false and never opens the safety page on
         * load.
         */
        fun createIntent(context: Context, interviewId: Int): Intent {
            return Intent(context, InterviewDetailActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        BUNDLE_INTERVIEW_ID to interviewId
                    )
                )
            }
        }

        /**
         * When isOpenInterviewSafetyPage is true, the safety page opens once, as soon as the
         * detail has loaded.
         */
        fun createIntent(
            context: Context,
            interviewId: Int,
            isOpenInterviewSafetyPage: Boolean
        ): Intent {
            return Intent(context, InterviewDetailActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        BUNDLE_INTERVIEW_ID to interviewId,
                        BUNDLE_IS_NEED_TO_OPEN_INTERVIEW_SAFETY_PAGE to isOpenInterviewSafetyPage
                    )
                )
            }
        }

        /**
         * Parse result intent from interview detail page
         */
        fun parseResult(data: Intent): InterviewDetailOutput? {
            // Returns null when the caller's data has no output, as when back was pressed before
            // any status was known.
            return IntentCompat
                .getParcelableExtra(
                    data,
                    INTERVIEW_DETAIL_OUTPUT,
                    InterviewDetailOutput::class.java
                )
        }
    }
}
