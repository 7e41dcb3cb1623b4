/*
 * Wraps a BaseDirectionalMessage as a FlexibleAdapter row drawn with the system-message layout.
 * The row itself holds no message-specific views: createViewHolder inflates the message's own
 * content layout and asks the message to build a ContentViewHolder, which it stores on the
 * ViewHolder. bindViewHolder then lets the message fill that content holder and places its root
 * view inside the row's container.
 */
package com.m104.presentation.customview.chat_ui.model.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.BaseDirectionalMessage;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class SystemTextMessageItemViewModel extends AbstractMessageItemViewModel<SystemTextMessageItemViewModel.ViewHolder> {

    public SystemTextMessageItemViewModel(BaseDirectionalMessage message) {
        super(message);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chatui_chat_message_system;
    }

    @Override
    public int hashCode() {
        // Two items wrapping messages with equal ids hash alike; getId() must not return null, or
        // this throws a NullPointerException.
        return getMessage().getId().hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        ViewHolder viewHolder = new ViewHolder(view, adapter);

        // The container is passed only so the content gets matching layout params; attachToRoot is
        // false because the view is attached later in bindViewHolder.
        View contentView = LayoutInflater.from(view.getContext()).inflate(getMessage().getContentLayoutRes(), viewHolder.vgContainer, false);
        ContentViewHolder contentViewHolder = getMessage().createContentViewHolder(contentView);
        viewHolder.setContentViewHolder(contentViewHolder);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        getMessage().bindContentViewHolder(holder.contentViewHolder);
        // A view can have only one parent, and after the first bind the root view is already in
        // this container. Removing all children first lets the same holder be rebound without
        // addView throwing.
        holder.vgContainer.removeAllViews();
        holder.vgContainer.addView(holder.contentViewHolder.getRootView());
    }

    public static class ViewHolder extends FlexibleViewHolder {

        ViewGroup vgContainer;
        ContentViewHolder contentViewHolder;

        public ViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter);

            vgContainer = view.findViewById(R.id.container);
        }

        void setContentViewHolder(ContentViewHolder contentViewHolder) {
            this.contentViewHolder = contentViewHolder;
        }
    }
}
