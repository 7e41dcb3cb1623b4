/*
 * Base for chat rows in a FlexibleAdapter. Each row wraps one IMessage, and hashCode comes from
 * the message id, so row identity in the list follows the message id rather than the row object.
 * Subclasses supply the layout, holder creation and binding.
 */
package com.m104.presentation.customview.chat_ui.model.view;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.customview.chat_ui.model.IMessage;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public abstract class AbstractMessageItemViewModel<VH extends RecyclerView.ViewHolder> extends AbstractFlexibleItem<VH> {
    private IMessage mMessage;

    AbstractMessageItemViewModel(IMessage message) {
        this.mMessage = message;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbstractMessageItemViewModel && ((AbstractMessageItemViewModel<?>) o).getMessage().getId().equals(getMessage().getId());
    }

    @Override
    public int hashCode() {
        return getMessage().getId().hashCode();
    }

    public IMessage getMessage() {
        return this.mMessage;
    }

    public void setMessage(IMessage message) {
        this.mMessage = message;
    }

    /**
     * Compares ids only. Returns false for null and expects the wrapped message to be non-null.
     */
    public boolean isMessageEqual(@Nullable IMessage message) {
        return message != null && message.getId().equals(mMessage.getId());
    }
}
