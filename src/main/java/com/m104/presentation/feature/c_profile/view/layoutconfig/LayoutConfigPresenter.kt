/*
 * Turns a selected layout config into a list of theme colors for the view, and clears the Open
 * Graph parser cache when the view is destroyed. setView must be called first; until then,
 * loadRecommendThemeColor returns without doing anything.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig

import com.m104.presentation.feature.c_profile.view.utils.url_parser.OpenGraphParserUtil
import javax.inject.Inject

/**
 * View presenter for layout config.
 *
 */
class LayoutConfigPresenter @Inject
constructor() : LayoutConfigContract.Presenter {

    private var mView: LayoutConfigContract.View? = null

    override fun setView(view: LayoutConfigContract.View) {
        mView = view
    }

    override fun loadRecommendThemeColor(entity: LayoutConfigEntity?, defaultColor: String?) {
        val view = mView
        if (null == view || null == entity) {
            return
        }
        val type = LayoutConfigConstant.BasicThemeType.byTypeStr(entity.value)
        val colorArray = type.getColorArray(view.context())
        // The third argument tells the view whether there are any colors to show: it is false when
        // the array is null or empty.
        mView?.showColorListView(colorArray, defaultColor, colorArray != null && colorArray.isNotEmpty())
    }

    override fun viewDestroy() {
        OpenGraphParserUtil.clear()
    }

    override fun viewReady() {
    }

    override fun cleanup() {
    }
}
