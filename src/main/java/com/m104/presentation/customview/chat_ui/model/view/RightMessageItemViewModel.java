/*
 * Outgoing-side chat row: a container holding the message's own content aligned to the end edge,
 * plus timestamp, sender name, read label and a resend control. Holder creation mirrors the left
 * row: content is inflated once, with flex grow and size caps for drawable messages. Binding
 * refreshes the frame, content, flex grow and status views from the current message every time.
 */
package com.m104.presentation.customview.chat_ui.model.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.BaseDirectionalMessage;
import com.m104.presentation.customview.chat_ui.model.DrawableMessage;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class RightMessageItemViewModel<T extends BaseDirectionalMessage> extends AbstractMessageItemViewModel<RightMessageItemViewModel.ViewHolder> {

    /**
     * Same object as the base-class message, typed as T.
     */
    private T mMessage;

    public RightMessageItemViewModel(T message) {
        super(message);
        this.mMessage = message;
    }

    @Override
    public int hashCode() {
        return getMessage().getId().hashCode();
    }

    @Override
    public int getItemViewType() {
        // The constant differs from the left row's, so a message class never shares recycled
        // holders across sides; on one side, rows whose messages share a class share a type.
        return 2131492965 + mMessage.getClass().hashCode();
    }

    @Override
    public RightMessageItemViewModel.ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The row is passed as parent only for layout params; bindViewHolder attaches the content.
        View contentView = LayoutInflater.from(view.getContext()).inflate(getMessage().getContentLayoutRes(), (ViewGroup) view, false);
        ContentViewHolder contentViewHolder = mMessage.createContentViewHolder(contentView);
        RightMessageItemViewModel.ViewHolder viewHolder = new RightMessageItemViewModel.ViewHolder(view, adapter, contentViewHolder);
        ViewGroup.LayoutParams layoutParams = viewHolder.vgContainer.getLayoutParams();
        if (layoutParams instanceof FlexboxLayout.LayoutParams) {
            ((FlexboxLayout.LayoutParams) layoutParams).setFlexGrow(
                    mMessage.isFitContent() ? 1.0f : 0.0f
            );
        }
        if (mMessage instanceof DrawableMessage) {
            ViewGroup.LayoutParams param = viewHolder.vgContainer.getLayoutParams();
            if (param instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayout.LayoutParams flexParams = (FlexboxLayout.LayoutParams) param;
                flexParams.setMaxWidth(contentView.getResources().getDimensionPixelSize(R.dimen.dimen_200dp));
                flexParams.setMaxHeight(contentView.getResources().getDimensionPixelSize(R.dimen.dimen_260dp));
            }
        }

        return viewHolder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, RightMessageItemViewModel.ViewHolder holder, int position, List<Object> payloads) {
        // Both branches set the background, clearing any frame left by a previous message in a
        // recycled holder.
        if (mMessage.isShowChatFrame()) {
            holder.vgContainer.setBackgroundResource(R.drawable.chatui_chat_bg_right);
        } else {
            holder.vgContainer.setBackground(null);
        }

        getMessage().bindContentViewHolder(holder.contentViewHolder);
        // Reapplied because the holder may have been created for a message with a different
        // fit-content flag.
        ViewGroup.LayoutParams layoutParams = holder.vgContainer.getLayoutParams();
        if (layoutParams instanceof FlexboxLayout.LayoutParams) {
            ((FlexboxLayout.LayoutParams) layoutParams).setFlexGrow(
                    mMessage.isFitContent() ? 1.0f : 0.0f
            );
        }
        holder.vgContainer.removeAllViews();
        // The content is moved into the container on each bind and then aligned to the end edge,
        // centered vertically.
        holder.vgContainer.addView(holder.contentViewHolder.getRootView());
        ((FrameLayout.LayoutParams) holder.contentViewHolder.getRootView().getLayoutParams()).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        holder.tvTime.setText(getMessage().getTimestamp());
        holder.senderName.setText(getMessage().getSenderName());
        // The fixed read label shows only when the message is read; the empty string clears it on
        // recycled rows.
        holder.isRead.setText(getMessage().isRead() ? "已讀" : "");
        // GONE takes the resend control out of the layout when it is not needed.
        holder.isResendRequired.setVisibility(getMessage().isResendRequired() ? View.VISIBLE : View.GONE);
        // Replaces any listener from an earlier bind. On click it reads the callback again and
        // calls it only when non-null, passing the resend view and this row's message.
        holder.isResendRequired.setOnClickListener(view -> {
            if (getMessage().getResendClickCallback() != null) {
                getMessage().getResendClickCallback().invoke(holder.isResendRequired, getMessage());
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chatui_chat_message_right;
    }

    public static class ViewHolder extends FlexibleViewHolder {
        ViewGroup vgContainer;
        TextView tvTime;
        TextView senderName;
        TextView isRead;
        ContentViewHolder contentViewHolder;
        View isResendRequired;

        public ViewHolder(View view, FlexibleAdapter<IFlexible> adapter, ContentViewHolder contentViewHolder) {
            super(view, adapter);
            this.contentViewHolder = contentViewHolder;
            vgContainer = (ViewGroup) view.findViewById(R.id.container);
            tvTime = (TextView) view.findViewById(R.id.right_timestamp);
            senderName = (TextView) view.findViewById(R.id.right_sender_name);
            isRead = (TextView) view.findViewById(R.id.right_is_read);
            isResendRequired = view.findViewById(R.id.chat_ui_message_resend);
        }

        void setContentViewHolder(ContentViewHolder contentViewHolder) {
            this.contentViewHolder = contentViewHolder;
        }
    }
}
