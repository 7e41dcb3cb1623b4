/*
 * Sets up the shared action-mode helper for the real-time list with an empty menu and the fragment
 * as the action mode callback. The bar is titled with the bare selection count.
 */
package com.m104.presentation.feature.notify_user.realtime

import androidx.appcompat.view.ActionMode

import com.m104.presentation.R
import com.m104.presentation.util.helpers.CustomActionModeHelper
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class RealTimeActionModeHelper(
    fragment: CompanyContactUserRealTimeFragment,
    adapter: SwipeableFlexibleAdapter<IFlexible<*>>
) : CustomActionModeHelper(
    adapter as FlexibleAdapter<IFlexible<*>>,
    R.menu.empty_menu,
    fragment as ActionMode.Callback
) {
    override fun updateContextTitle(count: Int) {
        // Three selected items show "3". Nothing happens when no action mode is active.
        mActionMode?.title = count.toString()
    }
}
