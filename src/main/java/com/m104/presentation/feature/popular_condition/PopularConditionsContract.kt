/*
 * Pairs the presenter and the view of the popular conditions screen. The activity forwards user
 * actions through Presenter, and the presenter pushes list, labels, fold state, loading, error and
 * snackbar updates back through View.
 */
package com.m104.presentation.feature.popular_condition

interface PopularConditionsContract {

    interface Presenter {
        fun onClickPopularCondition(data: PopularConditionData)
        fun searchByPopularConditions()
        fun onClickPopularConditionFoldImage()
        fun foldPopularConditions()
        fun setJobSource(jobSource: String)
        fun getSearchPopularConditions()
        fun setView(view: View)
        fun disposeAllUseCase()
    }

    interface View {
        fun renderPopularConditions(list: List<PopularConditionData>)
        fun renderSelectedConditions(labels: List<String>)
        fun renderSelectedConditionsIsFold(isFold: Boolean)
        fun isFullPageErrorViewVisible(isVisible: Boolean)
        fun setIsLoadingView(isLoading: Boolean)
        fun showSnackBar(text: String)
    }
}
