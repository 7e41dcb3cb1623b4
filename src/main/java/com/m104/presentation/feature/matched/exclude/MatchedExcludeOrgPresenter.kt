/*
 * Keeps an in-memory list of companies to exclude and pushes it to a view, together with a block
 * of recommended companies that are not yet in the list. Every change (adding, removing by
 * clicking a rendered item, clearing) replaces the list with a modified copy and goes through
 * renderList, which redraws the list and then recomputes the recommendations. setView and setUser
 * must be called before viewReady, which throws if either is missing. After viewDestroy clears the
 * view, the render and mutation calls return without doing anything, except setData.
 */
package com.m104.presentation.feature.matched.exclude

import com.m104.presentation.domain.function.job.interactor.model.GetOrgFilterListResult
import com.m104.presentation.domain.model.company.ExcludeCompanyData
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper
import com.m104.presentation.feature.search.model.ExcludeOrgItemItemViewModel
import com.m104.presentation.feature.search.model.RecommendTagViewModel
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.model.User
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

@PerFragment
class MatchedExcludeOrgPresenter @Inject constructor() : MatchedExcludeOrgContract.Presenter {

    companion object {
        private const val TAG_LOG = "MatchedExcludeOrgPresenter"
    }

    private var mUser: User? = null
    private var mView: MatchedExcludeOrgContract.View? = null
    /**
     * Starts empty and is only ever replaced through copy(), never mutated in place, so lists
     * handed out by getOrgExcludeData keep their contents.
     */
    private var mOrgExcludeData: GetOrgFilterListResult.Data
            = GetOrgFilterListResult.Data(excludeList = listOf())

    override fun setUser(user: User?) {
        mUser = user
    }

    override fun setView(view: MatchedExcludeOrgContract.View) {
        mView = view
    }

    override fun loadData() {
        if (mView == null) return
        renderList(mOrgExcludeData.excludeList)
    }

    override fun clearAll() {
        if (mView == null) return
        mOrgExcludeData = mOrgExcludeData.copy(excludeList = listOf())
        renderList(mOrgExcludeData.excludeList)
    }

    override fun getExcludeCount(): Int =
        mOrgExcludeData.excludeList.size

    override fun addItem(id: String, name: String) {
        if (mView == null) return
        // Entries are unique by companyNo, so adding an id that is already present changes nothing
        // and does not re-render.
        if (id.isNotEmpty() && id !in mOrgExcludeData.excludeList.map { it.companyNo }) {
            val newList = mOrgExcludeData.excludeList.toMutableList()
            newList.add(ExcludeCompanyData(id, name))
            mOrgExcludeData = mOrgExcludeData.copy(excludeList = newList)
            renderList(mOrgExcludeData.excludeList)
        }
    }

    private fun renderList(list: List<ExcludeCompanyData>) {
        if (mView == null) return
        // Removing an item from the exclude list re-renders it without that company
        mView?.renderExcludeListView(transform(list), 20) { eachItem ->
            when (eachItem) {
                is ExcludeOrgItemItemViewModel -> {
                    if (!eachItem.id.isNullOrEmpty()) {
                        // Filters the list this render was built from and re-renders, which also
                        // refreshes the recommendations so the removed company can be recommended
                        // again.
                        val newList = list.filter { it.companyNo != eachItem.id }
                        mOrgExcludeData = mOrgExcludeData.copy(excludeList = newList)
                        renderList(mOrgExcludeData.excludeList)
                    }
                }
            }
            // The click callback reports true for every item type, not only for the ones it
            // handles.
            true
        }
        // Recomputing after each render drops newly excluded companies from the recommendations
        // and hides the block once the list reaches 20.
        loadRecommendData(filterRecommendList())
    }

    override fun viewReady() {
        // error() throws IllegalStateException, so calling this before setView and setUser fails
        // immediately.
        if (mView == null) error(String.format("%s > call viewReady() but view is null", TAG_LOG))
        if (mUser == null) error(String.format("%s > call viewReady() but user is null", TAG_LOG))

        loadData()
        loadRecommendData(filterRecommendList())
    }

    override fun viewDestroy() {
        mView = null
    }

    override fun getOrgExcludeData(): List<ExcludeCompanyData> = mOrgExcludeData.excludeList

    /**
     * Only replaces the data; nothing is rendered until loadData or viewReady runs.
     */
    override fun setData(list: List<ExcludeCompanyData>) {
        mOrgExcludeData = mOrgExcludeData.copy(excludeList = list)
    }

    /**
     * For example, 19 entries give false and 20 give true.
     */
    override fun isExceedMaxLimit(): Boolean = mOrgExcludeData.excludeList.size >= 20

    private fun transform(entryList: List<ExcludeCompanyData>): List<IFlexible<*>> =
            entryList.map { ExcludeOrgItemItemViewModel(it.companyNo, it.companyName) }

    override fun cleanup() {

    }

    // Recommended companies that are not already in the exclude list
    private fun filterRecommendList(): List<IFlexible<*>> {
        val existIds = mOrgExcludeData.excludeList.map { it.companyNo }
        return transformRecommendOrgItem(
                RecommendCategoryHelper.getExcludeCompanyRecommendCategoryParam()
                    .filter { !existIds.contains(it.orgNo) }
                    .map { ExcludeCompanyData(companyNo = it.orgNo, companyName = it.orgName) }
                    .toMutableList()
        )
    }

    private fun loadRecommendData(items: List<IFlexible<*>>) {
        // For example, with 19 excluded and 3 candidates the block is shown; with 20 excluded, or
        // with every candidate already excluded, it is hidden.
        val isShown = mOrgExcludeData.excludeList.size < 20 && items.isNotEmpty()
        mView?.renderRecommendBlockVisibility(isShown)
        mView?.renderRecommendExcludeOrgView(items) { eachItem ->
            when (eachItem) {
                is RecommendTagViewModel -> {
                    // Goes through addItem, so the duplicate check applies and the re-render
                    // removes the clicked tag from the recommendations.
                    addItem(eachItem.id, eachItem.label)
                }
            }
        }
    }
    private fun transformRecommendOrgItem(entryList: MutableList<ExcludeCompanyData>?): List<IFlexible<*>> {
        // A null input yields an empty tag list.
        if (entryList == null) return listOf()

        return entryList.map { RecommendTagViewModel(it.companyNo, it.companyName) }
    }
}
