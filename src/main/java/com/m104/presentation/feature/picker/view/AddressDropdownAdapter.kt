/*
 * Shows saved address entries as rows, each with an icon, the address text and a delete control,
 * and reports taps through AddressSelectedListener. The adapter builds holders through
 * AddressViewHolder.create. On each bind, the holder sets the icon, text and delete handler, and
 * the adapter attaches the row-wide tap handler. ListAdapter uses AddressDiffCallback to diff each
 * submitted list off the main thread and redraws only the rows that changed.
 */
package com.m104.presentation.feature.picker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ItemAddressConditionHistoryBinding
import com.m104.presentation.domain.SearchAddressHistory

// 定義 ListAdapter
class AddressDropdownAdapter(
    private val addressSelectedListener: AddressSelectedListener
) :
    ListAdapter<SearchAddressHistory, AddressDropdownAdapter.AddressViewHolder>(AddressDropdownAdapter.AddressDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bindData(currentItem , addressSelectedListener)
        // 設置點擊事件監聽
        holder.itemView.setOnClickListener {
            addressSelectedListener.onAddressSelected(currentItem)
        }
    }

    // 定義 DiffUtil.ItemCallback 來計算新舊數據集合之間的差異
    class AddressDiffCallback : DiffUtil.ItemCallback<SearchAddressHistory>() {
        /**
         * Rows with the same id count as the same entry, so an entry whose text changes under the
         * same id is redrawn in place instead of removed and inserted.
         */
        override fun areItemsTheSame(oldItem: SearchAddressHistory, newItem: SearchAddressHistory): Boolean {
            // 檢查項目是否相同
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SearchAddressHistory, newItem: SearchAddressHistory): Boolean {
            // 檢查項目內容是否相同
            return oldItem == newItem
        }
    }

    interface AddressSelectedListener {
        fun onAddressSelected(model: SearchAddressHistory)
        fun onDeleteAddressClick(model: SearchAddressHistory)
    }

    // 定義 ViewHolder
    class AddressViewHolder private constructor(
        private val binding: ItemAddressConditionHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The constructor is private, so holders are built only here; inflating with attachToRoot
         * false leaves it to RecyclerView to add the view.
         */
        companion object {
            fun create(parent: ViewGroup): AddressViewHolder {
                val binding = ItemAddressConditionHistoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return AddressViewHolder(binding)
            }
        }

        fun bindData(data: SearchAddressHistory, listener: AddressSelectedListener) {

            val context = binding.root.context

            // An entry with id 99 gets a different icon and no delete image; every other entry
            // shows the history and delete icons.
            val iconId = if(data.id == 99){
                R.drawable.icon_my_location
            } else{
                R.drawable.ic_history_white
            }

            binding.historyImageView.setImageDrawable(ContextCompat.getDrawable(context, iconId ))

            val secondIconId = if(data.id == 99) null else R.drawable.icon_sign_delete

            val secondIconDrawable = secondIconId?.let { ContextCompat.getDrawable(context, it) }

            binding.removeImageView.setImageDrawable(secondIconDrawable)

            binding.removeLinearLayout.setOnClickListener {
                if (data.id == 99) listener.onAddressSelected(data) else listener.onDeleteAddressClick(data)
            }

            binding.addressHistoryTextView.text = data.addressText


        }
    }
}
