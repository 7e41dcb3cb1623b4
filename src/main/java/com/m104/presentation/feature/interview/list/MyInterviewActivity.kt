/*
 * Shows the user's interview list and a location-permission banner, acting as the View half of an
 * MVP pair with an injected presenter. onCreate injects the presenter, inflates the layout, and
 * wires the list and banner. It then attaches itself to the presenter and requests the list, which
 * comes back through renderInterviewList, openLoginPage or showSnackBar. Three activity-result
 * launchers carry results back: a login success reloads the list, a detail result updates one
 * item's status, and returning from settings rechecks the location permission.
 */
package com.m104.presentation.feature.interview.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityMyInterviewBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.setDebounceOnClickListener
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.interview.detail.InterviewDetailActivity
import com.m104.presentation.feature.interview.hasLocationPermission
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.search.SearchActivity
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsScreenView
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.view.activity.PresentationBaseActivity
import javax.inject.Inject

class MyInterviewActivity : PresentationBaseActivity(), IHandleEdgeToEdgeListener,
    MyInterviewContract.View {

    companion object {
        fun createIntent(context: Context) = Intent(context, MyInterviewActivity::class.java)
    }

    /**
     * binding is valid only after onCreate inflates the layout. Reading it earlier throws, because
     * the getter forces a non-null value.
     */
    private var _binding: ActivityMyInterviewBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: MyInterviewPresenter

    /**
     * Launchers are registered as property initializers, so registration happens during
     * construction, before the activity starts, as the Activity Result API requires.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            when (result.resultCode) {
                // A successful login reloads the list. Any other result, including backing out of
                // login, closes this page instead of leaving it without data.
                Activity.RESULT_OK -> presenter.getInterviewList()
                else -> finish()
            }
        }

    private val interviewDetailPageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // If the data is missing or parseResult returns null, the list is left as is.
                // Otherwise only the returned interview's status is updated, rather than
                // refetching the whole list.
                result.data?.let { data ->
                    InterviewDetailActivity.parseResult(data)?.let {
                        presenter.updateInterviewStatus(it.interviewId, it.status)
                    }
                }
            }
        }

    /**
     * The result code is ignored, so returning from settings always triggers a recheck. If the
     * permission is still missing, the banner simply stays visible.
     */
    private val requestLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 從系統設定返回後檢查定位權限狀態
            if (this.hasLocationPermission()) {
                showSnackBar(getString(R.string.location_permission_successed))
                binding.locationPermissionConstraintLayout.gone()
            }
        }

    /**
     * The adapter is built at construction. Its click callback uses the detail launcher declared
     * above, so the tapped row's interviewId flows into the detail intent.
     */
    private val adapter = MyInterviewListAdapter(object : MyInterviewListCallback {
        override fun onClickInterviewItem(interviewId: Int) {
            FirebaseAnalyticsManager.logClick(
                FirebaseAnalyticsEvent.MY_104,
                FirebaseAnalyticsParamValue.MyInterviewPageInterviewSchedule
            )
            interviewDetailPageLauncher.launch(
                InterviewDetailActivity.createIntent(this@MyInterviewActivity, interviewId)
            )
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getComponent()
            .newUserComponent()
            .inject(this)

        enableEdgeToEdge()

        _binding = ActivityMyInterviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Under edge-to-edge drawing, the root is padded by the system bar insets so content stays
        // clear of the status and navigation bars. The insets are returned unconsumed so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Views are set up before the presenter is attached, so the adapter and empty view already
        // exist when the first renderInterviewList call arrives.
        initRecyclerView()
        initView()
        bindEvents()

        // setView precedes getInterviewList so the list result has a view to be reported to.
        presenter.setView(this)
        presenter.getInterviewList()
    }

    override fun onResume() {
        super.onResume()

        // Logged in onResume, so the screen view fires again each time the page returns to the
        // foreground, including after coming back from the detail page.
        FirebaseAnalyticsManager.logScreenView(FirebaseAnalyticsScreenView.MY_INTERVIEW)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes the presenter's use cases along with the activity, paired with the setView call
        // made in onCreate.
        presenter.disposeUseCase()
    }

    private fun initRecyclerView() {
        binding.interviewRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.interviewRecyclerView.adapter = adapter
    }

    private fun initView() {
        binding.toolbarView.toolbarTitleTextView.text =
            getString(R.string.title_my_interview_activity)
        binding.emptyView.emptyTextView.text = getString(R.string.interview_empty_state)
        binding.emptyView.actionTextView.text = getString(R.string.search_for_jobs)

        // Location Permission Handling
        setLocationPermissionUi()
    }

    private fun bindEvents() {
        binding.toolbarView.toolbarBackImageView.setOnClickListener { finish() }
        binding.emptyView.actionTextView.setDebounceOnClickListener {
            FirebaseAnalyticsManager.logClick(
                FirebaseAnalyticsEvent.MY_104,
                FirebaseAnalyticsParamValue.MyInterviewPageSearchJobs
            )
            startActivity(
                SearchActivity.getLaunchIntent(
                    this@MyInterviewActivity,
                    SearchType.JOB
                )
            )
        }
    }

    /**
     * A stored flag tracks whether the granted notice has been shown. If permission is granted and
     * the flag is false, a one-time notice with only a confirm button appears and the flag is set.
     * If granted with the flag true, the banner is hidden. If not granted, the flag is reset and
     * set-now and later buttons appear. Example: a first visit without permission shows the prompt
     * with the flag false; after the user grants it, the next onCreate takes the first branch
     * once, and every later visit takes the second.
     */
    private fun setLocationPermissionUi() {
        // 檢查定位權限
        if (this.hasLocationPermission() && !SharedPreferenceHelper.isShowedInterviewLocationPermissionRequest(
                this@MyInterviewActivity
            )
        ) {
            binding.locationPermissionTitleTextView.text =
                getString(R.string.location_permission_enabled_title)
            binding.locationPermissionContentTextView.text =
                getString(R.string.location_permission_enabled_desc)
            binding.locationPermissionNegativeTextView.text = getString(R.string.user_confirm)
            binding.locationPermissionNegativeTextView.setDebounceOnClickListener {
                FirebaseAnalyticsManager.logClick(
                    FirebaseAnalyticsEvent.MY_104,
                    FirebaseAnalyticsParamValue.MyInterviewPageLocationPermissionPromptGotIt
                )
                binding.locationPermissionConstraintLayout.gone()
            }
            // The granted notice needs no settings action, so only the confirm button remains.
            binding.locationPermissionPositiveTextView.gone()
            binding.locationPermissionConstraintLayout.visible()

            // The flag is written as soon as the notice is shown, not when it is confirmed, so
            // leaving the page without tapping still counts as shown.
            SharedPreferenceHelper.setShowedInterviewLocationPermissionRequest(
                this@MyInterviewActivity, true
            )
            FirebaseAnalyticsManager.logView(
                FirebaseAnalyticsEvent.MY_104,
                FirebaseAnalyticsParamValue.MyInterviewPageLocationPermissionPromptGranted
            )
        } else if (this.hasLocationPermission()) {
            binding.locationPermissionConstraintLayout.gone()
        } else {
            // Clearing the flag here lets the granted notice appear once after the user later
            // grants permission.
            SharedPreferenceHelper.setShowedInterviewLocationPermissionRequest(
                this@MyInterviewActivity,
                false
            )
            binding.locationPermissionTitleTextView.text =
                getString(R.string.location_permission_enable_title)
            binding.locationPermissionContentTextView.text =
                getString(R.string.location_permission_enable_desc)
            binding.locationPermissionNegativeTextView.text = getString(R.string.notify_later)
            binding.locationPermissionPositiveTextView.text = getString(R.string.setting_now)

            binding.locationPermissionPositiveTextView.setDebounceOnClickListener {
                // 開啟系統定位設定頁
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // Launched through requestLocationPermissionLauncher so that returning from
                // settings triggers the recheck and can hide the banner.
                requestLocationPermissionLauncher.launch(intent)
                FirebaseAnalyticsManager.logClick(
                    FirebaseAnalyticsEvent.MY_104,
                    FirebaseAnalyticsParamValue.MyInterviewPageLocationPermissionPromptSetNow
                )
            }
            // Later only hides the banner for this screen instance. Nothing is stored, so the
            // banner reappears the next time the activity is created while permission is still
            // missing.
            binding.locationPermissionNegativeTextView.setDebounceOnClickListener {
                binding.locationPermissionConstraintLayout.gone()
                FirebaseAnalyticsManager.logClick(
                    FirebaseAnalyticsEvent.MY_104,
                    FirebaseAnalyticsParamValue.MyInterviewPageLocationPermissionPromptRemindMeLater
                )
            }

            binding.locationPermissionConstraintLayout.visible()
            FirebaseAnalyticsManager.logView(
                FirebaseAnalyticsEvent.MY_104,
                FirebaseAnalyticsParamValue.MyInterviewPageLocationPermissionPromptNotGranted
            )
        }
    }

    override fun openLoginPage() {
        // The outcome is handled by loginLauncher, which either reloads the list or closes this
        // page.
        loginLauncher.launch(LoginActivity.getLaunchIntent(this))
    }

    override fun renderInterviewList(list: List<MyIterViewListData>) {
        // enableUse on the empty view receives true exactly when the list is empty, and the
        // adapter receives the same list, so both reflect one result.
        binding.emptyView.root.enableUse(list.isEmpty())
        adapter.submitList(list)
    }

    override fun showSnackBar(message: String) {
        // Snackbars are anchored to the root view, so callers such as the permission recheck never
        // have to pick a view.
        showRoundSnackBar(binding.root, message)
    }
}
