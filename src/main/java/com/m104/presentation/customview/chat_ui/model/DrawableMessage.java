/*
 * Shows one image-style chat bubble whose content comes from one source set by the constructor: a
 * Drawable, a URL string, a GlideUrl or a drawable resource id. Fluent setters mark the message as
 * GIF, wrap-width or fit-content and attach click handlers. They take effect only if called before
 * binding, because bindContentViewHolder reads these flags each time it runs. On bind, an optional
 * pre-bind hook runs first. Pixel sizes are then read once from resources and cached, click
 * listeners are refreshed, and one of three branches fills the ViewHolder: Lottie, GIF through
 * Glide, or bitmap through Glide with rounded corners.
 */
package com.m104.presentation.customview.chat_ui.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.AssertUtils;
import com.m104.presentation.customview.chat_ui.model.view.ContentViewHolder;

import java.util.Locale;

public class DrawableMessage extends BaseDirectionalMessage<DrawableMessage.ViewHolder> {
    /**
     * Content sources. Each primary constructor sets exactly one of d, resId, url or glideUrl and
     * leaves the rest at null or 0. Binding picks the first non-empty one in a fixed order per
     * branch.
     */
    private Drawable d;
    /**
     * Zero means no resource. The Glide branches test resId > 0, while the Lottie branch tests
     * resId != 0.
     */
    private int resId = 0;
    private boolean mIsGif = false;
    private boolean mIsLottie = false;
    /**
     * Optional hook run with this message at the start of every bind, so it can change flags or
     * handlers before they are read.
     */
    private Consumer<DrawableMessage> beforeBindView;
    private String url;
    private GlideUrl glideUrl;
    /**
     * Set by wrapImage. It forces a WRAP_CONTENT width instead of the cached default width.
     */
    private boolean mIsWrapContent = false;
    /**
     * Set by fitImage and reported through isFitContent; bindContentViewHolder itself does not
     * read it.
     */
    private boolean mIsFillParent = false;
    private AbstractMessage.OnMessageClick onMessageLongClick = null;
    private AbstractMessage.OnMessageClick onMessageSingleClick = null;
    /**
     * Glide listener that reads the loaded bitmap's size, writes its original height into the
     * icon's layout params object and logs the size. Both callbacks return false, so Glide still
     * delivers the result or error to the target as usual.
     */
    public static class ImageRequestListener implements RequestListener<Bitmap> {
        private ViewHolder vh;

        ImageRequestListener(@NonNull ViewHolder vh) {
            this.vh = vh;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            int originW = bitmap.getWidth();
            int originH = bitmap.getHeight();

            int newHeight = originH;
            ViewGroup.LayoutParams newLayoutParams = vh.ivIcon.getLayoutParams();
            newLayoutParams.height = newHeight;

            Log.d("blah", "onResourceReady new width: " + originW + ", height: " + originH);
            return false;
        }
    }

    /**
     * Primary constructor for an in-memory Drawable. The next three do the same for a GlideUrl, a
     * URL string and a resource id, and the short overloads below chain into them with a null id
     * and zero delay.
     */
    public DrawableMessage(@Nullable String messageId, @NonNull Drawable d, @NonNull Direction direction, long delay) {
        super(messageId, direction, delay);
        this.d = d;
    }

    public DrawableMessage(
        @Nullable String messageId,
        @NonNull GlideUrl glideUrl,
        @NonNull Direction direction,
        long delay
    ) {
        super(messageId, direction, delay);
        this.glideUrl = glideUrl;
    }

    public DrawableMessage(@Nullable String messageId, String url, @NonNull Direction direction, long delay) {
        super(messageId, direction, delay);
        this.url = url;
    }

    public DrawableMessage(@Nullable String messageId, @DrawableRes int resId, @NonNull Direction direction, long delay) {
        super(messageId, direction, delay);
        this.resId = resId;
    }

    public DrawableMessage(@NonNull Drawable d, @NonNull Direction direction) {
        this(d, direction, 0);
    }

    public DrawableMessage(@NonNull Drawable d, @NonNull Direction direction, long delay) {
        this(null, d, direction, delay);
    }

    public DrawableMessage(@Nullable String messageId, @NonNull Drawable d, @NonNull Direction direction) {
        this(messageId, d, direction, 0);
    }

    public DrawableMessage(@DrawableRes int resId, @NonNull Direction direction) {
        this(resId, direction, 0);
    }

