/*
 * Binds one credit-list row by writing the item's String payload into the id_tv_label text view.
 */
package com.m104.presentation.feature.credit.vh

import android.widget.TextView
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter
import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder
import com.m104.presentation.R
import android.view.View

class NoShowLabelViewHolder(itemView: View) : RecyclerViewViewHolder<RecyclerViewBaseAdapter.ContainerModel>(itemView) {
    override fun onBindViewHolder(list: MutableList<RecyclerViewBaseAdapter.ContainerModel>?, position: Int) {
        // A null list skips binding. The position must be a valid index, because get throws
        // otherwise. If the payload is not a String, a recycled row keeps its previous label text.
        list?.get(position)?.let { containerModel ->
            containerModel._Model?.takeIf { it is String }?.let {
                itemView.findViewById<TextView>(R.id.id_tv_label).text = it as String
            }
        }
    }
}
