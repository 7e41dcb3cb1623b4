/*
 * Shows a paged list of recommended companies, with the screen acting as a passive view for a
 * presenter. onCreate injects dependencies, inflates the layout, wires the listeners and the
 * recycler view, then attaches itself to the presenter and asks for the first page. The presenter
 * reports back through the contract's View methods: a new list, snackbars, the full-page error
 * view, the focus bottom sheets or the login page. Scrolling near the end, tapping reload and
 * toggling the save icon all go back to the presenter, and a bottom-sheet unfocus result is
 * forwarded the same way.
 */
package com.m104.presentation.feature.recommend_company.recommend_more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.databinding.ActivityRecommendMoreCompanyBinding
import com.m104.presentation.domain.model.Company
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.company_jobs.OrgJobListActivity
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.focus_company.FocusCompanyBottomSheetDialogFragment
import com.m104.presentation.feature.focus_company.FocusCompanyLogPageType
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyItemAdapter
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyItemCallback
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.view.EndlessRecyclerViewScrollListener
import com.m104.presentation.view.activity.PresentationBaseActivity
import javax.inject.Inject

class RecommendMoreCompanyActivity : PresentationBaseActivity(), RecommendMoreCompanyContract.View {

    companion object {
        /**
         * Builds an explicit intent with an empty extras bundle, so the screen needs no arguments
         * to start.
         */
        fun createIntent(context: Context): Intent = Intent(context, RecommendMoreCompanyActivity::class.java).apply {
            putExtras(
                bundleOf()
            )
        }
    }

    private var _binding: ActivityRecommendMoreCompanyBinding? = null
    /**
     * Throws if read before onCreate assigns the inflated binding, so views may only be touched
     * after that point.
     */
    private val binding get() = _binding!!

    // firebase
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var presenter: RecommendMoreCompanyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before anything reads presenter or firebaseAnalytics, or the lateinit
        // fields throw.
        getComponent().newCompanyComponent().inject(this)

        _binding = ActivityRecommendMoreCompanyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered in onCreate with this activity as the lifecycle owner, so results arrive once
        // the activity is started and the listener is removed when it is destroyed.
        setFragmentResultListener()

        bindEvents()
        initRecyclerView()

        // The view is attached before the first page is requested, so the presenter has somewhere
        // to render the results.
        presenter.setView(this)
        presenter.getRecommendFirstCompanyPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its observers when the screen goes away.
        presenter.disposeObserver()
    }

    private fun bindEvents() {
        binding.toolbarBackImageView.setOnClickListener {
            onBackPressed()
        }

        binding.errorView.reloadTextView.setOnClickListener {
            presenter.reloadPage()
        }
    }

    private fun initRecyclerView() {
        binding.recommendCompanyRecyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(this@RecommendMoreCompanyActivity)
            layoutManager = linearLayoutManager

            // The adapter is a property initialised when the activity is constructed, so it
            // already exists here even though it is declared below.
            adapter = this@RecommendMoreCompanyActivity.adapter

            addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                // The page and item count from the listener are ignored and only loadMore is
                // called, so paging state is not kept in this listener.
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    presenter.loadMore()
                }
            })
        }
    }

    private val adapter = RecommendCompanyItemAdapter(object : RecommendCompanyItemCallback {

        override fun onClickCompany(company: Company) {
            startActivity(
                OrgDetailActivity.getLaunchIntent(
                    context = this@RecommendMoreCompanyActivity,
                    orgNo = company.orgNo,
                    jobSource = company.source
                )
            )
        }

        override fun onClickVacancies(company: Company) {
            startActivity(
                OrgJobListActivity.createIntent(this@RecommendMoreCompanyActivity, company.orgNo, company.source)
            )
        }

        override fun onClickSaveIcon(company: Company, onComplete: () -> Unit) {
            // The requested state is the opposite of the current one, e.g. an unsaved company
            // (isSaved false) gives isFocus true, a request to save it.
            val isFocus = !company.isSaved
            logClickSaveIcon(isFocus)

            // The adapter's onComplete runs only when the presenter calls this success callback.
            presenter.setCompanySaved(company, isFocus) {
                onComplete()
            }
        }
    })

    override val viewContext: Context get() = this

    override fun renderRecommendCompanies(list: List<Company>) {
        adapter.submitList(list)
    }

    override fun renderActionSnackBar(message: String, actionTitle: String, action: () -> Unit) {
        showRoundActionSnackBar(
            binding.root,
            message,
            actionTitle
        ) {
            action()
        }
    }

    override fun renderFailedSnackBar(message: String) {
        showRoundSnackBar(
            binding.root,
            message
        )
    }

    override fun isFullPageErrorViewVisible(isVisible: Boolean) {
        binding.errorView.root.enableUse(isVisible)
    }

    /**
     * Opens the focus sheet with isDetail true, tagged with the recommended-company page type and
     * using the company source as the tracking value; the next method differs only in isDetail.
     */
    override fun showFocusCompanyDetailBottomSheet(companyNo: String, companyName: String, source: String) {
        FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo,
            companyName,
            true,
            source,
            FocusCompanyLogPageType.RECOMMEND_COMPANY
        ).show(supportFragmentManager, null)
    }

    override fun showFocusCompanyBottomSheet(companyNo: String, companyName: String, source: String) {
        FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo,
            companyName,
            false,
            source,
            FocusCompanyLogPageType.RECOMMEND_COMPANY
        ).show(supportFragmentManager, null)
    }

    override fun openLoginPage() {
        startActivity(LoginActivity.getLaunchIntent(this))
    }

    private fun setFragmentResultListener() {
        // The when repeats the request key the listener was registered with, so other keys are
        // never acted on.
        supportFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY",
            this
        ) { requestKey: String, result: Bundle ->
            when (requestKey) {
                "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY" -> {
                    val companyNo = result.getString(
                        "FRAGMENT_RESULT_BUNDLE_COMPANY_NO"
                    ).orEmpty()

                    if (companyNo.isNotEmpty()) {
                        presenter.setUnFocusCompany(companyNo)
                    }
                }
            }
        }
    }

    /**
     * Logs the save-icon tap to Firebase Analytics through FAHelper, before the presenter call in
     * onClickSaveIcon.
     */
    private fun logClickSaveIcon(isFocus: Boolean) {
        if (isFocus) {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.BasicFunction,
                FADef.Value.UnFocusCompany,
                FADef.Version.V2,
                FADef.Prefix.RecommendedCompany
            )
        } else {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.BasicFunction,
                FADef.Value.UnFocusCompany,
                FADef.Version.V2,
                FADef.Prefix.RecommendedCompany
            )
        }
    }
}
