/*
 * Shows the popular search conditions as a checkable list, with a foldable strip of selected
 * condition labels and a search button, in a presenter-driven screen. onCreate injects
 * dependencies, inflates the layout, applies system bar insets, wires the views and the presenter,
 * then asks the presenter to load the conditions. User actions such as row taps, the fold icon,
 * search, reload and scrolling down go to the presenter. The presenter answers through the View
 * methods, which render the list, labels, fold state, loading, error and snackbar. The job source
 * from the launching intent is given to the presenter before the first load.
 */
package com.m104.presentation.feature.popular_condition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityPopularConditionsBinding
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.goneWithAnimation
import com.m104.presentation.extension.setMargins
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.extension.visibleWithAnimator
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity
import com.m104.presentation.feature.recommend.job.RecommendJobListType
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.view.activity.PresentationBaseActivity

import javax.inject.Inject

/**
 * 熱門搜尋條件列表
 * */
class PopularConditionsActivity :
    PresentationBaseActivity(),
    PopularConditionsContract.View,
    IHandleEdgeToEdgeListener
{

    /** [binding] */
    private var _binding: ActivityPopularConditionsBinding? = null
    // Throws if read before onCreate assigns _binding; every use below runs after that assignment.
    private val binding: ActivityPopularConditionsBinding
        get() = _binding!!

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var presenter: PopularConditionsPresenter

    /** [adapter] */
    private val adapter = PopularConditionsAdapter(callback = object : PopularConditionItemCallback {
        // The presenter is read only when a row is clicked, and by then injection in onCreate has
        // set it.
        override fun onClick(data: PopularConditionData) {
            presenter.onClickPopularCondition(data)
        }
    })

    /**
     *
     * [activity life cycle]
     * */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before initPresenter and the load call, since presenter and
        // firebaseAnalytics are lateinit and throw if read earlier.
        getComponent().newSearchComponent().inject(this)

        enableEdgeToEdge()
        _binding = ActivityPopularConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge to edge on, content draws behind the system bars, so the root view with id
        // main is padded by their insets. The insets are returned unchanged so that child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom,
            )
            insets
        }

        initView()
        initRecyclerView()
        bindEvents()
        // Job source and view are set before the load request so that its result has a view to
        // render into.
        initPresenter()

        presenter.getSearchPopularConditions()
    }

    private fun initView() {
        binding.emptyView.emptyTextView.text = getString(R.string.job_suitable_for_you_are_on_the_way_look_for_another_job_first)
        binding.emptyView.actionTextView.text = getString(R.string.view_recommend_job)
    }

    override fun onResume() {
        super.onResume()

        FAHelper.screenName(
            firebaseAnalytics,
            this,
            FADef.ScreenName.SearchJobPopularConditions,
            true,
            FADef.Version.V2,
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the presenter's use cases when the screen is destroyed.
        presenter.disposeAllUseCase()
    }

    private fun initPresenter() {
        // Extras are null when the screen is started with createIntent(context) alone. In that
        // case getString's default and orEmpty both yield an empty job source.
        val jobSource = intent.extras?.getString(
            BUNDLE_JOB_SOURCE,
            "",
        ).orEmpty()

        presenter.setJobSource(jobSource = jobSource)
        presenter.setView(this)
    }

    fun initRecyclerView() {
        binding.selectedConditionsRecyclerView.apply {
            adapter = this@PopularConditionsActivity.adapter
            layoutManager = LinearLayoutManager(this@PopularConditionsActivity)
        }
        binding.selectedConditionsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a downward scroll step larger than 20 px folds the labels: dy 25 folds,
                // while dy 15 or any negative dy does not. Scrolling up never unfolds them; only
                // the fold icon can.
                if (dy > SCROLL_FOLD_THRESHOLD) {
                    // 往下捲
                    presenter.foldPopularConditions()
                }
            }
        })
    }

    fun bindEvents() {
        binding.toolbarBackImageView.setOnClickListener {
            onBackPressed()
        }
        binding.selectedConditionsFoldImageView.setOnClickListener {
            // The icon only notifies the presenter; the strip and the icon change when
            // renderSelectedConditionsIsFold is called.
            presenter.onClickPopularConditionFoldImage()
        }
        binding.searchPopularConditionsTextView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                presenter.searchByPopularConditions()
            }
        })
        binding.errorView.reloadTextView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                presenter.getSearchPopularConditions()
            }
        })
        binding.emptyView.actionTextView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // The empty state's action opens the recommended job list in RECOMMEND mode.
                val intent = RecommendJobListActivity.createIntent(
                    this@PopularConditionsActivity,
                    RecommendJobListType.RECOMMEND,
                )

                startActivity(intent)
            }
        })
    }

    override fun renderPopularConditions(list: List<PopularConditionData>) {
        // The empty view follows the list and is turned on through enableUse exactly when the list
        // has no items.
        binding.emptyView.root.enableUse(list.isEmpty())
        adapter.submitList(list)
    }

    override fun renderSelectedConditions(labels: List<String>) {
        // The selected strip is enabled only when at least one label exists.
        binding.selectedConditionsConstraintLayout.enableUse(labels.isNotEmpty())

        // Old tags are removed first, so each render rebuilds the flexbox from labels instead of
        // appending duplicates.
        binding.selectedConditionsFlexboxLayout.removeAllViews()

        for (label in labels) {
            val tag = TextView(this).apply {
                text = label
                setTextColor(this@PopularConditionsActivity.takeColor(R.color.secondary_gray))
                background = this@PopularConditionsActivity.takeDrawable(R.drawable.shape_base_tag_gray_radius_16dp)
                setPadding(12.dpToPx(), 6.dpToPx(), 12.dpToPx(), 6.dpToPx())
            }
            binding.selectedConditionsFlexboxLayout.addView(tag)
            // Margins are set after addView, once the tag is a child of the flexbox: 12dp left and
            // top, none right or bottom.
            tag.setMargins(12.dpToPx(), 12.dpToPx(), 0, 0)
        }
    }

    override fun renderSelectedConditionsIsFold(isFold: Boolean) {
        if (isFold) {
            // Folding hides the label flexbox and shows a down arrow as the expand hint; unfolding
            // shows the flexbox with an up arrow.
            binding.selectedConditionsFlexboxLayout.goneWithAnimation()
        } else {
            binding.selectedConditionsFlexboxLayout.visibleWithAnimator()
        }
        val icon = if (isFold) {
            takeDrawable(R.drawable.ic_icon_down_gary)
        } else {
            takeDrawable(R.drawable.ic_icon_up_gary)
        }
        binding.selectedConditionsFoldImageView.setImageDrawable(icon)
    }

    override fun isFullPageErrorViewVisible(isVisible: Boolean) {
        binding.errorView.root.enableUse(isVisible)
    }

    override fun setIsLoadingView(isLoading: Boolean) {
        binding.loadingProgressBar.enableUse(isLoading)
    }

    override fun showSnackBar(text: String) {
        this.showRoundSnackBar(
            binding.snackBarCoordinatorLayout,
            text
        )
    }

    companion object {
        /**
         * Key shared by createIntent, which writes the job source extra, and initPresenter, which
         * reads it.
         */
        private const val BUNDLE_JOB_SOURCE = "BUNDLE_JOB_SOURCE"

        fun createIntent(
            context: Context
        ): Intent {
            return Intent(context, PopularConditionsActivity::class.java)
        }

        fun createIntent(
            context: Context,
            jobSource: String,
        ): Intent {
            return Intent(context, PopularConditionsActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        BUNDLE_JOB_SOURCE to jobSource,
                    )
                )
            }
        }

        /**
         * Vertical scroll distance per callback, in pixels, that must be exceeded to fold the
         * labels.
         */
        private const val SCROLL_FOLD_THRESHOLD = 20

    }
}
