/*
 * Holds a static no-result row in the credit list. Binding ignores the list and the position, so
 * the row shows only what its inflated layout already contains.
 */
package com.m104.presentation.feature.credit.vh

import android.view.View
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter
import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder

class CreditNoResultViewHolder(itemView: View): RecyclerViewViewHolder<RecyclerViewBaseAdapter.ContainerModel>(itemView) {
    override fun onBindViewHolder(list: MutableList<RecyclerViewBaseAdapter.ContainerModel>?, position: Int) {
        // No need to do anything
    }
}
