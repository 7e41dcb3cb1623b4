/*
 * Sets up the location picker for the profile area. The title comes from the adapter's view
 * context and the caller's selection map is returned unchanged. Select-all is turned off,
 * recommendations are on, and exactly one area may be picked.
 */
package com.m104.presentation.feature.c_profile.view.profile

import com.m104.presentation.R
import com.m104.presentation.feature.picker.PickFilter

import java.util.HashMap

class AreaFilter(val adapter: ProfileAdapter, val selectedMap: HashMap<String, List<Map.Entry<String, String>>>) : PickFilter.LocationFilter {

    override fun title(): String = adapter.view.context().getString(R.string.cp_txt_category_profile_area_title)

    override fun selected(): HashMap<String, List<Map.Entry<String, String>>> = selectedMap

    override fun disableSelectAll(): Boolean = true

    override fun enableRecommend(): Boolean = true

    override fun maxSelected(): Int = 1

}
