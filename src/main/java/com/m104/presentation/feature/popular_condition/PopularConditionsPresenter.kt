/*
 * Drives a popular-search-conditions view. It loads the condition list for the current user,
 * tracks which conditions are toggled on, and runs a search with the selected ids and the job
 * source. currentConditions is filled by the load, rewritten by each click, and read when logging
 * and building labels. selectedConditionsIds is kept in step with it by onClickPopularCondition.
 * setView must come first, and setJobSource should come before a search.
 */
package com.m104.presentation.feature.popular_condition

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.domain.function.search.interactor.GetSearchPopularConditions
import com.m104.presentation.domain.function.search.interactor.SearchByPopularConditions
import com.m104.presentation.domain.function.search.interactor.model.PopularConditionsResult
import com.m104.presentation.domain.function.search.interactor.model.SearchPopularConditionsResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper
import javax.inject.Inject

class PopularConditionsPresenter
@Inject constructor(
        private val getSearchPopularConditions: GetSearchPopularConditions,
        private val searchByPopularConditions: SearchByPopularConditions,
        private val adJobHelper: AdJobHelper,
        private val firebaseAnalytics: FirebaseAnalytics) : PopularConditionsContract.Presenter {

    // Read anew on every access, so each request carries the user from the latest user event.
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    // Set by setView; any call that touches the view before then throws
    // UninitializedPropertyAccessException.
    private lateinit var view: PopularConditionsContract.View
    private var isSelectedConditionAreaFold: Boolean = false
    // Stays empty until setJobSource is called, and is passed unchanged into the search params.
    private var jobSource: String = ""
    // Each item carries its own checked flag, so replacing an item with a copy is how a toggle
    // becomes visible to the view.
    private var currentConditions: List<PopularConditionData> = emptyList()
    // Kept in click order; it feeds the search params and decides the order of the labels.
    private val selectedConditionsIds: MutableList<Int> = mutableListOf()

    override fun setView(view: PopularConditionsContract.View) {
        this.view = view
    }

    override fun setJobSource(jobSource: String) {
        this.jobSource = jobSource
    }

    override fun getSearchPopularConditions() {
        // The loading state is cleared in onComplete or onError.
        view.setIsLoadingView(true)
        getSearchPopularConditions.execute(object :
                ErrorHandleDisposableObserver<PopularConditionsResult>() {
            override fun onNext(result: PopularConditionsResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    // On success the payload is cast to Data; a different payload type would throw
                    // ClassCastException here.
                    currentConditions = (result.payload as PopularConditionsResult.Data).topic
                    view.isFullPageErrorViewVisible(false)
                    view.renderPopularConditions(
                            (result.payload as PopularConditionsResult.Data).topic)
                } else {
                    view.isFullPageErrorViewVisible(true)
                }
            }

            override fun onError(e: Throwable) {
                view.setIsLoadingView(false)
                view.isFullPageErrorViewVisible(true)
            }

            override fun onComplete() {
                view.setIsLoadingView(false)
            }
        }, GetSearchPopularConditions.Params(user))
    }

    override fun searchByPopularConditions() {
        searchByPopularConditions.execute(object :
                ErrorHandleDisposableObserver<SearchPopularConditionsResult>() {
            override fun onNext(result: SearchPopularConditionsResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    logSelectedConditions()
                    adJobHelper.adClick(result.payload.ad)
                } else {
                    view.showSnackBar(result.error.errMessage)
                }
            }

            override fun onError(e: Throwable) {
                // A throwable with no message shows an empty snackbar text.
                view.showSnackBar(e.message ?: "")
            }

            override fun onComplete() {

            }
        }, SearchByPopularConditions.Params(user, selectedConditionsIds, jobSource))
    }

    private fun logSelectedConditions() {
        // Keeps the order of currentConditions, not the selection order, and logs one click event
        // per selected title.
        val selectedConditions = currentConditions.filter { selectedConditionsIds.contains(it.id) }
        selectedConditions.forEach { conditionData ->
            FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.PrimaryFunction,
                    conditionData.title,
                    true, FADef.Version.V2, FADef.Prefix.SearchJobPopularConditions)
        }
    }

    override fun onClickPopularCondition(data: PopularConditionData) {
        currentConditions = currentConditions.map {
            if (it.id == data.id) {
                // The new state comes from the clicked data's isChecked. For example, clicking
                // unchecked id 5 adds 5 and stores a copy with checked true; a second click
                // removes 5 and stores false.
                val isChecked = !data.isChecked
                if (isChecked) {
                    selectedConditionsIds.add(data.id)
                } else {
                    selectedConditionsIds.remove(data.id)
                }
                it.copy(isChecked = isChecked)
            } else {
                it
            }
        }
        // Both the list and the selected-label area are re-rendered after every toggle.
        view.renderPopularConditions(currentConditions)
        view.renderSelectedConditions(getSelectedConditionsLabels())
    }

    override fun onClickPopularConditionFoldImage() {
        isSelectedConditionAreaFold = !isSelectedConditionAreaFold
        view.renderSelectedConditionsIsFold(isSelectedConditionAreaFold)
    }

    // Only folds and never unfolds; if the area is already folded, nothing is re-rendered.
    override fun foldPopularConditions() {
        if (!isSelectedConditionAreaFold) {
            isSelectedConditionAreaFold = true
            view.renderSelectedConditionsIsFold(isSelectedConditionAreaFold)
        }
    }

    override fun disposeAllUseCase() {
        getSearchPopularConditions.dispose()
        searchByPopularConditions.dispose()
    }

    // Merges the labels of the selected conditions in selection order, keeping only the first copy
    // of each label. Ids [3, 1] with labels [a, b] and [b, c] give [a, b, c]. An id with no
    // matching condition adds nothing.
    private fun getSelectedConditionsLabels(): List<String> {
        return mutableListOf<String>().apply {
            selectedConditionsIds.forEach {
                val conditionData = currentConditions.firstOrNull { conditionData ->
                    conditionData.id == it
                }
                conditionData?.let { this.addAll(it.labels) }
            }
        }.distinct()
    }
}
