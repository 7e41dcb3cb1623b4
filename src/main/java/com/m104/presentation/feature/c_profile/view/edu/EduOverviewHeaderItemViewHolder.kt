/*
 * Looks up the header row's title and add-button views by id once, when the holder is created.
 * EduOverviewHeaderItem then sets their text, color and enabled state on each bind.
 */
package com.m104.presentation.feature.c_profile.view.edu

import android.view.View
import android.widget.TextView
import com.m104.presentation.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class EduOverviewHeaderItemViewHolder(
    view: View,
    adapter: FlexibleAdapter<*>?
) : FlexibleViewHolder(
    view, adapter
) {
    val tvTitle: TextView = view.findViewById(R.id.title)
    val tvAdd: TextView = view.findViewById(R.id.btn_add)
}
