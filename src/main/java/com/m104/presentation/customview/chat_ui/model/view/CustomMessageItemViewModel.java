/*
 * Chat row that shows any BaseDirectionalMessage's own content inside a plain container, with no
 * avatar, timestamp or frame. The holder is built first so the content can be inflated against its
 * container, and then the message's content holder is attached. Binding lets the message fill that
 * content and re-adds its root view to the container.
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

public class CustomMessageItemViewModel extends AbstractMessageItemViewModel<CustomMessageItemViewModel.ViewHolder> {

    public CustomMessageItemViewModel(BaseDirectionalMessage message) {
        super(message);
    }

    @Override
    public int hashCode() {
        return getMessage().getId().hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        ViewHolder holder = new ViewHolder(view, adapter);
        // Inflating against the container without attaching gives the content layout params of the
        // container's type.
        View contentView = LayoutInflater.from(view.getContext()).inflate(getMessage().getContentLayoutRes(), holder.vgContainer, false);
        holder.setContentViewHolder(getMessage().createContentViewHolder(contentView));
        return holder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        getMessage().bindContentViewHolder(holder.contentViewHolder);
        // Removing old children first keeps a single content view per row after recycling, and
        // detaches the root from an earlier bind so addView does not fail.
        holder.vgContainer.removeAllViews();
        holder.vgContainer.addView(holder.contentViewHolder.getRootView());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chatui_chat_message_custom;
    }

    public static class ViewHolder extends FlexibleViewHolder {
        ViewGroup vgContainer;
        ContentViewHolder contentViewHolder;

        public ViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter);
            vgContainer = (ViewGroup) view.findViewById(R.id.container);
        }

        void setContentViewHolder(ContentViewHolder contentViewHolder) {
            this.contentViewHolder = contentViewHolder;
        }
    }
}
