/*
 * Fills one certificate row. It shows a label looked up by certificate number, an optional
 * description line, and a drag handle whose visibility follows the adapter's handle-drag setting.
 */
package com.m104.presentation.feature.c_profile.view.language

import android.view.View
import com.m104.presentation.databinding.CpItemOverviewEntryBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.LangCertEntry
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.model.FilterType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class LanguageCertItemViewHolder(
    private val binding: CpItemOverviewEntryBinding,
    adapter: FlexibleAdapter<*>?
) :
    FlexibleViewHolder(binding.root, adapter) {

    fun bindData(data: LangCertEntry) {
        // Registered on every bind so a recycled holder always points its handle at this row's
        // sort icon.
        setDragHandleView(binding.sortIcon)
        // A null certNo is looked up as an empty string, so the label comes from whatever the
        // helper returns for "".
        binding.title.text = SearchFilterPickerHelper.getFilterValueLabel(
            FilterType.Type.Cert.key(),
            data.certNo ?: ""
        )
        // Both visibility and text are reset in each branch, so a recycled row never keeps the
        // previous entry's description.
        if (data.desc.isNullOrEmpty()) {
            binding.text2.visibility = View.GONE
            binding.text2.text = ""
        } else {
            binding.text2.visibility = View.VISIBLE
            binding.text2.text = data.desc
        }
        // The third text line is always hidden for certificate rows.
        binding.text3.gone()
    }

    override fun setDragHandleView(dragHandleView: View) {
        super.setDragHandleView(dragHandleView)
        // Hidden when handle dragging is off, so users see the icon only when it actually starts a
        // drag.
        if (mAdapter.isHandleDragEnabled) {
            dragHandleView.visible()
        } else {
            dragHandleView.gone()
        }
    }
}
