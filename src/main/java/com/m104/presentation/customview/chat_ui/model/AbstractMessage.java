/*
 * Base for chat messages: each message gets an id, a direction, a non-negative delay before it is
 * shown, an optional extra Bundle and a front flag, and messages can be linked into a transform
 * chain. When one message is produced from another, addTransformMessage records the parent as the
 * child's source and appends the child to the parent's output list, so either end can be reached
 * from the other. Icon getters return empty defaults for subclasses to override. Creating, binding
 * and unbinding the view holder, and the layout resource, are left abstract for each message type.
 */
package com.m104.presentation.customview.chat_ui.model;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.model.GlideUrl;
import com.m104.presentation.customview.chat_ui.model.view.ContentViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class AbstractMessage<VH extends ContentViewHolder> implements IMessage {

    /** 資料流程轉換後之來源訊息 */
    private AbstractMessage transformSource;
    /** 由此訊息資料轉換而成的輸出訊息 */
    private List<IMessage> transformList;

    /**
     * Set only by toFront and never reset in this class; it is read back through isFront.
     */
    private boolean addToFront;

    /** 額外參數 */
    private Bundle extra;

    private final String id;
    private final Direction direction;

    /**
     * Generated for every instance, even when an id is given, and used as the id when none is
     * supplied.
     */
    private final UUID uuid = UUID.randomUUID();

    /** 訊息上架前的延遲時間，單位毫秒(milliseconds) */
    private long delay;

    public AbstractMessage(Direction direction) {
        this(direction, 0L);
    }

    public AbstractMessage(Direction direction, long delayInMs) {
        this(null, direction, delayInMs);
    }

    /**
     * uuid is already set here because field initializers run before this body. A null or empty id
     * falls back to the UUID string, so getId never returns null. A negative delay is clamped,
     * e.g. -500 becomes 0 while 300 stays 300.
     */
    public AbstractMessage(String id, Direction direction, long delayInMs) {
        if (!TextUtils.isEmpty(id))
            this.id = id;
        else
            this.id = uuid.toString();

        this.direction = direction;

        if (delayInMs < 0L) {
            this.delay = 0L;
        } else {
            this.delay = delayInMs;
        }
    }

    public AbstractMessage toFront() {
        addToFront = true;
        return this;
    }

    public boolean isFront() {
        return addToFront;
    }

    @Override
    public String getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Same clamp as the constructor: any negative value is stored as 0.
     */
    public void setDelay(long delayInMs) {
        if (delayInMs < 0L) {
            this.delay = 0L;
        } else {
            this.delay = delayInMs;
        }
    }

    @Override
    public long getDelay() {
        return delay;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public Drawable getFallbackIcon() {
        return null;
    }

    @Override
    public GlideUrl getIconGlideUrl() {
        return null;
    }

    @Override
    public AbstractMessage getTransformSource() {
        return transformSource;
    }

    @Override
    public List<IMessage> getTransformList() {
        return transformList;
    }

    @Override
    public int getIconRadius() {
        // -1 is the default radius, and BaseDirectionalMessage keeps the same value until
        // iconRadius is called.
        return -1;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    /**
     * 消息轉換處理
     *
     * @param transformMessage 轉換後的消息
     */
    public AbstractMessage addTransformMessage(AbstractMessage transformMessage) {
        // The list is created on first use with capacity 1, so getTransformList returns null for a
        // message that never received an output.
        if (transformList == null)
            transformList = new ArrayList<>(1);

        // Overwrites any earlier source, so a message records only its most recent parent.
        transformMessage.transformSource = this;
        transformList.add(transformMessage);
        // Returns the parent, not the child, so several outputs can be added in one chain.
        return this;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public Bundle getExtra() {
        return extra;
    }

    public AbstractMessage setExtra(Bundle extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public abstract ContentViewHolder createContentViewHolder(View viewItemLayout);

    @Override
    public abstract int getContentLayoutRes();

    @Override
    public abstract void bindContentViewHolder(ContentViewHolder contentViewHolder);

    @Override
    public abstract void unbindContentViewHolder(ContentViewHolder contentViewHolder);

    public interface OnMessageClick {
        /**
         * The boolean result is passed back by CustomMessage as the long-click listener's consumed
         * value.
         */
        boolean onMessageClick(View view, IMessage message);
    }
}
