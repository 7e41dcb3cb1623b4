/*
 * Declares the view and presenter interfaces for layout configuration. The presenter receives its
 * view through setView, and it is asked for a recommended theme color from an optional entity and
 * a default color; the view renders data, previews and a color list.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig

import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.presenter.BasePresenter

interface LayoutConfigContract {
    interface View : AndroidViewInterface {
        fun renderLayoutConfigData(data: RemoteLayoutConfigData)

        /**
         * Two overloads: this one previews from an optional local entity plus a fallback color
         * string; the other previews from a remote config object.
         */
        fun renderLayoutConfigPreview(entry: LayoutConfigEntity?, defaultColor: String)

        fun renderLayoutConfigPreview(entry: RemoteLayoutConfigData)

        /**
         * colorArray may be null, and useColorPicker is a separate flag alongside it.
         */
        fun showColorListView(colorArray: Array<String>?, defaultColor: String?, useColorPicker: Boolean)
    }

    interface Presenter : BasePresenter {

        fun setView(view: View)

        fun loadRecommendThemeColor(entity: LayoutConfigEntity?, defaultColor: String?)
    }
}
