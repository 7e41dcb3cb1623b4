/*
 * Wraps an AddressDropdownAdapter in a PopupWindow whose content is a vertical RecyclerView. The
 * content is built once in init, so the popup has it before it is first shown. updateData hands
 * new lists to the adapter, which diffs them against the rows on screen.
 */
package com.m104.presentation.feature.picker.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.databinding.LayoutDropDownRecyclerviewBinding
import com.m104.presentation.domain.SearchAddressHistory

class AddressDropdownView(
    private val context: Context,
    private val dropdownAdapter: AddressDropdownAdapter
) :
    PopupWindow(context) {

    init {
        setupView()
    }
    private fun setupView() {

        val binding = LayoutDropDownRecyclerviewBinding.inflate(LayoutInflater.from(context))

        // 設置 RecyclerView
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = dropdownAdapter

        // 設置 PopupWindow 內容
        contentView = binding.root
    }

    fun updateData(model: List<SearchAddressHistory>) {
        dropdownAdapter.submitList(model)
    }
}