    public DrawableMessage(@DrawableRes int resId, @NonNull Direction direction, long delay) {
        this(null, resId, direction, delay);
    }

    public DrawableMessage(@Nullable String messageId, @DrawableRes int resId, @NonNull Direction direction) {
        this(messageId, resId, direction, 0);
    }

    public DrawableMessage(@NonNull String url, @NonNull Direction direction) {
        this(url, direction, 0);
    }

    public DrawableMessage(@NonNull String url, @NonNull Direction direction, long delay) {
        this(null, url, direction, delay);
    }

    public DrawableMessage(@Nullable String messageId, @NonNull String url, @NonNull Direction direction) {
        this(messageId, url, direction, 0);
    }

    public DrawableMessage(@NonNull GlideUrl glideUrl, @NonNull Direction direction) {
        this(glideUrl, direction, 0);
    }

    public DrawableMessage(@NonNull GlideUrl glideUrl, @NonNull Direction direction, long delay) {
        this(null, glideUrl, direction, delay);
    }

    public DrawableMessage(@Nullable String messageId, @NonNull GlideUrl glideUrl, @NonNull Direction direction) {
        this(messageId, glideUrl, direction, 0);
    }

    /**
     * Fluent option that returns this so calls chain, e.g. new DrawableMessage(url,
     * dir).wrapImage().onClick(cb).
     */
    public DrawableMessage wrapImage() {
        mIsWrapContent = true;
        return this;
    }

    public DrawableMessage fitImage() {
        mIsFillParent = true;
        return this;
    }

    public DrawableMessage beforeBindView(@Nullable Consumer<DrawableMessage> consumer) {
        beforeBindView = consumer;
        return this;
    }

    public DrawableMessage onLongClick(OnMessageClick onMessageLongClick) {
        this.onMessageLongClick = onMessageLongClick;
        return this;
    }

    public DrawableMessage onClick(OnMessageClick onMessageSingleClick) {
        this.onMessageSingleClick = onMessageSingleClick;
        return this;
    }

    @Override
    public boolean isFitContent() {
        return mIsFillParent;
    }

    /**
     * Makes binding take the GIF branch, which decodes the source with Glide's asGif.
     */
    public DrawableMessage asGif() {
        mIsGif = true;
        return this;
    }

    /**
     * Sets the same flag as asGif. With no source set, binding then shows the bundled R.raw.keyin
     * animation on a background colored for the message side.
     */
    public DrawableMessage asChatInputting() {
        mIsGif = true;
        return this;
    }

    public boolean isGif() { return mIsGif; }

    public boolean isLottie() { return mIsLottie; }

    @Override
    @NonNull
    public String toString() {
        // Target shows the Drawable's bounds if there is a Drawable, otherwise the URL string,
        // otherwise resId. A message built only from a GlideUrl therefore prints 0.
        return String.format(Locale.TAIWAN, "[DrawableMessage ID: %s, Target: %s, Direction: %s, Delay: %d]",
                getId(),
                d != null ? d.getBounds() : (url != null ? url : resId),
                getDirection(), getDelay());
    }

    public String getUrl() {
        return url;
    }

    public GlideUrl getGlideUrl() {
        return glideUrl;
    }

    @NonNull
    @Override
    public ViewHolder createContentViewHolder(@NonNull View itemView) {
        return new ViewHolder(itemView, getDirection());
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.chatui_chat_item_drawable;
    }

    /**
     * Pixel sizes resolved lazily from dimension resources on the first bind and then cached on
     * this message; -1 marks "not yet resolved".
     */
    private int mDefaultWidthPx = -1;
    private int mDefaultHeightPx = -1;
    private int mCornerRadius = -1;

