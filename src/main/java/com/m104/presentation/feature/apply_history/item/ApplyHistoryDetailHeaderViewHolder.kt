/*
 * Holds the header row's binding and sets its left text from a string resource.
 */
package com.m104.presentation.feature.apply_history.item

import com.m104.presentation.R
import com.m104.presentation.databinding.HeaderItem1TextBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class ApplyHistoryDetailHeaderViewHolder constructor(private val binding: HeaderItem1TextBinding,
                                                     adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(binding.root, adapter) {

    fun bindData() {
        // The text is fixed, so rebinding always shows the same header whatever the position.
        binding.leftText.setText(R.string.apply_history_similar_job_header)
    }
}
