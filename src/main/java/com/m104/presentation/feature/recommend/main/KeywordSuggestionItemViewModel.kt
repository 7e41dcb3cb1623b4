/*
 * Shows keyword ads as tappable tag chips inside a flexbox for a FlexibleAdapter list. The item
 * holds two ad lists and their click callbacks, and bindViewHolder hands them to
 * ViewHolder.bindData. bindData rebuilds the chips on every bind, placing remote-config ads first
 * with their own text colour and background, followed by the plain ads. Each tap sends that chip's
 * own model to the callback of the list it came from.
 */
package com.m104.presentation.feature.recommend.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemDetailPageHashTagBinding
import com.m104.presentation.databinding.ItemKeywordSuggestionBinding
import com.m104.presentation.extension.takeColorStateList
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Objects
import java.util.UUID

class KeywordSuggestionItemViewModel(
    adList: List<BaseAdModel>,
    remoteConfigAdArray: List<BaseAdModel>,
    callback: (adModel: BaseAdModel) -> Unit,
    remoteConfigAdClickCallback: (adModel: BaseAdModel) -> Unit
) :
    AbstractSectionableItem<KeywordSuggestionItemViewModel.ViewHolder, AbstractHeaderItem<*>>(null) {
    private var adArray: List<BaseAdModel> = adList
    private var remoteConfigAdArray: List<BaseAdModel> = remoteConfigAdArray
    /**
     * Random for each instance, so every item is distinct to the adapter even when built from
     * identical lists.
     */
    val id = "KEYWORD_SUGGESTION_${UUID.randomUUID()}"
    private val adList: AdList? = null
    private var adClickCallback: ((adModel: BaseAdModel) -> Unit)? = callback
    private var remoteConfigAdClickCallback: ((adModel: BaseAdModel) -> Unit)? = remoteConfigAdClickCallback

    @SuppressLint("UseGetLayoutInflater")
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(ItemKeywordSuggestionBinding.bind(view), adapter)
    }

    /**
     * For callers with no remote-config ads: an empty list and a no-op click handler.
     */
    constructor(adList: List<BaseAdModel>, callback: (adModel: BaseAdModel) -> Unit) : this(adList, listOf(), callback, {})

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        // A local variable shadows the field; an empty list falls back to adList?.adList, and
        // orEmpty keeps the result non-null.
        var adArray: List<BaseAdModel> = adArray
        if (adArray.isEmpty()) {
            adArray = adList?.adList.orEmpty()
        }

        holder.bindData(
            remoteConfigAdArray,
            adArray,
            adClickCallback,
            remoteConfigAdClickCallback
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_keyword_suggestion
    }

    /**
     * Identity rests on id alone, so two items holding the same ads still differ; hashCode hashes
     * the same id to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return (other is KeywordSuggestionItemViewModel) && id == other.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    class ViewHolder(
        private val binding: ItemKeywordSuggestionBinding,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(binding.root, adapter) {

        fun bindData(
            remoteConfigAdArray: List<BaseAdModel>,
            adList: List<BaseAdModel>,
            adClickCallback: ((adModel: BaseAdModel) -> Unit)?,
            remoteConfigAdClickCallback: ((adModel: BaseAdModel) -> Unit)?
        ) {
            // Clears chips from a previous bind; a recycled holder would otherwise append
            // duplicates.
            binding.keywordFlexboxLayout.removeAllViews()

            // 關鍵字
            if (remoteConfigAdArray.isNotEmpty()) {
                for (adModel in remoteConfigAdArray) {
                    // Inflated without attaching, so the flexbox supplies layout params; the chip
                    // is added explicitly afterwards.
                    val hashTagBinding = ItemDetailPageHashTagBinding.inflate(
                        LayoutInflater.from(itemView.context),
                        binding.keywordFlexboxLayout,
                        false
                    )
                    hashTagBinding.label.text = adModel.getTitle()
                    // Only remote-config chips get this colour and background; plain ad chips keep
                    // the layout's defaults.
                    hashTagBinding.label.setTextColor(
                        itemView.context.takeColorStateList(R.color.detail_page_special_hash_tag_text)
                    )
                    hashTagBinding.label.background =
                        itemView.context.takeDrawable(R.drawable.bg_detail_page_special_hash_tag)
                    // Captures this adModel; when the callback is null, the tap does nothing.
                    hashTagBinding.root.setOnClickListener {
                        remoteConfigAdClickCallback?.invoke(
                            adModel
                        )
                    }
                    binding.keywordFlexboxLayout.addView(hashTagBinding.root)
                }
            }

            // Plain ads follow the remote-config chips in list order; an empty list adds nothing.
            for (adModel in adList) {
                val hashTagBinding = ItemDetailPageHashTagBinding.inflate(
                    LayoutInflater.from(itemView.context),
                    binding.keywordFlexboxLayout,
                    false
                )
                hashTagBinding.label.text = adModel.getTitle()

                hashTagBinding.root.setOnClickListener { adClickCallback?.invoke(adModel) }
                binding.keywordFlexboxLayout.addView(hashTagBinding.root)
            }
        }
    }
}
