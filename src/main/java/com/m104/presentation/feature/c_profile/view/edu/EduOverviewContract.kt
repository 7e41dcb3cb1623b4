/*
 * Defines the contract for the education overview screen. The presenter loads a resume's entries,
 * either by resume number or from a list it is given, and renders them as EduOverviewItem rows
 * whose taps come back through a callback. It also drives sorting mode, adding an entry, saving a
 * new order, and loading or updating a remote layout config.
 */
package com.m104.presentation.feature.c_profile.view.edu

import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.presenter.BasePresenter

interface EduOverviewContract {

  interface View : DataLoadingView, Backwardable {

    fun renderEduOverview(
            data : List<EduOverviewItem>,
            callback: (item: EduOverviewItem) -> Unit
    )

    fun renderIsSortingView(isSorting: Boolean)

    fun renderEduCreateView(isDisable : Boolean)

    fun renderLayoutConfigViewLoading(isLoading: Boolean)

    fun renderLayoutConfigData(data: RemoteLayoutConfigData)

    fun closeLayoutConfigView(action: Action<*, *>?)

    /**
     * title defaults to an empty string, so callers may pass only the URL.
     */
    fun openWebViewPage(url: String, title: String = "")

    fun showSnackBar(message: String)
  }

  interface Presenter : BasePresenter {

    fun getData(): List<EduOverviewItem>

    fun loadOverview(resumeNo: String)
    /**
     * This overload takes EduEntry objects directly along with the resume number.
     */
    fun loadOverview(resumeNo: String, data: List<EduEntry>)

    fun setView(view: View)

    fun setIsSorting(isSorting: Boolean)

    fun addEdu(resumeNo: String)

    /**
     * sortedList gives the entries' new order as strings for the given resume.
     */
    fun changeOrders(resumeNo: String, sortedList: List<String>)


    fun loadLayoutConfig(resumeNo: String)

    /**
     * Sends configValue together with whether a preview should be shown.
     */
    fun updateLayoutConfig(resumeNo: String, configValue : String, isShowPreview : Boolean)
  }
}
