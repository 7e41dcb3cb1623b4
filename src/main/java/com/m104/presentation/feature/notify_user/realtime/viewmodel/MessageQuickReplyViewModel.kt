/*
 * Shows one quick reply as a tappable tag in a FlexibleAdapter list. createViewHolder wraps the
 * layout in a ViewHolder that keeps its data binding. bindViewHolder writes a shortened title and
 * picks the tag colours from the QuickReply subtype. Equality and hashing use only the reply
 * title.
 */
package com.m104.presentation.feature.notify_user.realtime.viewmodel

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewMessageQuickReplyItemBinding
import com.m104.presentation.feature.notify_user.realtime.model.QuickReply
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class MessageQuickReplyViewModel(quickReply: QuickReply): AbstractFlexibleItem<MessageQuickReplyViewModel.ViewHolder>(){
    val model: QuickReply = quickReply

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ViewHolder {
        return ViewHolder(adapter, view)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.mBinding?.apply {
            val context = root.context
            // Titles over 15 characters keep their first 15 and gain "...". A 20-character title
            // therefore shows as 18 characters, while a title of exactly 15 is shown whole.
            var replyTitle = model.replyTitle
            if(model.replyTitle.length > 15){
                replyTitle = (model.replyTitle.substring(0,15) + "...")
            }
            label.let {
                it.text = replyTitle
            }
            // MessageQuickReply rows get the blue tag look and EditQuickReply rows get the warm
            // gray one; the when names only these two subtypes.
            when(model){
                is QuickReply.MessageQuickReply -> {
                    container.background = ContextCompat.getDrawable(context, R.drawable.ic_btn_tag_off)
                    label.setTextColor(ContextCompat.getColor(context, R.color.lake_blue))
                }
                is QuickReply.EditQuickReply -> {
                    container.background = ContextCompat.getDrawable(context, R.drawable.ic_btn_tag_warm_gray_off)
                    label.setTextColor(ContextCompat.getColorStateList(context, R.color.secondary_gray))
                }
            }
        }
    }

    /**
     * Only replyTitle is compared, so a MessageQuickReply and an EditQuickReply with the same
     * title count as the same item.
     */
    override fun equals(other: Any?): Boolean {
        if(other is MessageQuickReplyViewModel){
            val that = other.model
            return model.replyTitle == that.replyTitle
        }
        return false
    }

    override fun hashCode(): Int {
        return model.replyTitle.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_message_quick_reply_item
    }

    class ViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, view: View?):
        FlexibleViewHolder(view, adapter){
        var mBinding: ViewMessageQuickReplyItemBinding? = null
        init {
            // With a null view mBinding stays null and bindViewHolder leaves the row untouched.
            if (view != null) {
                mBinding = DataBindingUtil.bind(view)
            }
        }
    }
}
