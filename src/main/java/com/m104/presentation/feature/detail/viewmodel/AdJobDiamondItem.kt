/*
 * A FlexibleAdapter item that shows an ad model as up to four text lines plus an ad label, filled
 * in through data binding. createViewHolder binds the inflated view to ItemJobDiamondAdBinding and
 * keeps a weak reference to the adapter. bindViewHolder then copies the model's lines into the
 * binding and hides any line that is empty.
 */
package com.m104.presentation.feature.detail.viewmodel

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemJobDiamondAdBinding
import com.m104.presentation.model.BaseAdModel

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import java.lang.ref.WeakReference

class AdJobDiamondItem(
    val model: BaseAdModel
) : AbstractFlexibleItem<AdJobDiamondItem.ViewHolder>() {

    /**
     * Held weakly so that the item does not keep the adapter alive. It is reassigned every time a
     * view holder is created.
     */
    private var mRefAdapter: WeakReference<FlexibleAdapter<*>>? = null

    /**
     * Equality and hashCode both depend only on model.id. Two items with the same id but different
     * text therefore count as the same item.
     */
    override fun equals(other: Any?): Boolean =
        run { other is AdJobDiamondItem && model.id == other.model.id }

    override fun hashCode(): Int = model.id.hashCode()

    override fun getLayoutRes(): Int = R.layout.item_job_diamond_ad

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        mRefAdapter = WeakReference(adapter)

        return ViewHolder(DataBindingUtil.bind(view), adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: List<Any?>?
    ) {
        holder?.binding.let {
            if (it != null) {
                it.line1.text = model.getLine1()
                setViewVisible(it.line1, model.getLine1().isNotEmpty())
                it.line2.text = model.getLine2()
                setViewVisible(it.line2, model.getLine2().isNotEmpty())
                it.line3.text = model.getLine3()
                setViewVisible(it.line3, model.getLine3().isNotEmpty())
                it.line4.text = model.getLine4()
                setViewVisible(it.line4, model.getLine4().isNotEmpty())

                // When adTag is empty, the label goes back to the text it had when the view was
                // inflated.
                it.adLabel.text =
                    if (model.adTag.isNotEmpty()) model.adTag else holder?.defaultAdLabel
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden line takes up no space in the layout.
     */
    private fun setViewVisible(view: View, visible: Boolean) {
        if (visible)
            view.visibility = View.VISIBLE
        else
            view.visibility = View.GONE
    }

    class ViewHolder(
        val binding: ItemJobDiamondAdBinding?,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(binding?.root, adapter) {
        val defaultAdLabel: CharSequence? = binding?.adLabel?.text
    }
}
