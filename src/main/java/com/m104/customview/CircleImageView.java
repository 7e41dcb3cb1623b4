/*
 * An image view that draws its image clipped to a circle, with an optional ring border. It does
 * this by painting circles with a BitmapShader instead of drawing the drawable. Each image setter
 * turns the new content into a bitmap and calls setupShader, as do onSizeChanged and
 * setBorderWidth. setupShader rebuilds the shader, the paints, both radii and the shader matrix
 * from the current view size. The ImageView constructor can set an image before this class's own
 * fields exist, so setupShader only raises a pending flag until the constructor finishes and runs
 * it.
 */
package com.m104.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.R;

/**
 * A view that draws a circle with an image in it.
 */
public class CircleImageView extends ImageView {

    /**
     * This is the only scale type: getScaleType always reports it, and setScaleType rejects any
     * other value.
     */
    private static final ScaleType defaultScaleType = ScaleType.CENTER_CROP;

    private static final Bitmap.Config defaultBitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * While this is null, setupShader returns before building a shader.
     */
    private Bitmap sourceBitmap;

    private BitmapShader bitmapShader;

    private int bitmapWidth;

    private int bitmapHeight;

    private float circleRadius;

    private float borderRadius;

    private final RectF imageRect = new RectF();
    private final RectF borderRect = new RectF();

    private final Matrix shaderMatrix = new Matrix();

    private final Paint bitmapPaint = new Paint();
    private final Paint borderPaint = new Paint();

    private int borderColor = 0;

    private int borderWidth = 0;

    /**
     * This stays false while the superclass constructor runs. During that time, the RectF, Matrix
     * and Paint fields initialized below are still null, so setupShader must not touch them.
     */
    private boolean initialized;

