/*
 * Represents one row of the school suggestion list. create inflates the item layout against the
 * parent without attaching it, since RecyclerView attaches rows itself. bindData then puts the
 * school name on the row and sends a tap anywhere on it to the callback with that row's data.
 */
package com.m104.presentation.feature.c_profile.view.edu.school

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.LayoutSelectSchoolItemBinding
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult

class SelectSchoolViewHolder(
        private val binding: LayoutSelectSchoolItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SelectSchoolViewHolder {
            return SelectSchoolViewHolder(
                    LayoutSelectSchoolItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
        }
    }

    fun bindData(data: SearchSchoolResult.Data, callback: SelectSchoolCallback) {
        // The listener is replaced on every bind, so a recycled row reports the data bound last,
        // not what it showed before.
        binding.root.setOnClickListener { callback.onClickSchoolItem(data) }
        binding.schoolTextView.text = data.schoolName
    }

}
