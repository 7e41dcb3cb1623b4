/*
 * Contract every chat message implements: identity, side, delay and timestamp for the list, icon
 * data for the avatar, and a create, bind and unbind cycle. That cycle inflates
 * getContentLayoutRes, wraps the view in a ContentViewHolder and fills it. Defaults cover sender
 * name, read and resend state and content sizing, so simple messages need not override them.
 */
package com.m104.presentation.customview.chat_ui.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.model.GlideUrl;
import com.m104.presentation.customview.chat_ui.model.view.ContentViewHolder;

import java.util.List;

public interface IMessage {
    default String getSenderName() {
        return "";
    }

    /**
     * Side or role of a message. DrawableMessage, for example, resolves a bubble color only for
     * LEFT and RIGHT.
     */
    enum Direction {
        RIGHT, LEFT, MIDDLE, SYSTEM, TIME_HEADER, CUSTOM, UN_KNOWN
    }

    @Nullable
    String getId();

    @Nullable
    IMessage getTransformSource();

    @Nullable
    List<IMessage> getTransformList();

    @NonNull
    Direction getDirection();

    long getDelay();

    @Override
    @NonNull
    String toString();

    default boolean isRead() {
        return false;
    }

    default boolean isResendRequired() {
        return false;
    }

    default @Nullable ResendClickCallback getResendClickCallback() {
        return null;
    }

    @Nullable
    String getTimestamp();

    /**
     * Receives a view inflated from getContentLayoutRes. The returned holder is what
     * bindContentViewHolder and unbindContentViewHolder later receive.
     */
    @NonNull
    ContentViewHolder createContentViewHolder(@NonNull View itemView);

    @LayoutRes
    int getContentLayoutRes();

    void bindContentViewHolder(@NonNull ContentViewHolder holder);

    void unbindContentViewHolder(@NonNull ContentViewHolder holder);

    @Nullable
    Drawable getIcon();

    @Nullable
    GlideUrl getIconGlideUrl();

    @Nullable
    String getIconUrl();

    int getIconRadius();

    /** 是否自適應內容大小，一些訊息類型若不想填滿螢幕寬度，可以開啟此 */
    default boolean isFitContent() { return false; }

    @Nullable Drawable getFallbackIcon();
}
