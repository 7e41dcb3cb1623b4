/*
 * Chat message whose body is a caller-supplied layout filled by a caller-supplied ViewBinder.
 * createContentViewHolder wraps the item view in a ViewHolder and inflates the custom layout into
 * its container. bindContentViewHolder later wires the click listeners and either reuses that
 * inflated child, when its tag matches this message's layout id, or discards it and inflates
 * again. Padding and background are applied during inflation, while text size and line spacing are
 * only stored and exposed through getters.
 */
package com.m104.presentation.customview.chat_ui.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.view.ContentViewHolder;
import com.m104.presentation.extension.IntExtentionKt;

import java.util.Locale;

public class CustomMessage extends BaseDirectionalMessage<CustomMessage.ViewHolder> {

    private final int layoutResId;
    private final ViewBinder viewBinder;
    private float lineSpaceAdd;
    private float lineSpaceMulti;
    private float textSizeInSp;
    private OnMessageClick onMessageLongClick;
    private OnMessageClick onMessageSingleClick;

    private int horizontalPadding;
    private int verticalPadding;
    private int backgroundColor;

    public CustomMessage(int layoutResId, ViewBinder viewBinder, Direction direction) {
        this(layoutResId, viewBinder, direction, 0L);
    }

    public CustomMessage(int layoutResId, ViewBinder viewBinder, Direction direction, long delayInMs) {
        this(null, layoutResId, viewBinder, direction, delayInMs);
    }

    /**
     * Defaults: no added line space, multiplier 1, 14sp text, padding of 16dp horizontal and 12dp
     * vertical passed through IntExtentionKt.dpToPx, and a white background.
     */
    public CustomMessage(String id, int layoutResId, ViewBinder viewBinder, Direction direction, long delayInMs) {
        super(id, direction, delayInMs);
        this.lineSpaceAdd = 0f;
        this.lineSpaceMulti = 1f;
        this.textSizeInSp = 14f;
        this.onMessageLongClick = null;
        this.onMessageSingleClick = null;

        this.horizontalPadding = IntExtentionKt.dpToPx(16);
        this.verticalPadding = IntExtentionKt.dpToPx(12);
        this.backgroundColor = Color.WHITE;
        this.layoutResId = layoutResId;
        this.viewBinder = viewBinder;
    }

    public CustomMessage(String id, int layoutResId, ViewBinder viewBinder, Direction direction) {
        this(id, layoutResId, viewBinder, direction, 0L);
    }

    public float getLineSpaceAdd() {
        return lineSpaceAdd;
    }

    public CustomMessage lineSpaceAdd(float lineSpaceAdd) {
        this.lineSpaceAdd = lineSpaceAdd;
        return this;
    }

    public float getLineSpaceMulti() {
        return lineSpaceMulti;
    }

    public CustomMessage lineSpaceMulti(float lineSpaceMulti) {
        this.lineSpaceMulti = lineSpaceMulti;
        return this;
    }

    public float getTextSizeInSp() {
        return textSizeInSp;
    }

    public CustomMessage textSizeInSp(float textSizeInSp) {
        this.textSizeInSp = textSizeInSp;
        return this;
    }

    public CustomMessage onLongClick(OnMessageClick listener) {
        onMessageLongClick = listener;
        return this;
    }

    public CustomMessage onClick(OnMessageClick listener) {
        onMessageSingleClick = listener;
        return this;
    }

    /**
     * The values reach setPadding unchanged, so they are in pixels, unlike the dp-based defaults.
     */
    public CustomMessage padding(int horizontalPadding, int verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        return this;
    }