    @Override
    public void bindContentViewHolder(@NonNull ContentViewHolder contentViewHolder) {
        // The hook runs before the holder is checked, so it fires even when binding then returns
        // early.
        if (beforeBindView != null) {
            beforeBindView.accept(this);
        }
        ViewHolder viewHolder = (ViewHolder) contentViewHolder;

        // Returns early when there is no image view to draw into.
        if (viewHolder == null || viewHolder.ivIcon == null) {
            return;
        }

        if (mDefaultWidthPx == -1) {
            // getDimensionPixelOffset truncates the scaled dimension to an int. The corner radius
            // below uses getDimensionPixelSize instead, which rounds and keeps a nonzero size at
            // least one pixel.
            mDefaultWidthPx = viewHolder.ivIcon.getResources().getDimensionPixelOffset(R.dimen.dimen_200dp);
        }

        if (mDefaultHeightPx == -1) {
            mDefaultHeightPx = viewHolder.ivIcon.getResources().getDimensionPixelOffset(R.dimen.dimen_260dp);
        }

        if (mCornerRadius == -1) {
            mCornerRadius = viewHolder.ivIcon.getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
        }

        // Width is WRAP_CONTENT after wrapImage, otherwise the cached default width. The height is
        // left as the layout defines it.
        ViewGroup.LayoutParams newLayoutParams = viewHolder.ivIcon.getLayoutParams();
        if (mIsWrapContent) {
            newLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            newLayoutParams.width = mDefaultWidthPx == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : mDefaultWidthPx;
        }

        // Glide is bound to the root view's Context. AssertUtils.isValidContextForGlide gates
        // every Glide load below, and when it fails no image is loaded.
        Context context = viewHolder.getRootView().getContext();

        // Holders are reused across messages, so listeners are set or explicitly cleared on every
        // bind. Otherwise a recycled row would keep firing the previous message's handler.
        if (viewHolder.vRoot != null) {
            if (onMessageLongClick != null) {
                // The long-click listener returns whatever onMessageClick returns, and that value
                // decides whether the long press is consumed.
                viewHolder.vRoot.setOnLongClickListener(v -> onMessageLongClick.onMessageClick(v, this));
            } else {
                viewHolder.vRoot.setOnLongClickListener(null);
            }

            if (onMessageSingleClick != null) {
                viewHolder.vRoot.setOnClickListener(v -> onMessageSingleClick.onMessageClick(v, this));
            } else {
                viewHolder.vRoot.setOnClickListener(null);
            }
        }

        // Restore the icon's layout background and padding, which the typing animation overrides.
        viewHolder.ivIcon.setBackground(viewHolder.iconBackground);
        viewHolder.ivIcon.setPadding(viewHolder.iconPaddingLeft, viewHolder.iconPaddingTop,
                viewHolder.iconPaddingRight, viewHolder.iconPaddingBottom);

        // Lottie takes priority over GIF, then plain bitmap. Each branch shows one of the two
        // views and hides the other.
        if (mIsLottie) {
            viewHolder.lottieView.setVisibility(View.VISIBLE);
            viewHolder.ivIcon.setVisibility(View.GONE);

            if (resId != 0) {
                // The int overload loads the animation from a raw resource; without resId a named
                // asset is used instead.
                viewHolder.lottieView.setAnimation(resId);
            } else {
                viewHolder.lottieView.setAnimation("keyin.json"); // 先預設大家對話泡泡裡面。
            }
            // INFINITE loops the animation; starting playback is left to the view.
            viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
        }
        else if (mIsGif) {
            viewHolder.lottieView.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.VISIBLE);

            // A 1dp inset is applied around any GIF that has a real source. The default animation
            // below uses 12dp horizontally instead.
            int padding = viewHolder.ivIcon.getResources().getDimensionPixelSize(R.dimen.dimen_1dp);
            if (AssertUtils.isValidContextForGlide(context)) {
                // Source precedence here is d, then url, then resId. With none of them set, the
                // default typing animation is shown.
                if (d != null) {
                    Glide.with(context).asGif().load(d)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(viewHolder.ivIcon);
                    viewHolder.ivIcon.setPadding(padding, padding, padding, padding);

                } else if (url != null) {
                    Glide.with(context).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(viewHolder.ivIcon);
                    viewHolder.ivIcon.setPadding(padding, padding, padding, padding);

                } else if (resId > 0) {
                    Glide.with(context).asGif().load(resId).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(viewHolder.ivIcon);
                    viewHolder.ivIcon.setPadding(padding, padding, padding, padding);

                } else {
                    Glide.with(context).asGif()
                            .load(R.raw.keyin)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(viewHolder.ivIcon);

                    // Resolves the bubble color for the message side. For any direction other than
                    // LEFT or RIGHT, resolveAttribute is not called, data stays 0 and
                    // setBackgroundColor(0) makes the background transparent.
                    TypedValue backgroundColor = new TypedValue();
                    Resources.Theme theme = viewHolder.ivIcon.getContext().getTheme();
                    if (getDirection() == Direction.LEFT) {
                        theme.resolveAttribute(R.attr.LeftMessageBackgroundColor, backgroundColor, true);
                    } else if (getDirection() == Direction.RIGHT) {
                        theme.resolveAttribute(R.attr.RightMessageBackgroundColor, backgroundColor, true);
                    }
                    viewHolder.ivIcon.setBackground(new ColorDrawable(backgroundColor.data));
                    int horizontalPadding = viewHolder.ivIcon.getResources().getDimensionPixelSize(R.dimen.dimen_12dp);

                    viewHolder.ivIcon.setPadding(horizontalPadding, padding, horizontalPadding, padding);
                }
            }
        } else {
            // Static images use the precedence d, url, glideUrl, resId. With none of these set,
            // the image view is hidden.
            viewHolder.lottieView.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.VISIBLE);

