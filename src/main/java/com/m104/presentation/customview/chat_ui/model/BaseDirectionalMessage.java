/*
 * Adds sender-facing display state to a message: icon sources (a GlideUrl, a Drawable, a URL
 * string, a fallback Drawable and a corner radius), sender name, timestamp, read and resend flags,
 * and whether the chat frame is drawn. Every setter stores its value and returns this, so a
 * message is configured in one chain after construction and then read through the IMessage
 * getters. Binding and unbinding do nothing here, while subclasses still supply the view holder
 * and layout resource.
 */
package com.m104.presentation.customview.chat_ui.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.model.GlideUrl;
import com.m104.presentation.customview.chat_ui.model.view.ContentViewHolder;

import java.util.Locale;

public abstract class BaseDirectionalMessage<VH extends ContentViewHolder> extends AbstractMessage<VH> {

    private GlideUrl glideUrl;
    private Drawable icon;
    private Drawable fallbackIcon;
    private String senderName;
    private int customIconRadius;
    private boolean isRead;
    private String timestamp;
    private boolean isResendRequired;
    private boolean mShowChatFrame;
    private ResendClickCallback resendClickCallback;

    private String iconUrl;

    /**
     * Strings start empty rather than null, the radius starts at -1 as in AbstractMessage, the
     * frame is shown, and the message is unread with no resend pending.
     */
    public BaseDirectionalMessage(String id, Direction direction, long delayInMs) {
        super(id, direction, delayInMs);
        this.customIconRadius = -1;
        this.iconUrl = "";
        this.timestamp = "";
        this.senderName = "";
        this.isResendRequired = false;
        this.mShowChatFrame = true;
        this.isRead = false;
        this.resendClickCallback = null;
    }

    public BaseDirectionalMessage(Direction direction) {
        this(direction, 0L);
    }

    public BaseDirectionalMessage(Direction direction, long delayInMs) {
        this(null, direction, delayInMs);
    }

    /**
     * The three icon overloads set separate fields, and setting one does not clear the others, so
     * a message can hold a GlideUrl, a Drawable and a URL at once.
     */
    public BaseDirectionalMessage icon(GlideUrl glideUrl) {
        this.glideUrl = glideUrl;
        return this;
    }

    public BaseDirectionalMessage icon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public BaseDirectionalMessage fallbackIcon(Drawable fallbackIcon) {
        this.fallbackIcon = fallbackIcon;
        return this;
    }

    /**
     * Any int is stored as given; -1 is the value until this is called.
     */
    public BaseDirectionalMessage iconRadius(int radius) {
        this.customIconRadius = radius;
        return this;
    }

    public BaseDirectionalMessage icon(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    @Override
    public GlideUrl getIconGlideUrl() {
        return glideUrl;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public Drawable getFallbackIcon() {
        return fallbackIcon;
    }

    @Override
    public int getIconRadius() {
        return customIconRadius;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isShowChatFrame() {
        return mShowChatFrame;
    }

    public BaseDirectionalMessage hideChatFrame() {
        mShowChatFrame = false;
        return this;
    }

    public BaseDirectionalMessage showChatFrame() {
        mShowChatFrame = true;
        return this;
    }

    public BaseDirectionalMessage senderName(String senderName) {
        this.senderName = senderName;
        return this;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    public BaseDirectionalMessage timestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public BaseDirectionalMessage isRead(boolean isRead) {
        this.isRead = isRead;
        return this;
    }

    @Override
    public boolean isRead() {
        return isRead;
    }

    /**
     * The flag and callback are always set together, so passing false with null also drops any
     * earlier callback.
     */
    public BaseDirectionalMessage isResendRequired(boolean isResendRequired, ResendClickCallback resendClickCallback) {
        this.isResendRequired = isResendRequired;
        this.resendClickCallback = resendClickCallback;
        return this;
    }

    @Override
    public boolean isResendRequired() {
        return isResendRequired;
    }

    @Override
    public ResendClickCallback getResendClickCallback() {
        return resendClickCallback;
    }

    @Override
    public String toString() {
        // The Text slot prints the sender name, not the message content.
        return String.format(Locale.TAIWAN, "[BaseDirectionalMessage ID: %s, Text: %s, Direction: %s, Delay: %d]",
                getId(), getSenderName(), getDirection(), getDelay());
    }

    @Override
    public abstract ContentViewHolder createContentViewHolder(View viewItemLayout);

    @Override
    public abstract int getContentLayoutRes();

    /**
     * Does nothing here; a subclass that does not override it leaves the holder untouched.
     */
    @Override
    public void bindContentViewHolder(ContentViewHolder contentViewHolder) {
    }

    @Override
    public void unbindContentViewHolder(ContentViewHolder contentViewHolder) {

    }
}
