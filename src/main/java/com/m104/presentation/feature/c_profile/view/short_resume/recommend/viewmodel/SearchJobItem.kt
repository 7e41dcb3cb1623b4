/*
 * Shows one row in a FlexibleAdapter list with a title and an action button, and passes button
 * taps to an optional ClickCallback. The adapter calls createViewHolder to wrap the inflated
 * cp_short_resume_search_job_item layout. It then calls bindViewHolder to copy the two strings
 * into the binding and attach the click listener. Two items with the same title and button label
 * are equal, so the adapter treats them as the same row.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.recommend.viewmodel

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import com.m104.presentation.R
import com.m104.presentation.app_core.view.ClickCallback
import com.m104.presentation.databinding.CpShortResumeSearchJobItemBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import java.util.Objects

class SearchJobItem constructor(val title: String, val btnActionName: String): AbstractFlexibleItem<SearchJobItem.ViewHolder>() {

    /**
     * Only the secondary constructor sets this. Items built with the primary constructor keep it
     * null, so tapping their button does nothing.
     */
    private var mSearchJobClickCallback: ClickCallback? = null

    constructor(
        title: String,
        btnActionName: String,
        callback: ClickCallback
    ) : this(title, btnActionName) {
        mSearchJobClickCallback = callback
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any?>) {
        holder.mBinding?.let{ binding ->

            binding.idSearchTitle.text = title
            binding.idSearchBtn.text = btnActionName

            // The listener is replaced on every bind, so a recycled holder always calls the
            // callback of the item it currently shows.
            binding.idSearchBtn.setOnClickListener {
                mSearchJobClickCallback?.click()
            }


        }
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean =
        if (other is SearchJobItem) {
            this.title == other.title && this.btnActionName == other.btnActionName
        } else {
            false
        }

    override fun hashCode(): Int {
        return Objects.hash(title, btnActionName)
    }

    override fun getLayoutRes(): Int =
        R.layout.cp_short_resume_search_job_item

    class ViewHolder constructor(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {

        /**
         * This binding is nullable, and bindViewHolder reaches it only through ?.let, so a null
         * binding leaves the row unfilled.
         */
        val mBinding = DataBindingUtil.bind<CpShortResumeSearchJobItemBinding>(view)

        val mContext: Context by lazy {
            view.context
        }
    }
}
