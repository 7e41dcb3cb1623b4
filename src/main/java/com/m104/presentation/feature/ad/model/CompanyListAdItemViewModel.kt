/*
 * Shows a sponsored company as one row in a FlexibleAdapter list, built from a BaseAdModel. The
 * item takes its identity from the model id and supplies the row layout. On bind it hands the
 * model to its ViewHolder. The holder fills the title, subtitle, an upper-cased location line and
 * a description, loads the logo, and fills a nested wrapping list with up to four tag chips from
 * the model's later texts. The callback given at construction runs at the end of every bind.
 */
package com.m104.presentation.feature.ad.model

import android.text.TextUtils
import android.view.View
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.m104.presentation.R
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager
import com.m104.presentation.databinding.ItemCompanyListAdBinding
import com.m104.presentation.extension.loadLogo
import com.m104.presentation.feature.search.model.WelfareTagViewModel
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.adapter.item.ModelFlexibleItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Locale
import java.util.Objects

class CompanyListAdItemViewModel(
    baseAdModel: BaseAdModel,
    header: AbstractHeaderItem<*>?,
    private val onViewCallback: (BaseAdModel) -> Unit
) : ModelFlexibleItem<BaseAdModel, CompanyListAdItemViewModel.ViewHolder, AbstractHeaderItem<*>>(
    baseAdModel,
    header,
    false
) {

    /**
     * Two items are equal when their model ids match, and TextUtils.equals treats two null ids as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CompanyListAdItemViewModel) {
            return TextUtils.equals(other.model?.id, model?.id)
        }
        return false
    }

    /**
     * Hashes the id together with the first actionView entry when actionView is non-empty, and the
     * id alone otherwise.
     */
    override fun hashCode(): Int {
        val data = model
        return data?.actionView
            ?.takeIf { it.isNotEmpty() }
            ?.let { Objects.hash(data?.id, it[0]) }
            ?: Objects.hash(data?.id)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(ItemCompanyListAdBinding.bind(view), adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindData(model, onViewCallback)
    }

    override fun getItemViewType(): Int {
        return R.layout.item_company_loading
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_company_list_ad
    }

    class ViewHolder(
        val binding: ItemCompanyListAdBinding,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(binding.root, adapter) {

        /**
         * Each holder has one tag adapter, kept across binds and refilled by updateDataSet every
         * time.
         */
        private val mAdTagAdapter =
            FlexibleAdapter<IFlexible<*>>(null, null, true)

        fun bindData(data: BaseAdModel, onViewCallback: (BaseAdModel) -> Unit) {

            binding.line1.text = data.getTitle()

            binding.slanteAdLabel.text = data.getLine2()

            // %S upper-cases each argument under Locale.TAIWAN, so "taipei" and "it" give "TAIPEI
            // | IT", and a null argument prints as "NULL".
            binding.line2.text = String.format(
                Locale.TAIWAN, "%S | %S", data.getLine3(), data.getLine4()
            )

            binding.line3.text = data.getText(4)

            bindAdTags(data)

            binding.icon.loadLogo(data.imageUrl, data.getTitle())

            // Runs after every view is filled, so it fires again each time the holder is rebound.
            onViewCallback.invoke(data)
        }

        private fun bindAdTags(data: BaseAdModel) {

            val layoutManager = FlexibleFlexboxLayoutManager(contentView.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.CENTER
            }
            binding.moreInfoRecyclerView.layoutManager = layoutManager
            binding.moreInfoRecyclerView.adapter = mAdTagAdapter
            // Touches on the tag list are passed to the row's root view, so the row still reacts
            // to taps made over the tags, and the root's result reports whether the event was
            // consumed.
            binding.moreInfoRecyclerView.setOnTouchListener { _, event ->
                binding.root.onTouchEvent(event)
            }

            getTagList(data).run {
                if (isNotEmpty()) {
                    // Only the first four tags are shown, so six tags keep indexes 0 to 3.
                    val takenList = if (size > 4) {
                        subList(0, 4)
                    } else {
                        this
                    }
                    val finalList = takenList.transformAdTags()
                    mAdTagAdapter.updateDataSet(finalList)
                } else {
                    // An empty set clears tags left over from an earlier bind of this reused
                    // holder.
                    mAdTagAdapter.updateDataSet(mutableListOf<IFlexible<*>>())
                }
            }
        }

        private fun getTagList(baseAdModel: BaseAdModel): MutableList<String> {
            val list = mutableListOf<String>()
            val textSize = baseAdModel.textList.size
            val threshold = 5 // the first 5 texts are not tags
            val finalIndex = textSize - 1
            // Tags start at index 5 and are read only when textList has at least six entries,
            // because finalIndex must reach 5. With seven entries, indexes 5 and 6 are read, and
            // empty strings among them are skipped.
            if (finalIndex >= threshold) {
                (threshold until textSize).forEach { index ->
                    when (val tag = baseAdModel.getText(index)) {
                        "" -> Unit
                        else -> list.add(tag)
                    }
                }
            }
            return list
        }

        private fun List<String>.transformAdTags(): List<IFlexible<*>> = map {
            it.transformAdTag()
        }

        /**
         * Each tag string becomes a WelfareTagViewModel chip in the nested list.
         */
        private fun String.transformAdTag(): IFlexible<*> = WelfareTagViewModel(this)
    }
}
