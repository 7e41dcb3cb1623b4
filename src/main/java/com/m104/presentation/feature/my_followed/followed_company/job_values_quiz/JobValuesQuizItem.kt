/*
 * Wraps one quiz data object and its callback as a non-selectable FlexibleAdapter row that uses
 * the item_job_values_quiz layout. The adapter calls createViewHolder to wrap the inflated view in
 * a binding-backed holder. It then calls bindViewHolder, which passes the data and callback on to
 * that holder.
 */
package com.m104.presentation.feature.my_followed.followed_company.job_values_quiz

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemJobValuesQuizBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class JobValuesQuizItem(
    private val data: JobValuesQuizData,
    private val callback: JobValuesQuizCallback
) : AbstractFlexibleItem<JobValuesQuizViewHolder>() {

    init {
        isSelectable = false
    }

    /**
     * Two items are equal when their data match, whatever their callbacks are; hashCode below uses
     * the same data so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return (other is JobValuesQuizItem) && (data == other.data)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): JobValuesQuizViewHolder {
        val binding = ItemJobValuesQuizBinding.bind(view)
        return JobValuesQuizViewHolder(binding, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, viewHolder: JobValuesQuizViewHolder, position: Int, payloads: List<Any>?) {
        viewHolder.bindData(data, callback)
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_job_values_quiz
    }
}
