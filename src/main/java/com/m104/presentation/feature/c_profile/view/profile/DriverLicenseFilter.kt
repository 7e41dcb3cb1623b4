/*
 * Sets up the picker for driver licenses. The title comes from the adapter's view context and the
 * choices from adapter.licenseList. The caller's selection map is returned as the same object, and
 * at most three picks are allowed.
 */
package com.m104.presentation.feature.c_profile.view.profile

import com.m104.presentation.R
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.model.CustomFilterInterface

import java.util.HashMap

class DriverLicenseFilter(val adapter: ProfileAdapter, val selectedMap: HashMap<String, List<Map.Entry<String, String>>>) : PickFilter.CustomFilter {

    override fun title(): String = adapter.view.context().getString(R.string.cp_txt_category_profile_driver_license_title)

    override fun selected(): HashMap<String, List<Map.Entry<String, String>>> = selectedMap

    override fun customFilterParam(): List<CustomFilterInterface> = adapter.licenseList

    override fun maxSelected(): Int = 3

}