    /**
     * This field has no initializer, so Java does not reset it after the superclass constructor. A
     * request made during super() therefore survives until the check below.
     */
    private boolean setupPending;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The overriding setScaleType never calls super, so this call is the only place the scale
        // type reaches ImageView.
        super.setScaleType(defaultScaleType);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CircleImageView, defStyle, 0
        );
        // Styleable index 2 is the width in pixels and index 0 is the color. Without the
        // attributes, the ring is zero-width and transparent.
        borderWidth = typedArray.getDimensionPixelSize(2, 0);
        borderColor = typedArray.getColor(0, Color.TRANSPARENT);
        typedArray.recycle();

        initialized = true;

        if (setupPending) {
            setupShader();
            setupPending = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return defaultScaleType;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != defaultScaleType) {
            throw new IllegalArgumentException(
                    String.format("ScaleType %s not supported.", scaleType)
            );
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is skipped, so ImageView never draws the drawable itself. The image circle
        // is painted first and the border stroke on top, both centred with integer division.
        if (getDrawable() != null) {
            canvas.drawCircle(
                    getWidth() / 2, getHeight() / 2,
                    circleRadius, bitmapPaint
            );

            canvas.drawCircle(
                    getWidth() / 2, getHeight() / 2,
                    borderRadius, borderPaint
            );
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radii and the image rect depend on the view size, which is only known here.
        setupShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * 設定圖片的框線顏色
     * @param borderColor 要設定的框線顏色
     *        <unit>int</unit>
     */
    public void setBorderColor(int borderColor) {
        // An unchanged color skips the redraw. A new color only needs the paint updated, not a
        // shader rebuild.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    /**
     * 取得框線的寬度
     * @return <unit>p</unit>
     *         <type>integer</type>
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * 設定框線寬度
     * @param borderWidth 要設定的框線寬度
     *          <unit>p</unit>
     *          <type>integer</type>
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // The width changes both radii and the image inset, so a full setup is needed.
        setupShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        sourceBitmap = bm;
        setupShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A null result, from a null drawable or a failed allocation, leaves setupShader returning
        // early.
        sourceBitmap = getBitmapFromDrawable(drawable);
        setupShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable that the superclass resolved from the resource id.
        sourceBitmap = getBitmapFromDrawable(getDrawable());
        setupShader();
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        Bitmap bitmap = null;

        // A BitmapDrawable's own bitmap is used directly, and any other drawable is drawn into a
        // new bitmap.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // An OutOfMemoryError while allocating or drawing is swallowed, and null is returned.
            try {
                Bitmap src; // 來源點陣圖

                // For example, a drawable reporting an intrinsic width of -1 is drawn into a 1×1
                // bitmap.
                if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0
                        || drawable.getIntrinsicHeight() <= 0) {
                    // A ColorDrawable, like any drawable without intrinsic size, gets a single
                    // pixel that is filled and later stretched.
                    src = Bitmap.createBitmap(1, 1, defaultBitmapConfig);
                } else {
                    src = Bitmap.createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(), defaultBitmapConfig
                    );
                }

                Canvas canvas = new Canvas(src);
                // The bounds match the target bitmap, so the drawable fills it completely.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);

                bitmap = src;
            } catch (OutOfMemoryError ignored) {}
        }

        return bitmap;
    }

    private void setupShader() {
        if (!initialized) {
            // 初始化未完成時先標記，待建構完成後再進行圖形的設定
            setupPending = true;
            return;
        }

        if (sourceBitmap == null) {
            return;
        }

        bitmapShader = new BitmapShader(
                sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
        );

        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(bitmapShader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = sourceBitmap.getHeight();
        bitmapWidth = sourceBitmap.getWidth();

        // The stroke is centred on its circle, so subtracting borderWidth keeps the ring inside
        // the view. For a 100×80 view with border 4, borderRadius = min(76/2, 96/2) = 38, and the
        // stroke spans radii 36 to 40, touching the top and bottom edges.
        borderRect.set(0, 0, getWidth(), getHeight());
        // 圓環半徑的計算，與高寬、框線寬度有關
        borderRadius = Math.min((borderRect.height() - borderWidth) / 2,
                (borderRect.width() - borderWidth) / 2);

        // The image rect is inset by borderWidth on every side. With the same numbers it is (4, 4,
        // 96, 76), so circleRadius = 36, which meets the stroke's inner edge.
        imageRect.set(borderWidth, borderWidth, borderRect.width() - borderWidth,
                borderRect.height() - borderWidth);
        // 圖片圓形半徑
        circleRadius = Math.min(imageRect.height() / 2, imageRect.width() / 2);

        // The matrix is computed from imageRect and the bitmap size, so it must come after both
        // are set.
        updateShaderMatrix();
        invalidate();
    }

    private void updateShaderMatrix() {
        float scale;
        float dx;
        float dy;

        // Resets to identity so scales from an earlier call do not accumulate.
        shaderMatrix.set(null);

        // 若圖片比可顯示範圍寬，以高度縮放並水平置中
        // 否則以寬度縮放並垂直置中
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            // The aspect ratios are compared by cross-multiplying, without division. For a 200×100
            // bitmap in a 92×72 rect, 14400 > 9200, so scale = 0.72 and the scaled width is 144.
            // That gives dx = (92 − 144) / 2 = −26, which centres the image and crops its sides.
            scale = imageRect.height() / (float) bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            // Here the width fills the rect, and dy centres any vertical overflow.
            scale = imageRect.width() / (float) bitmapWidth;
            dx = 0;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Adding 0.5 and casting to int rounds positive offsets but truncates toward zero, so −26
        // becomes −25. Adding borderWidth starts the image inside the ring.
        shaderMatrix.postTranslate(
                ((int) (dx + 0.5f)) + borderWidth,
                ((int) (dy + 0.5f)) + borderWidth
        );

        // bitmapShader is never null here, because setupShader created it just before calling this
        // method.
        bitmapShader.setLocalMatrix(shaderMatrix);
    }

}
