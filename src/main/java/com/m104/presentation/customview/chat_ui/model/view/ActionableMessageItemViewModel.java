/*
 * Chat row for a SingleTextOptionMessage. The message supplies its own content layout and content
 * holder, and this row places that content inside a shared container layout. Option-selection
 * listeners are registered on the message, so they follow the message rather than the recycled
 * holder.
 */
package com.m104.presentation.customview.chat_ui.model.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.SingleTextOptionMessage;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ActionableMessageItemViewModel extends AbstractMessageItemViewModel<ActionableMessageItemViewModel.ViewHolder> {

    /**
     * Same object as the base-class message, kept with the narrower type so the option list and
     * listener methods need no cast.
     */
    private SingleTextOptionMessage mMessage;

    public ActionableMessageItemViewModel(SingleTextOptionMessage message) {
        super(message);
        this.mMessage = message;
    }

    public ActionableMessageItemViewModel addListener(SingleTextOptionMessage.OnItemSelectedListener listener) {
        this.mMessage.listener(listener);
        return this;
    }

    public ActionableMessageItemViewModel removeListener(SingleTextOptionMessage.OnItemSelectedListener listener) {
        this.mMessage.removeListener(listener);
        return this;
    }

    @Override
    public int hashCode() {
        return getMessage().getId().hashCode();
    }

    @Override
    public int getItemViewType() {
        // The option count is the view type, so messages with different option counts never share
        // a recycled holder; two options give type 2 and three give type 3.
        return this.mMessage.getOptionList().size();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The row is passed as parent only so the content gets matching layout params; the content
        // is attached to the container in bindViewHolder.
        View contentView = LayoutInflater.from(view.getContext()).inflate(getMessage().getContentLayoutRes(), (ViewGroup) view, false);
        ContentViewHolder contentViewHolder = getMessage().createContentViewHolder(contentView);
        return new ViewHolder(view, adapter, contentViewHolder);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        getMessage().bindContentViewHolder(holder.contentViewHolder);
        // Clearing first is needed because a recycled holder still holds the view added on its
        // previous bind, and addView fails for a view that already has a parent.
        holder.vgContainer.removeAllViews();
        holder.vgContainer.addView(holder.contentViewHolder.getRootView());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chatui_chat_message_container;
    }

    public static class ViewHolder extends FlexibleViewHolder {
        ViewGroup vgContainer;
        ContentViewHolder contentViewHolder;

        public ViewHolder(View view, FlexibleAdapter<IFlexible> adapter, ContentViewHolder contentViewHolder) {
            super(view, adapter);
            vgContainer = (ViewGroup) view.findViewById(R.id.container);
            this.contentViewHolder = contentViewHolder;
        }
    }
}
