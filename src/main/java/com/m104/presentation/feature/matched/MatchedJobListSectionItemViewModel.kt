/*
 * Renders a plain section title row in a sectionable FlexibleAdapter list. The adapter inflates
 * the layout from getLayoutRes and wraps the view in ViewHolder through createViewHolder.
 * bindViewHolder then copies sectionName into the title text. Identity rests on sectionName alone.
 */
package com.m104.presentation.feature.matched

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewholderJobListSectionItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class MatchedJobListSectionItemViewModel(header: AbstractHeaderItem<*>?, val sectionName: String)
    : AbstractSectionableItem<MatchedJobListSectionItemViewModel.ViewHolder, AbstractHeaderItem<*>>(header) {

    override fun getLayoutRes(): Int {
        return R.layout.viewholder_job_list_section_item
    }


    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Position and payloads are ignored, so every bind rewrites the whole title. If data binding
     * could not bind the view, mBinding is null and the call does nothing.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.mBinding?.titleText?.text = sectionName
    }

    /**
     * Only sectionName counts, so two sections with the same name under different headers are
     * equal. hashCode below follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MatchedJobListSectionItemViewModel) {
            return sectionName == other.sectionName
        }
        return false
    }

    override fun hashCode(): Int {
        return sectionName.hashCode()
    }



    class ViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {
        var mBinding: ViewholderJobListSectionItemBinding? = DataBindingUtil.bind(view)
    }
}
