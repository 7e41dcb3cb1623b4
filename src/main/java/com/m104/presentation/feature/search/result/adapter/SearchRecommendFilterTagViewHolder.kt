/*
 * Binds one recommended filter tag to its inflated row layout. Text, selection state and an
 * optional trailing arrow come from the model, and a tap on the whole row hands that same model to
 * the listener. Instances come only from create, because the constructor is private.
 */
package com.m104.presentation.feature.search.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemSearchRecommendFilterTagBinding
import com.m104.presentation.feature.search.result.model.SearchRecommendFilterTagModel

class SearchRecommendFilterTagViewHolder private constructor(private val binding: ItemSearchRecommendFilterTagBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        model: SearchRecommendFilterTagModel,
        listener: (SearchRecommendFilterTagModel) -> Unit,
    ) {
        with(binding) {
            recommendTagTextView.run {
                // The arguments are resource ids for the left, top, right and bottom drawables,
                // and 0 means none. Setting all four on every bind clears an arrow left over from
                // a recycled row that showed one.
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (model.isExpandView
                    ) {
                        R.drawable.arrow_down_pumpkin
                    } else {
                        0
                    },
                    0,
                )
                text = model.text
                // Selection is applied to the view's state, so any state-dependent resources the
                // layout uses follow it.
                isSelected = model.isSelected
            }
            root.setOnClickListener {
                listener(model)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): SearchRecommendFilterTagViewHolder {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            val binding = ItemSearchRecommendFilterTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return SearchRecommendFilterTagViewHolder(binding)
        }
    }
}
