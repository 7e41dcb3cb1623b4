/*
 * Loads images into ImageView widgets with Glide for ImageLoadingService, using automatic disk
 * caching and a 500 ms cross-fade throughout. A URL that FilePathUtil reports as a GIF is loaded
 * as a GifDrawable, and anything else as a Bitmap. Each load gets a listener that shows the error
 * icon on a white, centred background when loading fails. On success the listener, unless told not
 * to, paints the view background with the image's top-left pixel colour. An empty URL never starts
 * a remote load and shows the same error icon directly.
 */
package com.m104.presentation.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.TopMirrorImageView;
import com.m104.presentation.feature.bannerslider.ImageLoadingService;
import com.m104.presentation.util.utilities.FilePathUtil;

public class GlideImageLoadingService implements ImageLoadingService {

    /**
     * Cross-fade length in milliseconds, used by every transition below.
     */
    private static final int CROSS_FADE_DURATION = 500;

    /**
     * Every request goes through Glide.with(context), so requests follow the lifecycle Glide
     * derives from this context.
     */
    private final Context context;

    GlideImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String imageUrl, ImageView imageView) {
        // For a null or empty URL, the view gets a white background and CENTER_INSIDE so the error
        // icon sits centred rather than scaled. The icon is then loaded with the same cross-fade.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            Glide.with(context).load(R.drawable.ic_pic_error_img)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(DrawableTransitionOptions.withCrossFade(CROSS_FADE_DURATION))
                    .into(imageView);
        } else {
            // asGif keeps the animation, and its listener takes the tint colour from the first
            // frame.
            if (FilePathUtil.isGifPath(imageUrl)) {
                //GifDrawable
                Glide.with(context).asGif()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transition(DrawableTransitionOptions.withCrossFade(CROSS_FADE_DURATION))
                        .listener(new GifRequestListener(context, imageView))
                        .into(imageView);
            } else {
                // asBitmap hands DrawableRequestListener the decoded Bitmap, which lets it read a
                // pixel and feed TopMirrorImageView directly.
                Glide.with(context).asBitmap()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transition(BitmapTransitionOptions.withCrossFade(CROSS_FADE_DURATION))
                        .listener(new DrawableRequestListener(context, imageView))
                        .into(imageView);
            }
        }
    }

    /*
       imageView 只改變圖片
     */
    @Override
    public void loadImageNonBackground(String imageUrl, ImageView imageView) {
        // Same flow as loadImage(String, ImageView), except that the listeners are built with
        // isDisplayBackground false, so a successful load leaves the background alone. The
        // empty-URL and failure paths still set it white.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            Glide.with(context).load(R.drawable.ic_pic_error_img)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(DrawableTransitionOptions.withCrossFade(CROSS_FADE_DURATION))
                    .into(imageView);
        } else {
            if (FilePathUtil.isGifPath(imageUrl)) {
                //GifDrawable
                Glide.with(context).asGif()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transition(DrawableTransitionOptions.withCrossFade(CROSS_FADE_DURATION))
                        .listener(new GifRequestListener(context, imageView, false))
                        .into(imageView);
            } else {
                Glide.with(context).asBitmap()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transition(BitmapTransitionOptions.withCrossFade(CROSS_FADE_DURATION))
                        .listener(new DrawableRequestListener(context, imageView, false))
                        .into(imageView);
            }
        }
    }

    @Override
    public void loadImage(int resId, ImageView imageView) {
        // No listener is attached, so there is no background tint, no TopMirrorImageView refresh,
        // and Glide's default failure handling applies.
        Glide.with(context).load(resId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(DrawableTransitionOptions.withCrossFade(CROSS_FADE_DURATION))
                .into(imageView);
    }

    @Override
    public void loadImage(String imageUrl, int placeHolder, int errorDrawable, ImageView imageView) {
        // An empty URL ignores placeHolder and shows errorDrawable, styled as in the other
        // overloads.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            Glide.with(context).load(errorDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(DrawableTransitionOptions.withCrossFade(CROSS_FADE_DURATION))
                    .into(imageView);
        } else {
            // placeHolder is shown until the image is ready or the load fails.
            if (FilePathUtil.isGifPath(imageUrl)) {
                //GifDrawable
                Glide.with(context).asGif()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(new GifRequestListener(context, imageView, true, errorDrawable))
                        .placeholder(placeHolder)
                        .transition(DrawableTransitionOptions.withCrossFade(CROSS_FADE_DURATION))
                        .into(imageView);
            } else {
                Glide.with(context).asBitmap()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(new DrawableRequestListener(context, imageView, true, errorDrawable))
                        .placeholder(placeHolder)
                        .transition(BitmapTransitionOptions.withCrossFade(CROSS_FADE_DURATION))
                        .into(imageView);
            }
        }

    }

    /**
     * Gif use.
     */
    private static class GifRequestListener implements RequestListener<GifDrawable> {

        /**
         * The listener restyles this view itself on failure, because onLoadFailed returns true and
         * the target is not told.
         */
        private final Context context;
        private final ImageView imageView;
        private final boolean isDisplayBackground;
        private final int errorDrawable;

        /**
         * The two-argument form tints on success; the three-argument form lets
         * loadImageNonBackground turn that off.
         */
        GifRequestListener(Context context, ImageView imageView) {
            this(context, imageView, true);
        }

        GifRequestListener(Context context, ImageView imageView, boolean isDisplayBackground) {
            this(context, imageView, isDisplayBackground, R.drawable.ic_pic_error_img);
        }

        GifRequestListener(Context context, ImageView imageView, boolean isDisplayBackground, int errorDrawable) {
            this.context = context;
            this.imageView = imageView;
            this.isDisplayBackground = isDisplayBackground;
            this.errorDrawable = errorDrawable;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(errorDrawable);
            // Returning true tells Glide the failure is handled, so the target's own failure
            // handling does not run.
            return true;
        }

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
            // getFirstFrame can return null, in which case the background is left as it was.
            Bitmap gifBitmap = resource.getFirstFrame();
            if (gifBitmap != null && isDisplayBackground) {
                // Pixel (0, 0) is the top-left corner, and its colour fills whatever part of the
                // view the image leaves uncovered.
                int gifColor = gifBitmap.getPixel(0, 0);
                imageView.setBackgroundColor(gifColor);
            }
            // Returning false lets Glide put the GIF on the target with the cross-fade.
            return false;
        }
    }

    /**
     * Set background.
     */
    private static class DrawableRequestListener implements RequestListener<Bitmap> {

        private final Context context;
        private final ImageView imageView;
        private final boolean isDisplayBackground;
        private final int errorDrawable;

        /**
         * The two-argument form tints on success; the three-argument form can turn the tint off.
         */
        DrawableRequestListener(Context context, ImageView imageView) {
            this(context, imageView, true);
        }

        DrawableRequestListener(Context context, ImageView imageView, boolean isDisplayBackground) {
            this(context, imageView, isDisplayBackground, R.drawable.ic_pic_error_img);
        }

        DrawableRequestListener(Context context, ImageView imageView, boolean isDisplayBackground, int errorDrawable) {
            this.context = context;
            this.imageView = imageView;
            this.isDisplayBackground = isDisplayBackground;
            this.errorDrawable = errorDrawable;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(errorDrawable);
            // As for GIFs, true marks the failure as handled, so only the error icon set above is
            // shown.
            return true;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            if (isDisplayBackground) {
                // The top-left pixel of the decoded bitmap becomes the background colour, so the
                // uncovered area matches the image's corner.
                int color = resource.getPixel(0, 0);
                imageView.setBackgroundColor(color);
            }

            // A TopMirrorImageView gets the bitmap set directly and is then told to refreshMirror.
            // Returning true stops Glide from setting the bitmap again, so this view gets no
            // cross-fade.
            if (imageView instanceof TopMirrorImageView) {
                imageView.setImageBitmap(resource);
                ((TopMirrorImageView) imageView).refreshMirror();
                return true;
            }
            // Other views fall through to Glide, which sets the bitmap with the cross-fade.
            return false;
        }
    }
}
