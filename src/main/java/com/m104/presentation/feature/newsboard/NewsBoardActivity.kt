/*
 * Shows a scrollable board of news items and connects the screen to NewsBoardPresenter. onCreate
 * injects dependencies, inflates the binding, registers itself as the presenter's view, sets up
 * the list and listeners, then requests the first load. The presenter answers through
 * renderNewsList and isFullPageErrorViewVisible. Pull-to-refresh and the error view's reload
 * button both repeat the same request, and item taps go from the adapter callback to the
 * presenter.
 */
package com.m104.presentation.feature.newsboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.databinding.ActivityNewsBoardBinding
import com.m104.presentation.domain.model.notify.NewsBoardItem
import com.m104.presentation.domain.model.notify.NewsBoardItemType
import com.m104.presentation.extension.enableUse
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.activity.PresentationBaseActivity
import javax.inject.Inject

class NewsBoardActivity : PresentationBaseActivity(), NewsBoardContract.View {

    //<editor-fold desc="Properties">

    private var _binding: ActivityNewsBoardBinding? = null

    /**
     * Non-null accessor over _binding; it throws if read before onCreate assigns the inflated
     * binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: NewsBoardPresenter

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Created on first access in initRecyclerView, after injection, so the presenter the callback
     * forwards taps to is already set.
     */
    private val newsBoardItemAdapter by lazy {
        NewsBoardItemAdapter(
            object : NewsBoardItemCallback {
                override fun onClickItem(baseAdModel: BaseAdModel, type: NewsBoardItemType) {
                    presenter.onClickNewsBoardItem(baseAdModel, type)
                }
            }
        )
    }

    ////</editor-fold>

    //<editor-fold desc="Override Methods">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first, because presenter and firebaseAnalytics are lateinit and the
        // steps below use them.
        getComponent().newUserComponent().inject(this)
        _binding = ActivityNewsBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view must be attached before getNewsList, since the presenter's result callbacks
        // write to its view field.
        presenter.setView(this)
        initRecyclerView()
        bindEvents()
        presenter.getNewsList()
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume rather than onCreate, so the screen name is recorded each time the
        // screen returns to the foreground.
        FAHelper.screenName(
            firebaseAnalytics,
            this,
            FADef.ScreenName.NewsBoard
        )
    }

    //</editor-fold>

    //<editor-fold desc="Private Methods">

    private fun bindEvents() = binding.run {
        toolbarBackImageView.setOnClickListener {
            finish()
        }
        newsBoardSwipeRefreshLayout.setOnRefreshListener {
            presenter.getNewsList()
        }
        errorView.reloadTextView.setOnClickListener {
            presenter.getNewsList()
        }
    }

    private fun initRecyclerView() {
        binding.newsBoardRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@NewsBoardActivity)
            adapter = newsBoardItemAdapter
        }
    }

    //</editor-fold>

    //<editor-fold desc="Contract.NewsBoard.View">

    override fun renderNewsList(list: List<NewsBoardItem>) {
        // Stops the pull-to-refresh spinner once a successful result is rendered, whether the load
        // came from refresh, reload or onCreate.
        binding.newsBoardSwipeRefreshLayout.isRefreshing = false
        newsBoardItemAdapter.submitList(list)
    }

    override fun isFullPageErrorViewVisible(isVisible: Boolean) {
        binding.errorView.root.enableUse(isVisible)
    }

    ////</editor-fold>

    //<editor-fold desc="Contract.BaseView">

    override fun getContext(): Context = this

    //</editor-fold>

    //<editor-fold desc="Nested">

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, NewsBoardActivity::class.java)
    }

    //</editor-fold>
}
