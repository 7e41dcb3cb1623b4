/*
 * Adapter for a list that mixes post Content items with a Footer item. DiffUtil matches items by
 * id and compares their contents by equality. `getItemViewType` maps each subtype to an enum
 * ordinal, and that ordinal picks which holder `onCreateViewHolder` builds. The constructor flags
 * and the listener are passed through to every bind.
 */
package com.m104.presentation.feature.company_post.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.feature.company_post.list.data.CompanyPostListDataItem

class CompanyPostListAdapter(
    private val direction: Int = RecyclerView.VERTICAL,
    private val isShowItemCustName: Boolean = true,
    private val isCompanyDetailPage: Boolean = false,
    private val listener: CompanyPostListListener
) : ListAdapter<CompanyPostListDataItem, RecyclerView.ViewHolder>(companyPostListDiffCallback) {

    companion object {
        val companyPostListDiffCallback: DiffUtil.ItemCallback<CompanyPostListDataItem> = object : DiffUtil.ItemCallback<CompanyPostListDataItem>() {

            override fun areItemsTheSame(oldItem: CompanyPostListDataItem, newItem: CompanyPostListDataItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CompanyPostListDataItem, newItem: CompanyPostListDataItem): Boolean {
                // Equality here decides whether an item with the same id is rebound.
                return oldItem == newItem
            }
        }
    }

    enum class ItemViewType {
        CONTENT, FOOTER
    }

    /**
     * Only footer holders created after a change use the new layout, because each holder inflates
     * it once in `create`.
     */
    private var footerViewRes: Int = R.layout.layout_company_post_footer_no_more

    fun setFooterViewRes(footerViewRes: Int) {
        this.footerViewRes = footerViewRes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemViewType.CONTENT.ordinal) {
            // `itemCount` is read once when the holder is created, so later list size changes do
            // not reach existing holders.
            CompanyPostListViewHolder.create(parent, direction, itemCount)
        } else {
            CompanyPostFooterViewHolder.create(parent, footerViewRes, direction)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CompanyPostListViewHolder -> {
                // The casts hold because the view type came from the same item's subtype in
                // `getItemViewType`.
                holder.bindData(position, (getItem(position) as CompanyPostListDataItem.Content).data, isShowItemCustName, isCompanyDetailPage, listener)
            }

            is CompanyPostFooterViewHolder -> {
                holder.bindData(getItem(position) as CompanyPostListDataItem.Footer, listener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CompanyPostListDataItem.Content -> ItemViewType.CONTENT.ordinal
            is CompanyPostListDataItem.Footer -> ItemViewType.FOOTER.ordinal
        }
    }
}
