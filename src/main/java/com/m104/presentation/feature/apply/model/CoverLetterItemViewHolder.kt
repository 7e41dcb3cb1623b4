/*
 * Binds one cover letter into a list row by setting the title and showing the content either as
 * rendered HTML or as plain text. The edit icon and the row click only act for letters of type
 * CUSTOM.
 */
package com.m104.presentation.feature.apply.model

import android.text.Html
import com.m104.presentation.databinding.ItemApplyCoverLetterBinding
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.domain.model.CoverLetterType
import com.m104.presentation.extension.enableUse
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class CoverLetterItemViewHolder(private val binding: ItemApplyCoverLetterBinding,
                                adapter: FlexibleAdapter<IFlexible<*>>)
    : FlexibleViewHolder(binding.root, adapter) {

    fun bindData(mHtmlFormat: Boolean, coverLetter: CoverLetterModel, callback: () -> Unit) {
        with(binding) {
            editImageView.enableUse(coverLetter.type == CoverLetterType.CUSTOM)
            // data binding
            coverLetterTitleTextView.text = coverLetter.title
            coverLetterContentTextView.text = if (mHtmlFormat) {
                // This overload of fromHtml needs API 24, and compact mode separates block
                // elements with single line breaks.
                Html.fromHtml(coverLetter.content, Html.FROM_HTML_MODE_COMPACT)
            } else {
                coverLetter.content
            }
            coverLetterConstraintLayout.setOnClickListener {
                // The listener is set for every row, so this type check is what keeps non-custom
                // letters from firing callback.
                if (coverLetter.type == CoverLetterType.CUSTOM) {
                    callback()
                }
            }
        }
    }
}