            if (AssertUtils.isValidContextForGlide(context)) {
                if (d != null) {
                    // Drawable and resource sources load straight into the ImageView at its own
                    // size, with corners rounded to mCornerRadius.
                    Glide.with(context).asBitmap().load(d)
                            .apply(new RequestOptions().transform(new RoundedCorners(mCornerRadius)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(viewHolder.ivIcon);
                } else if (url != null) {
                    // Remote sources are downsampled to fit within the cached default width and
                    // height (the 200dp and 260dp dimensions) before the corners are rounded.
                    Glide.with(context).asBitmap().load(url)
                            .override(mDefaultWidthPx, mDefaultHeightPx)
                            .apply(new RequestOptions().transform(new RoundedCorners(mCornerRadius)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(new CustomViewTarget<View, Bitmap>(viewHolder.ivIcon) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (viewHolder.ivIcon != null && !resource.isRecycled()) {
                                        viewHolder.ivIcon.setImageBitmap(resource);
                                    }
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // do nothing
                                }

                                @Override
                                protected void onResourceCleared(@Nullable Drawable placeholder) {
                                    viewHolder.ivIcon.setImageDrawable(placeholder);
                                }
                            });
                } else if (glideUrl != null) {
                    Glide.with(context).asBitmap().load(glideUrl)
                            .override(mDefaultWidthPx, mDefaultHeightPx)
                            .apply(new RequestOptions().transform(new RoundedCorners(mCornerRadius)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(new CustomViewTarget<View, Bitmap>(viewHolder.ivIcon) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (viewHolder.ivIcon != null && !resource.isRecycled()) {
                                        viewHolder.ivIcon.setImageBitmap(resource);
                                    }
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // do nothing
                                }

                                @Override
                                protected void onResourceCleared(@Nullable Drawable placeholder) {
                                    viewHolder.ivIcon.setImageDrawable(placeholder);
                                }
                            });
                } else if (resId > 0) {
                    Glide.with(context).load(resId)
                            .apply(new RequestOptions().transform(new RoundedCorners(mCornerRadius)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(viewHolder.ivIcon);
                } else {
                    // GONE removes the view from layout, so no empty image area takes up space in
                    // the bubble.
                    viewHolder.ivIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean isShowChatFrame() {
        // Always asks for the chat bubble frame around this content.
        return true;
    }

    @Override
    public void unbindContentViewHolder(@NonNull ContentViewHolder contentViewHolder) {

    }

    /**
     * Holds the three views looked up from the item layout. vRoot is also the root view that
     * receives clicks and supplies the Glide context.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ContentViewHolder {
        View vRoot;
        ImageView ivIcon;
        LottieAnimationView lottieView;
        Drawable iconBackground;
        int iconPaddingLeft, iconPaddingTop, iconPaddingRight, iconPaddingBottom;

        public ViewHolder(@NonNull View itemView, Direction direction) {
            super(itemView);

            vRoot = itemView.findViewById(R.id.chat_ui_root);
            ivIcon = itemView.findViewById(R.id.chat_ui_icon);
            lottieView = itemView.findViewById(R.id.chat_ui_lottie);
            if (ivIcon != null) {
                iconBackground = ivIcon.getBackground();
                iconPaddingLeft = ivIcon.getPaddingLeft();
                iconPaddingTop = ivIcon.getPaddingTop();
                iconPaddingRight = ivIcon.getPaddingRight();
                iconPaddingBottom = ivIcon.getPaddingBottom();
            }
            // 0xff is full image opacity. lottieView is dereferenced here without a check, so the
            // layout must contain chat_ui_lottie.
            lottieView.setImageAlpha(0xff);
        }

        @NonNull
        @Override
        public View getRootView() {
            return vRoot;
        }
    }
}
