/*
 * Adapter item that shows one foreign-language entry: its name, a listen/speak/read/write
 * proficiency line, an optional certificate line and an optional ad action. The adapter builds a
 * VH from the shared layout and calls bindViewHolder, which passes the model, the ad taken from
 * the model at construction, and the current click callback into VH.bindData. Exposure is reported
 * separately, each time the row's view is attached.
 */
package com.m104.presentation.feature.c_profile.view.language.viewmodel

import android.text.TextUtils
import android.view.View

import androidx.annotation.LayoutRes

import com.m104.presentation.R
import com.m104.presentation.databinding.CpItemOverviewEntryBinding
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry
import com.m104.presentation.feature.c_profile.domain.model.LanguageProficiency
import com.m104.presentation.feature.c_profile.domain.model.LanguageType
import com.m104.presentation.feature.c_profile.view.DraggableFlexibleViewHolder
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.FilterType

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Objects

class LanguageItemView constructor(
    val model: LanguageEntry
) : AbstractFlexibleItem<LanguageItemView.VH>() {
    /**
     * Read at bind time, so a later change reaches the click listener only after the row is bound
     * again.
     */
    var actionClickCallback: (() -> Unit)? = null
    var viewExposureCallback: ((LanguageEntry) -> Unit) = { }
    /**
     * Taken once when the item is built, not on each bind.
     */
    val ad: BaseAdModel? = model.languageAdModel?.adModel


    init {
        isDraggable = true
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: VH, position: Int, payloads: List<Any>) {
        holder.bindData(model, ad, actionClickCallback)
    }

    override fun hashCode(): Int = Objects.hash(model.sortId)

    override fun equals(other: Any?): Boolean = other is LanguageItemView && model == other.model

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): VH =
        VH(CpItemOverviewEntryBinding.bind(view), adapter)

    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<*>>?, holder: VH?, position: Int) {
        super.onViewAttached(adapter, holder, position)
        // Runs on every attach, so the same entry can be reported again each time it scrolls back
        // into view; the default callback does nothing.
        viewExposureCallback.invoke(model)
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.cp_item_overview_entry

    class VH constructor(private val binding: CpItemOverviewEntryBinding, adapter: FlexibleAdapter<*>?) : DraggableFlexibleViewHolder(binding.root, adapter) {

        fun bindData(model: LanguageEntry, ad: BaseAdModel?, actionClickCallback: (() -> Unit)? = null) {
            binding.title.setText(LanguageType.ofLabel(itemView.context, model.langNo))

            val description = StringBuilder().apply {
                // Builds text like "<listen>-<level> | <speak>-<level> | <read>-<level> |
                // <write>-<level>", with a hyphen after each skill label and before its
                // proficiency label.
                append(String.format("%s-", itemView.context.getString(R.string.cp_listen_desc)))
                append(LanguageProficiency.ofLabel(itemView.context, model.listen))
                append(" | ")
                append(String.format("%s-", itemView.context.getString(R.string.cp_speak_desc)))
                append(LanguageProficiency.ofLabel(itemView.context, model.speak))
                append(" | ")
                append(String.format("%s-", itemView.context.getString(R.string.cp_read_desc)))
                append(LanguageProficiency.ofLabel(itemView.context, model.read))
                append(" | ")
                append(String.format("%s-", itemView.context.getString(R.string.cp_write_desc)))
                append(LanguageProficiency.ofLabel(itemView.context, model.write))
            }
            binding.text2.setText(description)

            val certificate = StringBuilder()
            model.certList
                .forEach {
                    // The separator goes only between entries. A null certNo is looked up as an
                    // empty key, and a non-empty desc follows after a space, so certs labelled A
                    // with desc 800 and B give "A 800、B".
                    if (certificate.isNotEmpty()) certificate.append("、")
                    certificate.append(SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Cert.key(), it.certNo ?: ""))
                    if (!TextUtils.isEmpty(it.desc)) {
                        certificate.append(" ")
                        certificate.append(it.desc)
                    }
                }
            // Any gathered text shows text3; an empty certList leaves the builder empty and hides
            // it.
            if (certificate.isNotEmpty()) {
                binding.text3.visibility = View.VISIBLE
                binding.text3.text = certificate
            } else {
                binding.text3.visibility = View.GONE
            }

            binding.tvClickableAction.visibility = if (ad != null) View.VISIBLE else View.GONE
            if (ad != null) {
                binding.tvClickableAction.text = ad.getTitle()
                binding.tvClickableAction.setOnClickListener {
                    actionClickCallback?.invoke()
                }
            } else {
                // Clearing the listener matters because holders are reused; without it a row with
                // no ad would keep an earlier row's click action.
                binding.tvClickableAction.setOnClickListener(null)
            }
        }
    }
}