    /**
     * Takes a color resource id, which createAndBindView resolves through ContextCompat.getColor
     * only when it differs from Color.WHITE, the default.
     */
    public CustomMessage backgroundColor(@ColorRes int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    @Override
    public String toString() {
        return String.format(Locale.TAIWAN, "[CustomMessage ID: %s, Direction: %s, Delay: %d]", getId(), getDirection(), getDelay());
    }

    @Override
    public boolean isFitContent() {
        return true;
    }

    @Override
    public ViewHolder createContentViewHolder(View viewItemLayout) {
        ViewHolder vh = new ViewHolder(viewItemLayout, getDirection());
        createAndBindView(vh);
        return vh;
    }

    /**
     * When layoutResId is 0, nothing is inflated and no padding is set; only the background step
     * below can run.
     */
    private void createAndBindView(ViewHolder vh) {
        if (this.layoutResId != 0) {
            // Inflated with the container supplying layout params but not attached, so the
            // returned view is the layout itself and is added by addView only after binding.
            final View customLayout = LayoutInflater.from(vh.getRootView().getContext()).inflate(layoutResId, vh.getContainerView(), false);
            // the layout id is kept as tag so a recycled holder can reuse the inflated view
            customLayout.setTag(layoutResId);

            if (customLayout != null && viewBinder != null) {
                viewBinder.bindView(customLayout, this);
            }

            vh.getRootView().setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            vh.getContainerView().addView(customLayout);
        }

        applyBackground(vh);
    }

    private void applyBackground(ViewHolder vh) {
        if (backgroundColor != Color.WHITE) {
            vh.getContainerView().setBackgroundColor(ContextCompat.getColor(vh.getRootView().getContext(), backgroundColor));
        } else {
            vh.getContainerView().setBackground(vh.defaultBackground);
        }
    }

    @Override
    public void bindContentViewHolder(ContentViewHolder cvh) {
        // The cast expects a holder made by CustomMessage.createContentViewHolder; any other
        // ContentViewHolder type throws ClassCastException.
        ViewHolder vh = (ViewHolder) cvh;

        if (vh != null && vh.vRoot != null) {
            // Listeners are set or cleared on every bind, so a recycled root never keeps the
            // callbacks of the message it showed before.
            if (onMessageLongClick != null) {
                // The long press counts as consumed only when the callback returns true.
                vh.vRoot.setOnLongClickListener(view -> onMessageLongClick.onMessageClick(view, this));
            } else {
                vh.vRoot.setOnLongClickListener(null);
            }

            if (onMessageSingleClick != null) {
                vh.vRoot.setOnClickListener(view -> onMessageSingleClick.onMessageClick(view, this));
            } else {
                vh.vRoot.setOnClickListener(null);
            }
        }

        if (vh != null && viewBinder != null) {
            final ViewGroup vgContainer = vh.getContainerView();
            boolean binded = false;
            // The first child is bound again only when its tag is an Integer equal to this
            // message's layoutResId. For example, a child tagged with the same id is rebound in
            // place, while one with another id or no tag is removed and a fresh layout is
            // inflated.
            if (vgContainer.getChildCount() > 0) {
                final View customLayout = vgContainer.getChildAt(0);
                final Object savedLayoutTag = customLayout.getTag();

                if (savedLayoutTag instanceof Integer) {
                    final Integer savedLayoutId = (Integer) savedLayoutTag;
                    if (savedLayoutId == layoutResId) {
                        // Because createAndBindView already ran the binder at creation, the binder
                        // runs again here on the first bind.
                        viewBinder.bindView(customLayout, this);
                        vh.getRootView().setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        applyBackground(vh);
                        binded = true;
                    }
                }

                if (!binded) {
                    vgContainer.removeAllViews();
                }
            }

            // Also reached when the container is empty, e.g. when layoutResId is 0, in which case
            // only the background step runs.
            if (!binded) {
                createAndBindView(vh);
            }
        }
    }

    @Override
    public void unbindContentViewHolder(ContentViewHolder contentViewHolder) {

    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.chatui_chat_item_custom;
    }

    public interface ViewBinder {
        void bindView(View customLayout, IMessage message);
    }

    /**
     * Holds the root and container views found by id in the item view; the custom layout is kept
     * as the container's first child.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ContentViewHolder {

        View vRoot;
        ViewGroup vgContainer;
        Drawable defaultBackground;

        public ViewHolder(View itemView, Direction direction) {
            super(itemView);
            vRoot = itemView.findViewById(R.id.chat_ui_root);
            vgContainer = itemView.findViewById(R.id.chat_ui_container);
            defaultBackground = vgContainer != null ? vgContainer.getBackground() : null;
        }

        @Override
        public View getRootView() {
            return vRoot;
        }

        public ViewGroup getContainerView() {
            return vgContainer;
        }
    }
}
