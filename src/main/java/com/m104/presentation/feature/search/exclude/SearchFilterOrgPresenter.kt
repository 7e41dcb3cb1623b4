/*
 * Keeps a user's list of excluded companies for a search filter and shows it, along with
 * recommended companies the user has not yet excluded. Results from the list use case are stored
 * in excludedCompanies. Both rendered lists and the count and limit checks are built from that
 * field. Every successful add, remove or clear calls loadData again, so the server's list replaces
 * the local one. setView must run before loadData, or the results are dropped. disposeUseCase
 * releases all four use cases.
 */
package com.m104.presentation.feature.search.exclude

import com.m104.presentation.R
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList
import com.m104.presentation.domain.function.job.interactor.model.GetOrgFilterListResult
import com.m104.presentation.domain.model.company.ExcludeCompanyData
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper
import com.m104.presentation.feature.search.model.ExcludeOrgItemItemViewModel
import com.m104.presentation.feature.search.model.RecommendTagViewModel
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

@PerFragment
class SearchFilterOrgPresenter @Inject constructor(
        private val getExcludeCompanyList: GetExcludeCompanyList,
        private val removeAllOrgFilterUseCase: ExcludeCompany.RemoveAll,
        private val removeExcludeCompanyUseCase: ExcludeCompany.Remove,
        private val addExcludeCompanyUseCase: ExcludeCompany.Add
) : SearchFilterOrgContract.Presenter {
    companion object {
        private const val TAG_LOG = "SearchFilterOrgPresenter"
    }
    /**
     * Every callback reaches the view through a safe call, so when this is null the UI work is
     * skipped.
     */
    private var mView: SearchFilterOrgContract.View? = null

    /**
     * Always replaced with a new list built from a copy, never changed in place; readers therefore
     * see either the old list or the new one.
     */
    private var excludedCompanies: List<ExcludeCompanyData> = emptyList()
    /**
     * Handler for the rows rendered by loadData. It ignores rows of other types and rows with a
     * null or empty id. It leaves the local list alone, so a removed row disappears only when the
     * reload after a successful removal completes.
     */
    private val excludeListItemClick = { item: IFlexible<*> ->
        if (item is ExcludeOrgItemItemViewModel) {
            val id = item.id
            if (!id.isNullOrEmpty()) {
                removeOrgFilter(id)
            }
        }
    }

    /**
     * A getter, so each request is built with the user current at call time.
     */
    private val user: User get() = UserManager.getInstance().lastUserEvent.user

    override fun setView(view: SearchFilterOrgContract.View) {
        mView = view
    }

    override fun loadData() {
        val params = GetExcludeCompanyList.Params(user)
        getExcludeCompanyList.execute(object : ErrorHandleDisposableObserver<GetOrgFilterListResult>() {
            override fun onNext(result: GetOrgFilterListResult) {
                super.onNext(result)
                // excludedCompanies is only assigned inside this block, so a result that arrives
                // with no view attached does not update the cached list either.
                mView?.run {
                    when (result.isSuccessful) {
                        true -> {
                            // Relies on a successful result carrying a GetOrgFilterListResult.Data
                            // payload.
                            excludedCompanies = (result.payload as GetOrgFilterListResult.Data).excludeList
                            // 20 is the maximum number of excluded companies
                            renderExcludeListView(excludedCompanies.transform(), 20, excludeListItemClick)
                            // Runs after excludedCompanies is assigned, so companies just loaded
                            // are filtered out of the recommendations.
                            loadRecommendData(filterRecommendList())
                        }
                        else -> {
                            // A null or empty server message falls back to the default error
                            // string; with no view or context that becomes an empty string.
                            var msg = result.error.errMessage ?: ""
                            if (msg.isEmpty()) {
                                msg = mView?.context()?.getString(R.string.error_default_message) ?: ""
                            }
                            showSnackBar(msg)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                var msg = e.message ?: ""
                if (msg.isEmpty()) {
                    msg = mView?.context()?.getString(R.string.error_default_message) ?: ""
                }
                mView?.showSnackBar(msg)
                // The refresh spinner stops in onError and onComplete, not in onNext.
                mView?.setSwipeLayoutRefreshing(false)
            }

            override fun onComplete() {
                mView?.setSwipeLayoutRefreshing(false)
            }
        }, params)
    }

    private fun removeOrgFilter(orgNo: String) {
        removeExcludeCompanyUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                when (result.isSuccessful) {
                    // On success the whole list is reloaded rather than edited locally.
                    true -> loadData()
                    else -> {
                        var msg = result.error.errMessage ?: ""
                        if (msg.isEmpty()) {
                            msg = mView?.context()?.getString(R.string.error_default_message) ?: ""
                        }
                        mView?.showSnackBar(msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                var msg = e.message ?: ""
                if (msg.isEmpty()) {
                    msg = mView?.context()?.getString(R.string.error_default_message) ?: ""
                }
                mView?.showSnackBar(msg)
            }

            override fun onComplete() {
            }
        }, ExcludeCompany.Remove.Params(user, orgNo))
    }

    /**
     * Removes every excluded company on the server; on success the list is reloaded.
     */
    override fun clearAll() {
        removeAllOrgFilterUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                when (result.isSuccessful) {
                    true -> loadData()
                    else -> {
                        var msg = result.error.errMessage ?: ""
                        if (msg.isEmpty()) {
                            msg = mView?.context()?.getString(R.string.error_default_message) ?: ""
                        }
                        mView?.showSnackBar(msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                var msg = e.message ?: ""
                if (msg.isEmpty()) {
                    msg = mView?.context()?.getString(R.string.error_default_message) ?: ""
                }
                mView?.showSnackBar(msg)
            }

            override fun onComplete() {
            }
        }, ExcludeCompany.RemoveAll.Params(user))
    }

    /**
     * Updates the list locally first: it appends the company, sends the add request and re-renders
     * at once. It checks neither for duplicates nor for the limit of 20; callers can use
     * isExceedMaxLimit. For example, with 3 companies the view shows 4 straight away, and a
     * successful add then reloads from the server.
     */
    override fun addItem(id: String, name: String) {
        val view = mView ?: return
        val updateData = excludedCompanies.toMutableList().apply {
            add(ExcludeCompanyData(id, name))
        }
        excludedCompanies = updateData

        addToExcludeOrg(id)

        // This render installs its own row handler, which removes the row locally before asking
        // the server. After that first click it installs excludeListItemClick again.
        view.renderExcludeListView(excludedCompanies.transform(), 20) { item ->
            if (item is ExcludeOrgItemItemViewModel) {
                val orgNo = item.id
                if (!orgNo.isNullOrEmpty()) {
                    // Remove locally first, then ask the server to remove it
                    val updateData = excludedCompanies.firstOrNull { it.companyNo == orgNo }.let {
                        excludedCompanies.toMutableList().apply {
                            remove(it)
                        }
                    }
                    excludedCompanies = updateData
                    view.renderExcludeListView(updateData.transform(), 20, excludeListItemClick)
                    removeOrgFilter(orgNo)
                }
            }
        }
    }

    override fun disposeUseCase() {
        getExcludeCompanyList.dispose()
        removeAllOrgFilterUseCase.dispose()
        removeExcludeCompanyUseCase.dispose()
        addExcludeCompanyUseCase.dispose()
    }

    override fun getExcludeCount(): Int {
        return excludedCompanies.size
    }

    override fun isExceedMaxLimit(): Boolean {
        // Uses the same cap of 20 passed to the renderer and to the recommendation visibility
        // check; exactly 20 counts as exceeded.
        return excludedCompanies.size >= 20
    }

    /**
     * A null receiver gives an empty list. Otherwise each company becomes one row, in the same
     * order.
     */
    private fun List<ExcludeCompanyData>?.transform(): List<IFlexible<*>> {
        this ?: return emptyList()
        val entries = ArrayList<IFlexible<*>>(this.size)
        for (item in this) {
            entries.add(ExcludeOrgItemItemViewModel(item.companyNo, item.companyName))
        }
        return entries
    }

    private fun addToExcludeOrg(orgNo: String) {
        addExcludeCompanyUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(removeResult: SimpleResult) {
                super.onNext(removeResult)
                // On success the list is reloaded. On failure the server message is shown, or an
                // empty string if it is null, with no default-message fallback.
                when (removeResult.isSuccessful) {
                    true -> loadData()
                    else -> {
                        mView?.run {
                            showSnackBar(removeResult.error.errMessage ?: "")
                        }
                        loadData()
                    }
                }
            }

            override fun onError(e: Throwable) {
                var msg = e.message ?: ""
                if (msg.isEmpty()) {
                    msg = mView?.context()?.getString(R.string.error_default_message) ?: ""
                }
                mView?.showSnackBar(msg)
                loadData()
            }

            override fun onComplete() {
            }
        }, ExcludeCompany.Add.Params(user, orgNo))
    }

    /**
     * Drops recommendations whose orgNo is already excluded. If the helper yields X, Y and Z and Y
     * is excluded, only X and Z become tags.
     */
    private fun filterRecommendList(): List<IFlexible<*>> {
        val selectedOrgNoList = excludedCompanies.map { it.companyNo }
        return RecommendCategoryHelper.getExcludeCompanyRecommendCategoryParam()
                .filter { !selectedOrgNoList.contains(it.orgNo) }
                .map { ExcludeCompanyData(it.orgNo, it.orgName) }.toMutableList().transformRecommendOrgItem()
    }

    private fun loadRecommendData(recommendList: List<IFlexible<*>>) {
        // For example, 19 excluded and 2 recommendations gives true, while 20 excluded hides the
        // block whatever the recommendations.
        val visible = excludedCompanies.size < 20 && recommendList.isNotEmpty()
        mView?.renderRecommendBlockVisibility(visible)
        mView?.renderRecommendExcludeOrgView(recommendList) { item ->
            if (item is RecommendTagViewModel) {
                // A tapped tag goes through addItem, so it is added locally and then sent to the
                // server.
                addItem(item.id, item.label)
            }
        }
    }

    /**
     * Same mapping as transform, but it builds recommendation tags from companyNo and companyName.
     */
    private fun List<ExcludeCompanyData>?.transformRecommendOrgItem(): List<IFlexible<*>> {
        this ?: return mutableListOf()
        val entries = ArrayList<IFlexible<*>>(this.size)
        for (item in this) {
            entries.add(RecommendTagViewModel(item.companyNo, item.companyName))
        }
        return entries
    }
}
