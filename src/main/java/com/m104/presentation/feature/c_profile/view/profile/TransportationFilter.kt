/*
 * Sets up the picker for transportation. The title comes from the adapter's view context and the
 * choices from adapter.transportList. The caller's selection map is returned as the same object,
 * and at most three picks are allowed.
 */
package com.m104.presentation.feature.c_profile.view.profile

import com.m104.presentation.R
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.model.CustomFilterInterface

import java.util.HashMap

class TransportationFilter(val adapter: ProfileAdapter, val selectedMap: HashMap<String, List<Map.Entry<String, String>>>) : PickFilter.CustomFilter {

    override fun title(): String = adapter.view.context().getString(R.string.cp_txt_category_profile_transportation_title)

    override fun selected(): HashMap<String, List<Map.Entry<String, String>>> = selectedMap

    override fun customFilterParam(): List<CustomFilterInterface> = adapter.transportList

    override fun maxSelected(): Int = 3

}
