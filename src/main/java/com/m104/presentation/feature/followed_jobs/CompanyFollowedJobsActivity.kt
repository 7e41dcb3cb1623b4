/*
 * Lists the jobs the user follows at one company, with their count, opened from the followed
 * companies list and from ads. The activity is a passive view: the presenter pages the jobs,
 * follows and unfollows them and pushes the list, count, errors and snackbars back here. Tapping a
 * job opens its detail page; the heart toggles following. Following needs a login, so the
 * presenter sends a guest to the login page.
 */
package com.m104.presentation.feature.followed_jobs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityCompnyFollowedJobsBinding
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.view.activity.PresentationBaseActivity
import javax.inject.Inject

class CompanyFollowedJobsActivity : PresentationBaseActivity(), CompanyFollowedJobsContract.View {

    /**
     * Set in onCreate; binding throws if read before that.
     */
    private var _binding: ActivityCompnyFollowedJobsBinding? = null
    /**
     * The !! makes any read before onCreate fail immediately rather than act on a missing view.
     * _binding is never set back to null here, so binding stays readable after onDestroy.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: CompanyFollowedJobsPresenter

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Read lazily, first at presenter.init in onCreate. A missing extra becomes an empty string,
     * which goes to the presenter unchanged.
     */
    private val companyNo by lazy { intent.getStringExtra(BUNDLE_COMPANY_NO) ?: "" }

    /**
     * Shown as the toolbar title. Like companyNo, it falls back to an empty string when the extra
     * is absent.
     */
    private val companyName by lazy { intent.getStringExtra(BUNDLE_COMPANY_NAME) ?: "" }

    /**
     * The list length at which the last next-page request was made; a page that brings nothing
     * keeps the length, so no further request follows until the list changes.
     */
    private var requestedItemCount = -1

    /**
     * Uses DiffUtil, so only rows that actually change are rebound when the presenter pushes a new
     * list.
     */
    private val adapter = object : ListAdapter<Job, CompanyFollowedJobViewHolder>(
        object : DiffUtil.ItemCallback<Job>() {
            // Matches rows by jobNo, so a job whose fields change (for example its follow state)
            // is updated in place instead of being removed and reinserted.
            override fun areItemsTheSame(oldItem: Job, newItem: Job): Boolean = oldItem.jobNo == newItem.jobNo

            override fun areContentsTheSame(oldItem: Job, newItem: Job): Boolean = oldItem == newItem
        }
    ) {
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
            CompanyFollowedJobViewHolder.create(parent)

        override fun onBindViewHolder(holder: CompanyFollowedJobViewHolder, position: Int) {
            // followedJobCallback is declared after the adapter. It is only read at bind time, and
            // by then it has been initialized.
            holder.bindData(getItem(position), followedJobCallback)
        }
    }

    private val followedJobCallback = object : CompanyFollowedJobCallback {
        override fun onClickJob(jobNo: String, source: String) {
            // Passes the source string from the view holder straight to the detail page.
            startActivity(JobDetailActivity.getLaunchIntent(this@CompanyFollowedJobsActivity, jobNo, source))
        }

        override fun updateFollowStatus(jobNo: String, companyNo: String, isFollowed: Boolean) {
            // Hands the follow toggle to the presenter. The presenter then pushes back the updated
            // list or a snackbar, or sends the user to the login page.
            presenter.updateFollowStatus(jobNo, companyNo, isFollowed)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of presenter. presenter is lateinit, and reading it
        // earlier throws UninitializedPropertyAccessException.
        component.newJobComponent().inject(this)

        _binding = ActivityCompnyFollowedJobsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarTitleTextView.text = companyName
        binding.toolbarBackImageView.setOnClickListener { onBackPressed() }

        val layoutManager = LinearLayoutManager(this)
        binding.followedJobsRecyclerView.layoutManager = layoutManager
        binding.followedJobsRecyclerView.adapter = adapter
        binding.followedJobsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val itemCount = layoutManager.itemCount
                // Loads the next page only when all of these hold: the user scrolls downward, the
                // list is not empty, the last row is visible and the length differs from the last
                // request. For example, with 20 rows and row 19 visible, requestedItemCount
                // becomes 20 and loadMore runs once. Later scrolls at 20 rows do nothing until the
                // list grows, for instance to 40.
                if (dy > 0 && itemCount > 0 && itemCount != requestedItemCount &&
                    layoutManager.findLastVisibleItemPosition() >= itemCount - 1
                ) {
                    requestedItemCount = itemCount
                    presenter.loadMore()
                }
            }
        })

        binding.reloadSwipeRefreshLayout.setOnRefreshListener {
            // Resets the guard so paging can start again. Without this, a reloaded list with the
            // same length as before (say 20 again) would match requestedItemCount and never load
            // more.
            requestedItemCount = -1
            presenter.reloadPage()
        }
        binding.errorView.reloadTextView.setOnClickListener {
            // Uses the same reset as pull-to-refresh, so retrying from the error view also reopens
            // paging.
            requestedItemCount = -1
            presenter.reloadPage()
        }

        // init has to come first so the presenter holds both this view and the company number
        // before the first load.
        presenter.init(this, companyNo)
        presenter.loadCompanyFollowJobs()
    }

    override fun onDestroy() {
        // Disposes the presenter's subscriptions first, so no render callback reaches the view
        // while it is torn down. Then the listeners and the adapter are detached from the
        // RecyclerView.
        presenter.disposeObserver()
        binding.followedJobsRecyclerView.clearOnScrollListeners()
        binding.followedJobsRecyclerView.adapter = null
        super.onDestroy()
    }

    override fun openLoginPage() {
        startActivity(LoginActivity.getLaunchIntent(this))
        // Closes this page after opening login, so going back from login does not return to it.
        finish()
    }

    override fun renderCompanyFollowedJobsCount(count: Int) {
        // Formats the count into the job_follow_already string resource.
        binding.followedJobsCountTextView.text = getString(R.string.job_follow_already, count.toString())
    }

    override fun renderCompanyFollowJobs(companyFollowJobs: List<Job>) {
        // Stops the spinner whichever way the reload started, pull-to-refresh or the error view
        // button. The empty view is toggled by whether the new list is empty.
        binding.reloadSwipeRefreshLayout.isRefreshing = false
        binding.emptyView.root.enableUse(companyFollowJobs.isEmpty())
        adapter.submitList(companyFollowJobs)
    }

    override fun showFullPageErrorView(isShow: Boolean) {
        binding.reloadSwipeRefreshLayout.isRefreshing = false
        // Also stops the spinner, because a failed reload ends here instead of in
        // renderCompanyFollowJobs.
        binding.errorView.root.enableUse(isShow)
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    companion object {
        private const val BUNDLE_COMPANY_NO = "BUNDLE_COMPANY_NO"
        private const val BUNDLE_COMPANY_NAME = "BUNDLE_COMPANY_NAME"

        /**
         * createIntent is the only place both extras are written. Launching this activity any
         * other way leaves companyNo and companyName empty.
         */
        fun createIntent(context: Context, companyNo: String, companyName: String): Intent =
            Intent(context, CompanyFollowedJobsActivity::class.java).apply {
                putExtras(bundleOf(BUNDLE_COMPANY_NO to companyNo, BUNDLE_COMPANY_NAME to companyName))
            }
    }
}
