/*
 * Full-page list of recommended jobs in one of three modes (recommended, recent, high-reply), the
 * page the home tab and pushes open for "more". The activity is a passive view: the presenter
 * pages the jobs, mixes ads into them and pushes the list, loading state, errors and snackbars
 * back here. The mode comes from createIntent and is handed to the presenter before the first
 * fetch. Jobs can be saved from their card, and swiping a card offers "not interested", which the
 * presenter hides at once and the snackbar can undo.
 */
package com.m104.presentation.feature.recommend.job

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityRecommendJobListBinding
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundActionWithDismissEventSnackBar
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.recommend.main.helper.RemoteVariableHelper
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.job.JobItemCallback
import com.m104.presentation.view.job.JobListItem
import com.m104.presentation.view.job.JobListMenuItem
import com.m104.presentation.view.job.JobListMenuItemType
import com.m104.presentation.view.job.JobListPageType
import com.m104.presentation.view.job.JobWithAdListAdapter
import com.m104.presentation.view.job.ad.JobAdCallback
import javax.inject.Inject

class RecommendJobListActivity : PresentationBaseActivity(), RecommendJobListContract.View {

    /**
     * Set in onCreate; binding throws if read before that.
     */
    private var _binding: ActivityRecommendJobListBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: RecommendJobListPresenter

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The one not-interested snackbar on screen, dismissed before a new one is shown.
     */
    private var notInterestedSnackBar: Snackbar? = null

    private val listType by lazy {
        IntentCompat.getSerializableExtra(intent, BUNDLE_LIST_TYPE, RecommendJobListType::class.java)
            ?: RecommendJobListType.RECOMMEND
    }

    /**
     * The callbacks use presenter, so they only work after onCreate has injected.
     */
    private val adapter: JobWithAdListAdapter = JobWithAdListAdapter(
        object : JobItemCallback {
            override fun onClickJob(position: Int, job: Job) {
                // The row is marked read locally before navigating, so it shows as read on return.
                job.isRead = true
                adapter.notifyItemChanged(position)
                startActivity(JobDetailActivity.getLaunchIntent(this@RecommendJobListActivity, job.jobNo, job.source))
            }

            override fun onClickSaveIcon(job: Job, onComplete: () -> Unit) {
                presenter.setJobSaved(job, !job.saved, onComplete)
            }
        },
        object : JobAdCallback {
            override fun onClickAd(ad: BaseAdModel) {
                presenter.clickAd(ad)
            }
        },
        JobListPageType.RECOMMEND_JOB,
        setOf(JobListMenuItemType.NOT_INTERESTED)
    ) { menuItem ->
        if (menuItem is JobListMenuItem.NotInterested) {
            presenter.markJobNotInterested(menuItem.job)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.newJobComponent().inject(this)

        _binding = ActivityRecommendJobListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarTitleTextView.text = when (listType) {
            RecommendJobListType.RECOMMEND -> getString(R.string.recommend_job)
            RecommendJobListType.RECENT -> getString(R.string.sort_label_recent)
            RecommendJobListType.HIGH_REPLY -> RemoteVariableHelper.getHighResponseTitleText(this)
        }
        binding.toolbarBackImageView.setOnClickListener { onBackPressed() }

        setupRecyclerView()

        binding.recommendJobSwipeRefreshLayout.setOnRefreshListener {
            presenter.reloadPage()
        }
        binding.errorView.reloadTextView.setOnClickListener {
            presenter.reloadPage()
        }

        presenter.setView(this)
        presenter.setRecommendListType(listType)
        presenter.fetchRecommendJobFirstPage()
    }

    override fun onResume() {
        super.onResume()
        // Ads on screen are counted again each time the page comes back.
        presenter.resetAdImpression()
    }

    override fun onDestroy() {
        binding.recommendJobRecyclerView.clearOnScrollListeners()
        binding.recommendJobRecyclerView.adapter = null
        presenter.cleanup()
        super.onDestroy()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.recommendJobRecyclerView.layoutManager = layoutManager
        binding.recommendJobRecyclerView.adapter = adapter
        binding.recommendJobRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Open swipe menus close as soon as the list is dragged.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.recommendJobRecyclerView.closeMenus()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Logs an impression for each ad row that is on screen; the presenter counts each
                // ad once.
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                if (first == RecyclerView.NO_POSITION) return
                for (position in first..last) {
                    val item = adapter.findItem(position)
                    if (item is JobListItem.ItemAd) {
                        presenter.logAdImpression(item.ad)
                    }
                }
                // The next page is asked for when the last row comes into view.
                if (dy > 0 && last >= adapter.itemCount - 1) {
                    presenter.loadMore()
                }
            }
        })
    }

    override fun activity(): Activity = this

    override fun renderIsLoading(isLoading: Boolean) {
        // The spinner is shown only when the pull-to-refresh indicator is not already showing.
        if (!isLoading) {
            binding.recommendJobSwipeRefreshLayout.isRefreshing = false
        }
        binding.loadingProgressBar.enableUse(isLoading && !binding.recommendJobSwipeRefreshLayout.isRefreshing)
    }

    override fun isFullPageErrorViewVisible(isVisible: Boolean) {
        binding.errorView.root.enableUse(isVisible)
        binding.recommendJobRecyclerView.enableUse(!isVisible)
    }

    override fun renderRecommendJobList(itemList: List<JobListItem>) {
        binding.emptyTextView.enableUse(itemList.isEmpty())
        adapter.submitList(itemList)
    }

    override fun showSnackBar(messageResId: Int) {
        showSnackBar(getString(messageResId))
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    override fun showLoginSnackBar() {
        showRoundActionSnackBar(
            binding.root,
            getString(R.string.save_job_login_require_message),
            getString(R.string.btn_to_login_only)
        ) {
            startActivity(LoginActivity.getLaunchIntent(this))
        }
    }

    override fun showNotInterestedSnackBar(onAction: () -> Unit, onDismiss: () -> Unit) {
        binding.recommendJobRecyclerView.closeMenus()
        notInterestedSnackBar?.dismiss()
        notInterestedSnackBar = showRoundActionWithDismissEventSnackBar(
            binding.root,
            getString(R.string.hidden_from_recommendations),
            getString(R.string.recover),
            null,
            { onAction() },
            { onDismiss() }
        )
    }

    companion object {
        private const val BUNDLE_LIST_TYPE = "BUNDLE_LIST_TYPE"

        fun createIntent(context: Context, type: RecommendJobListType): Intent =
            Intent(context, RecommendJobListActivity::class.java).apply {
                putExtra(BUNDLE_LIST_TYPE, type)
            }
    }
}
