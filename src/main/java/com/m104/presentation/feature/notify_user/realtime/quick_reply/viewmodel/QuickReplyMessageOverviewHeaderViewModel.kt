/*
 * A FlexibleAdapter header item that shows the quick-reply count against its limit and controls
 * the add button. The count and limit are stored in the item. updateCount only changes the stored
 * value, so the adapter must rebind the item before the title shows the new count. On bind, the
 * title is built as a span: once the count reaches the limit, the "count/max" part is coloured and
 * the add button is disabled; otherwise the part is plain and the button is enabled.
 */
package com.m104.presentation.feature.notify_user.realtime.quick_reply.viewmodel

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.databinding.ViewQuickReplyMessageOverviewHeaderItemBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import java.util.Locale

/**
 * 快速回覆管理Header
 *
 */
class QuickReplyMessageOverviewHeaderViewModel(
    private var count: Int,
    private var max: Int,
    private var addBtnCallback: InvokeCallback?
) : AbstractFlexibleItem<QuickReplyMessageOverviewHeaderViewModel.ViewHolder>() {

    fun updateCount(count: Int) {
        this.count = count
    }

    override fun equals(other: Any?): Boolean {
        // Any two headers compare equal whatever their counts, so the adapter treats every header
        // instance as the same item.
        return other is QuickReplyMessageOverviewHeaderViewModel
    }

    override fun hashCode(): Int = QuickReplyMessageOverviewHeaderViewModel::class.java.hashCode()

    override fun getLayoutRes(): Int =
        R.layout.view_quick_reply_message_overview_header_item

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.mBinding?.let { binding ->
            val context = binding.root.context

            val spanText = SpannableStringBuilder()
                .append(context.getString(R.string.txt_quick_reply_message_overview_title))
                .append(" ")

            // For example, count 10 and max 10 give the title followed by a coloured "10/10" and a
            // disabled button, while count 3 and max 10 give a plain "3/10" and an enabled button.
            if (count >= max) {
                val flagSpanText = String.format(Locale.TAIWAN, "%d/%d", count, max)
                val foregroundColorSpan = ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        holder.contentView.resources,
                        R.color.darkish_pink,
                        null
                    )
                )
                // SPAN_INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the span's start
                // but not at its end.
                spanText.append(flagSpanText, foregroundColorSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.btnAdd.isEnabled = false
            } else {
                val messageSpanText = String.format(Locale.TAIWAN, "%d/%d", count, max)
                spanText.append(messageSpanText)
                binding.btnAdd.isEnabled = true
            }
            binding.title.text = spanText
            // The listener is replaced on every bind, and a null callback makes the click do
            // nothing.
            binding.btnAdd.setOnClickListener {
                addBtnCallback?.invoke()
            }
        }
    }

    class ViewHolder(
        view: View,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(view, adapter) {
        /**
         * This is null when the view has no data-binding layout, in which case bindViewHolder
         * draws nothing.
         */
        var mBinding: ViewQuickReplyMessageOverviewHeaderItemBinding? =
            DataBindingUtil.bind(view)
    }
}
