/*
 * Turns a BaseDirectionalMessage into a FlexibleAdapter time-header row. As in the other message
 * rows, the message provides the content layout and the ContentViewHolder. createViewHolder builds
 * these once per holder. bindViewHolder fills them, sizes and styles the container on every bind,
 * then moves the content root into it. Because the width and background are set on each bind, a
 * recycled holder never keeps the previous message's sizing.
 */
package com.m104.presentation.customview.chat_ui.model.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.BaseDirectionalMessage;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class TimeHeaderMessageItemViewModel extends AbstractMessageItemViewModel<TimeHeaderMessageItemViewModel.ViewHolder> {

    public TimeHeaderMessageItemViewModel(BaseDirectionalMessage message) {
        super(message);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chatui_chat_message_time_header;
    }

    @Override
    public int hashCode() {
        return getMessage().getId().hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {

        ViewHolder viewHolder = new ViewHolder(view, adapter);

        // vgContainer is found in the ViewHolder constructor, so the holder must exist before the
        // content can be inflated against it. attachToRoot is false because attaching happens in
        // bindViewHolder.
        View contentView = LayoutInflater.from(view.getContext()).inflate(getMessage().getContentLayoutRes(), viewHolder.vgContainer, false);
        ContentViewHolder contentViewHolder = getMessage().createContentViewHolder(contentView);
        viewHolder.setContentViewHolder(contentViewHolder);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {

        getMessage().bindContentViewHolder(holder.contentViewHolder);

        // If the container has no layout params yet, the width is left as it is.
        ViewGroup.LayoutParams params = holder.vgContainer.getLayoutParams();
        if (params != null) {
            // isFitContent() true gives a MATCH_PARENT width and false gives WRAP_CONTENT.
            // Assigning in both cases resets whatever width a recycled holder had before.
            boolean fullWidth = getMessage().isFitContent();

            params.width = fullWidth ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        holder.vgContainer.setBackgroundResource(R.drawable.chatui_chat_bg_time_header);

        // Removing children first avoids addView failing when the content root is already attached
        // to this container from an earlier bind.
        holder.vgContainer.removeAllViews();
        holder.vgContainer.addView(holder.contentViewHolder.getRootView());
    }

    public static class ViewHolder extends FlexibleViewHolder {

        ViewGroup vgContainer;
        ContentViewHolder contentViewHolder;

        /**
         * Constructor with Adapter param.
         * <b>Note:</b> Expansions are not initialized.
         *
         * @param view    The {@link View} being hosted in this ViewHolder
         * @param adapter The adapter where this ViewHolder is currently bound.
         */
        public ViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter);
            vgContainer = view.findViewById(R.id.container);
        }

        void setContentViewHolder(ContentViewHolder contentViewHolder) {
            this.contentViewHolder = contentViewHolder;
        }
    }
}
