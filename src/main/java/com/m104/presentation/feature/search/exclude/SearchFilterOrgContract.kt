/*
 * Defines the view–presenter pair for the exclude-organization screen. The presenter pushes chip
 * lists, the maximum and click callbacks into the view. The view calls back for loading, adding,
 * clearing and limit checks.
 */
package com.m104.presentation.feature.search.exclude

import android.content.Context
import eu.davidea.flexibleadapter.items.IFlexible

interface SearchFilterOrgContract {

  interface View {
    fun context(): Context

    fun renderExcludeListView(excludeList: List<IFlexible<*>>, max: Int, itemClickCallback: (IFlexible<*>) -> Unit)

    fun renderRecommendExcludeOrgView(
      recommendList: List<IFlexible<*>>,
      itemClickCallback: (IFlexible<*>) -> Unit
    )

    fun renderRecommendBlockVisibility(isVisible: Boolean)

    fun setSwipeLayoutRefreshing(isRefreshing: Boolean)

    fun showSnackBar(message: String)
  }

  interface Presenter {
    /**
     * Must be called before loadData so that rendering has a target.
     */
    fun setView(view: View)

    fun loadData()

    fun addItem(
      id: String,
      name: String
    )

    fun getExcludeCount(): Int

    fun isExceedMaxLimit(): Boolean

    fun clearAll()

    /**
     * Called from the view's onDestroy, before the activity is torn down.
     */
    fun disposeUseCase()
  }
}
