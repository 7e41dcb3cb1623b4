/*
 * Incoming-side chat row: an avatar, a container holding the message's own content view, and a
 * timestamp. createViewHolder inflates the content once per holder and sets flex grow, plus size
 * caps for drawable messages. bindViewHolder reapplies the per-message settings (frame, avatar,
 * flex grow), lets the message fill its content and aligns it to the start edge. The static
 * helpers use a Glide BitmapPool to build a rounded-corner copy of a bitmap centered on white.
 */
package com.m104.presentation.customview.chat_ui.model.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.BaseDirectionalMessage;
import com.m104.presentation.customview.chat_ui.model.DrawableMessage;
import com.m104.presentation.extension.ImageViewExtensionKt;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class LeftMessageItemViewModel<T extends BaseDirectionalMessage> extends AbstractMessageItemViewModel<LeftMessageItemViewModel.ViewHolder> {

    /**
     * Same object as the base-class message, kept with its generic type for the
     * directional-message getters.
     */
    private final T mMessage;
    private boolean mEnableAvatar = true;
    private int radius = 0;

    public LeftMessageItemViewModel(T message) {
        super(message);
        this.mMessage = message;
    }

    public void enableAvatar(boolean enable) {
        this.mEnableAvatar = enable;
    }

    public boolean isAvatarEnabled() {
        return this.mEnableAvatar;
    }

    @Override
    public int hashCode() {
        return mMessage.getId().hashCode();
    }

    @Override
    public int getItemViewType() {
        // Adds a fixed constant to the message class's hash code, so rows recycle only between
        // messages of the same class. The constant differs from the right row's, so the two sides
        // never share a type for one class.
        return 2131492963 + mMessage.getClass().hashCode();
    }

    @Override
    public LeftMessageItemViewModel.ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The row is passed as parent only to give the content matching layout params; the content
        // is attached in bindViewHolder.
        View contentView = LayoutInflater.from(view.getContext()).inflate(mMessage.getContentLayoutRes(), (ViewGroup) view, false);
        ContentViewHolder contentViewHolder = mMessage.createContentViewHolder(contentView);
        LeftMessageItemViewModel.ViewHolder viewHolder = new LeftMessageItemViewModel.ViewHolder(view, adapter, contentViewHolder);
        ViewGroup.LayoutParams layoutParams = viewHolder.vgContainer.getLayoutParams();
        // Fit-content messages grow to take the free space in the line; others keep their natural
        // width.
        if (layoutParams instanceof FlexboxLayout.LayoutParams) {
            ((FlexboxLayout.LayoutParams) layoutParams).setFlexGrow(
                    mMessage.isFitContent() ? 1.0f : 0.0f
            );
        }

        // Image-type messages cap the container at the 200dp and 260dp dimension resources.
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

    /**
     * Draws the source centered on a white outWidth x outHeight pool bitmap; a larger source gets
     * negative offsets and is cropped equally on both sides. Example: a 100x60 source in a 120x120
     * output lands at left 10, top 30.
     */
    private static Bitmap getAlphaSafeBitmap(
            @NonNull BitmapPool pool, @NonNull Bitmap maybeAlphaSafe, int outWidth, int outHeight) {
        Bitmap.Config safeConfig = getAlphaSafeConfig(maybeAlphaSafe);

        Bitmap argbBitmap = null;
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        argbBitmap = pool.get(outWidth, outHeight, safeConfig);
        int left = (outWidth - maybeAlphaSafe.getWidth()) / 2;
        int top = (outHeight - maybeAlphaSafe.getHeight()) / 2;

        Canvas canvas = new Canvas(argbBitmap);
        canvas.drawPaint(paint);
        canvas.drawBitmap(maybeAlphaSafe, left, top, null);

        return argbBitmap;
    }

    /**
     * Returns a safe non-hardware Bitmap config. If the given Bitmap config does not support
     * alpha, for example {@link Bitmap.Config#RGB_565}, returns {@link Bitmap.Config#ARGB_8888}.
     *
     * @param inBitmap inputBitmap
     */
    private static Bitmap.Config getAlphaSafeConfig(@NonNull Bitmap inBitmap) {
        // RGBA_F16 exists only from API 26, hence the version guard, and a float-16 source keeps
        // its precision.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Bitmap.Config.RGBA_F16.equals(inBitmap.getConfig())) {
                return Bitmap.Config.RGBA_F16;
            }
        }

        return Bitmap.Config.ARGB_8888;
    }

    /*
     *  Square->Rectangle with the rounded corner
     */
    public static Bitmap roundedCorners(@NonNull BitmapPool pool, @NonNull Bitmap inBitmap, int outWidth, int outHeight, int roundingRadiusWidth, int roundingRadiusHeight) {
        Bitmap.Config safeConfig = getAlphaSafeConfig(inBitmap);

        // The white-backed, centered copy is the shader source, and it goes back to the pool below
        // unless it is the input bitmap itself.
        Bitmap toTransform = getAlphaSafeBitmap(pool, inBitmap, outWidth, outHeight);
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), safeConfig);
        result.setHasAlpha(true);

        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        final RectF rect = new RectF(0, 0, result.getWidth(), result.getHeight());

        Canvas canvas = new Canvas(result);
        // CLEAR wipes a possibly reused pool bitmap to transparent, so only the rounded rectangle
        // is opaque and the corners stay see-through.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        canvas.drawRoundRect(rect, roundingRadiusWidth, roundingRadiusHeight, paint);
        canvas.setBitmap(null);

        if (!toTransform.equals(inBitmap)) {
            pool.put(toTransform);
        }

        return result;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LeftMessageItemViewModel.ViewHolder holder, int position, List<Object> payloads) {
        Context context = holder.getContentView().getContext();
        if (context == null) return;

        // An icon radius of -1 means the default of 8dp converted to pixels, for example 24px at a
        // display density of 3.
        radius = getMessage().getIconRadius();
        if (radius == -1) {
            radius = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8,
                    context.getResources().getDisplayMetrics()
            );
        }

        // The message fills its content holder before the content root is moved into the container
        // below.
        mMessage.bindContentViewHolder(holder.contentViewHolder);

        // Both branches set the background, so a recycled holder never keeps the frame of a
        // previous message.
        if (mMessage.isShowChatFrame()) {
            holder.vgContainer.setBackgroundResource(R.drawable.chatui_chat_bg_left);
        } else {
            holder.vgContainer.setBackground(null);
        }

        if (mEnableAvatar) {
            ImageViewExtensionKt.loadLogo(
                    holder.ivAvatar,
                    mMessage.getIconUrl(),
                    mMessage.getSenderName()
            );
            holder.ivAvatar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space, so the content keeps the same
            // indent.
            holder.ivAvatar.setVisibility(View.INVISIBLE);
        }

        ViewGroup.LayoutParams layoutParams = holder.vgContainer.getLayoutParams();
        // Repeated on bind because a holder created for one message may be rebound to another with
        // a different fit-content flag.
        if (layoutParams instanceof FlexboxLayout.LayoutParams) {
            ((FlexboxLayout.LayoutParams) layoutParams).setFlexGrow(
                    mMessage.isFitContent() ? 1.0f : 0.0f
            );
        }

        holder.vgContainer.removeAllViews();
        // Once added, the content root's params are cast to FrameLayout params to align it to the
        // start edge, centered vertically.
        holder.vgContainer.addView(holder.contentViewHolder.getRootView());
        ((FrameLayout.LayoutParams) holder.contentViewHolder.getRootView().getLayoutParams()).gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        holder.tvTime.setText(mMessage.getTimestamp());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chatui_chat_message_left;
    }

    public static class ViewHolder extends FlexibleViewHolder {
        public ImageView ivAvatar;
        public ViewGroup vgContainer;
        public TextView tvTime;
        public ContentViewHolder contentViewHolder;
        public float maxContainerWidth;

        public ViewHolder(View view, FlexibleAdapter<IFlexible> adapter, ContentViewHolder contentViewHolder) {
            super(view, adapter);
            ivAvatar = (ImageView) view.findViewById(R.id.left_avatar);
            vgContainer = (ViewGroup) view.findViewById(R.id.container);
            tvTime = (TextView) view.findViewById(R.id.left_timestamp);
            this.contentViewHolder = contentViewHolder;
            this.maxContainerWidth = view.getResources().getDimensionPixelSize(R.dimen.dimen_240dp);
        }
    }
}
