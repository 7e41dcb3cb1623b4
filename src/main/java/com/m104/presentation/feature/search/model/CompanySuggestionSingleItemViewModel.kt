/*
 * Shows a keyword suggestion row that offers a company search for that keyword, with the keyword
 * colored orange inside the sentence. Equality and hashing use only the keyword text, so two items
 * with the same keyword count as one entry. createViewHolder binds the layout once per holder, and
 * every bind rebuilds both texts from the keyword.
 */
package com.m104.presentation.feature.search.model

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemCompanyKeywordSuggestionBinding
import com.m104.presentation.extension.takeColor
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class CompanySuggestionSingleItemViewModel(val keyword: String):
    AbstractFlexibleItem<CompanySuggestionSingleItemViewModel.ViewHolder>() {

    override fun equals(other: Any?): Boolean =
        other is CompanySuggestionSingleItemViewModel &&
                keyword == other.keyword

    override fun hashCode(): Int {
        return keyword.hashCode()
    }


    override fun getLayoutRes(): Int {
        return R.layout.item_company_keyword_suggestion
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>?>?): ViewHolder {
        val binding = ItemCompanyKeywordSuggestionBinding.bind(view)

        return ViewHolder(binding, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>?>?, holder: ViewHolder, position: Int, payloads: List<Any>) {
        holder.bindData(keyword)
    }

    class ViewHolder(private val binding: ItemCompanyKeywordSuggestionBinding, adapter: FlexibleAdapter<*>?): FlexibleViewHolder(binding.root, adapter){

        /**
         * Passes the click to FlexibleViewHolder's own handling unchanged.
         */
        override fun onClick(view: View){
            super.onClick(view)
        }
        fun bindData(keyWord: String){
            binding.companyCount.text = itemView.context.getString(R.string.search_suggestion_to_company)

            // 檢查關鍵字中是否有部分內容需要改成橙色
            val spannableString = SpannableStringBuilder()
            spannableString.append(itemView.context.getString(R.string.search_suggestion_company, keyWord))
            // indexOf returns the first match in the formatted sentence, so if the template text
            // before the keyword contains the same characters, that earlier spot is colored.
            // Example: a keyword of 3 characters found at index 4 gives the span [4, 7).
            val startIndex = spannableString.indexOf(keyWord)
            val endIndex = startIndex + keyWord.length
            val orangeColor = takeColor(itemView.context, R.color.pumpkin_orange)
            // With inclusive-exclusive, text inserted at the start of the span takes the orange
            // color and text appended at its end does not.
            spannableString.setSpan(ForegroundColorSpan(orangeColor), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.title.text = spannableString
        }

    }
}
