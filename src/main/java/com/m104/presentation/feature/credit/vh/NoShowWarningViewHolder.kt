/*
 * Binds a warning card from a WarningModel payload. The title and description go into two text
 * views, and each string in the model's list becomes one row of a nested vertical RecyclerView.
 * genList wraps those strings as container models for the CreditContainerAdapter that backs the
 * nested list.
 */
package com.m104.presentation.feature.credit.vh

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter
import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder
import com.m104.presentation.R
import com.m104.presentation.feature.credit.CreditContainerAdapter
import com.m104.presentation.feature.credit.WarningModel

class NoShowWarningViewHolder(itemView: View) : RecyclerViewViewHolder<RecyclerViewBaseAdapter.ContainerModel>(itemView) {
    /**
     * A null list, or a payload that is not a WarningModel, leaves the card as it was last bound.
     */
    override fun onBindViewHolder(list: MutableList<RecyclerViewBaseAdapter.ContainerModel>?, position: Int) {
        list?.get(position)?.let { containerModel ->
            containerModel._Model?.takeIf { it is WarningModel }?.let {
                val titleView = itemView.findViewById<TextView>(R.id.id_tv_title)
                val descriptionView = itemView.findViewById<TextView>(R.id.id_tv_label)

                val recyclerView = itemView.findViewById<RecyclerView>(R.id.id_recycler_list)
                // Every bind attaches a new layout manager and a new adapter. A recycled card
                // therefore never shows message rows from the warning it held before.
                recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                val adapter = CreditContainerAdapter()
                recyclerView.adapter = adapter

                val model = it as WarningModel
                titleView.text = model.title
                descriptionView.text = model.description
                // For example, a model whose list is ["a", "b"] gives the nested list exactly two
                // rows, in that order.
                adapter.addAll(genList(model.list))
            }
        }
    }

    /**
     * The result keeps the order of msgList. An empty msgList yields an empty result, which leaves
     * the nested list empty.
     */
    private fun genList(msgList: List<String>): MutableList<RecyclerViewBaseAdapter.ContainerModel> {
        val result = mutableListOf<RecyclerViewBaseAdapter.ContainerModel>()
        for (msg in msgList) {
            // each message becomes an item row of view type 10103
            result.add(RecyclerViewBaseAdapter.ContainerModel(10103, msg))
        }
        return result
    }
}
