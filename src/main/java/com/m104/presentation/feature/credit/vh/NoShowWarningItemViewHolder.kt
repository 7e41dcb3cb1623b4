/*
 * Binds a single warning line by copying the item's String payload into the id_tv_label text view.
 */
package com.m104.presentation.feature.credit.vh

import android.view.View
import android.widget.TextView
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter
import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder
import com.m104.presentation.R

class NoShowWarningItemViewHolder(itemView: View) : RecyclerViewViewHolder<RecyclerViewBaseAdapter.ContainerModel>(itemView) {
    override fun onBindViewHolder(list: MutableList<RecyclerViewBaseAdapter.ContainerModel>?, position: Int) {
        // Nothing happens when the list is null or the payload is of another type, so the view
        // keeps whatever it showed before. An out-of-range position makes get throw.
        list?.get(position)?.let { containerModel ->
            containerModel._Model?.takeIf { it is String }?.let {
                itemView.findViewById<TextView>(R.id.id_tv_label).text = it as String
            }
        }
    }
}
