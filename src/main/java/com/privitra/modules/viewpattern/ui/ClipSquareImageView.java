/*
 * Shows a drawable that the user can pan, pinch-zoom and double-tap-zoom beneath a square crop
 * frame, and keeps the image covering that frame. On the first global layout that has a drawable,
 * layoutImage reads the insets from ClipSquareView's static fields and builds baseMatrix, a fit
 * that scales the image's shorter side to the view width less twice an inset. Gestures then edit
 * only suppMatrix, and each gesture change goes through updateMatrix, which clamps suppMatrix with
 * centerImage and then shows baseMatrix followed by suppMatrix. TouchHandler sends each event
 * first to a GestureDetector for double taps, then to a ScaleGestureDetector, then to its own drag
 * tracking. Double taps start a ZoomAnimator that rescales the image over successive frames, and
 * zoom limits are measured on suppMatrix alone, so 1.0 means the base fit.
 */
package com.privitra.modules.viewpattern.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

public class ClipSquareImageView extends AppCompatImageView implements
        View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    private TouchHandler touchHandler;
    private boolean laidOut;
    /**
     * These are static, so every instance shares them, and each layoutImage call overwrites them
     * with ClipSquareView's current insets.
     */
    private static int squareInset;
    private static int portraitInset;
    private static int landscapeInset;
    /**
     * Side of the centered crop square in pixels: the view's shorter dimension minus twice
     * squareInset. centerImage clamps the image against this square.
     */
    private int squareSize;
    /**
     * These are the widths the image's shorter side is scaled to. Both are the view width less
     * twice the matching inset, in either orientation.
     */
    private int portraitSize;
    private int landscapeSize;
    private final RectF imageBounds = new RectF();
    /**
     * Zoom bounds and double-tap steps are read against suppMatrix, so they are relative to the
     * base fit rather than to the displayed pixel scale.
     */
    private float minScale = 1.0F;
    private float midScale = 1.5F;
    private float maxScale = 2.0F;
    /**
     * Scratch buffer reused by getScale so that no array is allocated per call.
     */
    private final float[] matrixValues = new float[9];
    /**
     * baseMatrix holds the layout fit, suppMatrix holds the user's pan and zoom, and displayMatrix
     * holds their product, which is rebuilt on each getDisplayMatrix call.
     */
    private Matrix baseMatrix = new Matrix();
    private Matrix scratchMatrix = new Matrix();
    private Matrix suppMatrix = new Matrix();
    private Matrix displayMatrix = new Matrix();
    private float zoom = 1.0f;

    public ClipSquareImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        // The MATRIX scale type is needed for setImageMatrix to take effect; other scale types let
        // ImageView compute its own matrix.
        super.setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
        touchHandler = new TouchHandler(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewTreeObserver observer = getViewTreeObserver();
        // The base fit is built from this listener because the view's width and height are zero
        // before the first layout.
        observer.addOnGlobalLayoutListener(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewTreeObserver observer = getViewTreeObserver();
        // Unregisters on detach so the observer stops calling into this view. The deprecated
        // method name is the one available at every API level.
        observer.removeGlobalOnLayoutListener(this);
    }

    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        // The base fit is computed once per instance, at the first layout that has a drawable. A
        // later size change or new drawable does not rebuild baseMatrix.
        if (!this.laidOut) {
            layoutImage();
        }
    }

    private float baseScale;

    private float offsetX;
    private float offsetY;

    private void layoutImage() {
        squareInset = ClipSquareView.cropInset;
        portraitInset = ClipSquareView.sideInset;
        landscapeInset = ClipSquareView.topInset;
        // Set before the null check, so a layout without a drawable leaves laidOut false and a
        // later layout tries again.
        this.laidOut = getDrawable() != null;
        super.setScaleType(ScaleType.MATRIX);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            float vWidth = getWidth();
            float vHeight = getHeight();
            int dWidth = drawable.getIntrinsicWidth();
            int dHeight = drawable.getIntrinsicHeight();

            Log.e("test",dWidth+" , "+dHeight);

            // The square side follows the shorter view dimension; for example, 1080x1920 with
            // squareInset 100 gives 880.
            if (vWidth < vHeight) {
                this.squareSize = (int) (vWidth - (squareInset * 2));
            } else {
                this.squareSize = (int) (vHeight - (squareInset * 2));
            }
            this.portraitSize = (int) (vWidth - (portraitInset * 2));
            this.landscapeSize = (int) (vWidth - (landscapeInset * 2));

            // Portrait or square images scale their width to portraitSize, and landscape images
            // scale their height to landscapeSize. For example, a 500x1000 image in a 1080-wide
            // view with portraitInset 50 gives baseScale 980 / 500 = 1.96.
            if (dWidth <= dHeight) {
                Log.e("竖图片", portraitSize + " , " + dWidth);
                baseScale = (float) portraitSize / dWidth;
            } else {
                Log.e("横图片", landscapeSize + " , " + dHeight);
                baseScale = (float) landscapeSize / dHeight;
            }

            // Scaling is about the origin, and the offset is then posted in view pixels, so the
            // translation is not itself scaled.
            baseMatrix.setScale(baseScale, baseScale);

            if (dWidth <= dHeight) {
                Log.e("竖图片", "竖图片");
                // Centers the scaled height vertically. A negative value, such as (1920 - 1960) /
                // 2 = -20, lets the image overhang the top and bottom equally.
                offsetY = (vHeight - dHeight * baseScale) / 2;
                if (vWidth <= vHeight) {
                    Log.e("竖照片竖屏幕","竖照片竖屏幕");
                    offsetX = portraitInset;
                    baseMatrix.postTranslate(portraitInset, offsetY);
                } else {
                    Log.e("竖照片横屏幕","竖照片横屏幕");
                    offsetX = (vWidth - portraitSize) / 2;
                    baseMatrix.postTranslate((vWidth - portraitSize) / 2, offsetY);
                }
            } else {
                // Landscape images are centered horizontally. Their scaled height equals
                // landscapeSize, so vertical centering below uses landscapeSize directly.
                offsetX = (vWidth - dWidth * baseScale) / 2;

                if (vWidth <= vHeight) {
                    Log.e("横照片，竖屏幕", "横照片，竖屏幕");
                    offsetY = (vHeight - landscapeSize) / 2;
                    baseMatrix.postTranslate(offsetX, (vHeight - landscapeSize) / 2);
                } else {
                    Log.e("横照片，横屏幕", "横照片，横屏幕");
                    offsetY = landscapeInset;
                    baseMatrix.postTranslate(offsetX, landscapeInset);
                }
            }
            // Clearing suppMatrix drops any earlier pan or zoom and shows the fresh base fit.
            resetSupportMatrix();
        }
    }

    private void resetSupportMatrix() {
        if (this.suppMatrix != null) {
            this.suppMatrix.reset();
            setImageMatrix(getDisplayMatrix());
        }
    }

    /**
     * Returns the shared displayMatrix, which each call overwrites. postConcat applies suppMatrix
     * after baseMatrix, so pan and zoom act in view pixels.
     */
    public Matrix getDisplayMatrix() {
        this.displayMatrix.set(this.baseMatrix);
        this.displayMatrix.postConcat(this.suppMatrix);
        return this.displayMatrix;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return this.touchHandler.handleTouch(event);
    }

    /**
     * Steps suppMatrix toward targetScale by a fixed factor per frame about a focus point,
     * re-posting itself until it reaches or passes the target.
     */
    class ZoomAnimator implements Runnable {
        private final float focusX;
        private final float focusY;
        private final float stepFactor;
        private final float targetScale;

        public ZoomAnimator(float startScale, float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            // Zooms in by 7% per frame and out by 7% otherwise. Equal start and target take the
            // shrink branch, so one frame shrinks and the final correction scales back.
            if (startScale < targetScale) {
                stepFactor = (107.0F / 100F);
            } else {
                stepFactor = (93.0F / 100F);
            }
        }
        public void run() {
            suppMatrix.postScale(stepFactor, stepFactor, focusX, focusY);
            updateMatrix();
            float scale = getScale();
            if (((stepFactor > 1.0F) && (scale < targetScale)) || ((stepFactor < 1.0F) && (targetScale < scale))) {
                postOnAnimationCompat(ClipSquareImageView.this, this);
            } else {
                // Corrects the overshoot exactly: going from 1.0 to 1.5, six steps reach 1.07^6 ≈
                // 1.5007, and the fix then scales by 1.5 / 1.5007.
                float fixScale = targetScale / scale;
                suppMatrix.postScale(fixScale, fixScale, focusX, focusY);
                updateMatrix();
            }
        }
    }

    /**
     * Serves as listener for both detectors and as the double-tap listener, while panning is
     * tracked separately from the pointer centroid.
     */
    class TouchHandler extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;
        private final float touchSlop;
        private float lastX;
        private float lastY;
        private boolean dragging;
        /**
         * Pointer count of the previous event. It is set to 0 after UP or CANCEL, so the next
         * gesture's first event resets the drag baseline.
         */
        private float lastPointerCount;

        public TouchHandler(Context context){
            this.scaleDetector = new ScaleGestureDetector(context, this);
            this.gestureDetector = new GestureDetector(context, this);
            this.gestureDetector.setOnDoubleTapListener(this);
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private VelocityTracker velocityTracker;

        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float scale = getScale();
            float scaleFactor = scaleGestureDetector.getScaleFactor();
            if (getDrawable() == null) return true;
            // Acts only when the gesture moves toward a limit not yet reached, then clamps the
            // factor so the result lands on that limit; for example, scale 1.9 with factor 1.2
            // becomes factor 2.0 / 1.9 ≈ 1.053.
            if ((scale < maxScale && scaleFactor > 1.0f) || (scale > minScale && scaleFactor < 1.0f)) {
                if (scaleFactor * scale < minScale) {
                    scaleFactor = minScale / scale;
                }
                if (scaleFactor * scale > maxScale) {
                    scaleFactor = maxScale / scale;
                }
                // Zooms about the view center, not about the pinch focus.
                suppMatrix.postScale(scaleFactor, scaleFactor, getWidth()/2,getHeight()/2);
                updateMatrix();
            }
            return true;
        }

        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Returning true is what makes the detector deliver onScale calls for this gesture.
            return true;
        }

        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

        }

        public boolean handleTouch(MotionEvent event) {
            // Events the GestureDetector consumes, such as the tap that completes a double tap,
            // skip the scale detector and drag tracking.
            if (this.gestureDetector.onTouchEvent(event))
                return true;

            scaleDetector.onTouchEvent(event);

            // Uses the centroid of all pointers, so a two-finger pinch also pans by the movement
            // of its midpoint.
            float pointerCount = event.getPointerCount();
            float x = 0;
            float y = 0;
            for (int i = 0; i < pointerCount; ++i) {
                x += event.getX(i);
                y += event.getY(i);
            }
            x = x / pointerCount;
            y = y / pointerCount;

            // A change in finger count makes the centroid jump. Resetting the baseline and drag
            // state keeps that jump from being applied as a pan.
            if (pointerCount != this.lastPointerCount) {
                this.dragging = false;
                if (this.velocityTracker != null) {
                    this.velocityTracker.clear();
                }
                this.lastX = x;
                this.lastY = y;
                this.lastPointerCount = pointerCount;
            }

            // getAction is not masked here, so secondary-pointer down and up events match no case;
            // the pointer-count check above handles them instead.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    velocityTracker.addMovement(event);
                    this.lastX = x;
                    this.lastY = y;
                    this.dragging = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    this.lastPointerCount = 0;
                    if (this.velocityTracker != null) {
                        // The tracker is recycled here and obtained again on the next ACTION_DOWN.
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    float dx = x - this.lastX;
                    float dy = y - this.lastY;

                    if (this.dragging == false) {
                        // Panning starts once the pointer has moved touchSlop from the baseline.
                        // The first pan step then applies the whole distance moved since the
                        // baseline.
                        this.dragging = Math.sqrt((double) (dx * dx + dy * dy)) >= this.touchSlop;
                    }

                    if (this.dragging) {
                        if(getDrawable() != null){
                            suppMatrix.postTranslate(dx,dy);
                            updateMatrix();
                        }
                        // The baseline advances only while dragging, so movement below the slop
                        // accumulates until it crosses the threshold.
                        this.lastX = x;
                        this.lastY = y;

                        if (this.velocityTracker != null) {
                            this.velocityTracker.addMovement(event);
                        }
                    }
                    break;
            }
            return true;
        }

        public boolean onDoubleTap(MotionEvent e) {
            try {
                float scale = ClipSquareImageView.this.getScale();
                float x = getWidth() / 2;
                float y = getHeight() / 2;

                // Double taps cycle the zoom about the view center: below midScale it goes to
                // midScale, from there to maxScale, and from maxScale or above back to minScale.
                if (scale < midScale) {
                    // View.post runs the first step on the UI thread, and ZoomAnimator schedules
                    // its own later steps.
                    post(new ZoomAnimator(scale, midScale, x, y));
                } else if (scale >= midScale
                        && scale < maxScale) {
                    post(new ZoomAnimator(scale, maxScale, x, y));
                } else {
                    post(new ZoomAnimator(scale, minScale, x, y));
                }
            } catch (Exception e1) {

            }
            return true;
        }

    }

    @TargetApi(16)
    private void postOnAnimationCompat(View view,Runnable runnable){
        // Before API 16, a 16 ms delay stands in for one frame at 60 Hz.
        if(Build.VERSION.SDK_INT >= 16){
            view.postOnAnimation(runnable);
        }else{
            view.postDelayed(runnable, 16L);
        }
    }

    /**
     * Reads the x scale of suppMatrix, which is the zoom relative to the base fit. This holds
     * because only scales and translations are posted to suppMatrix.
     */
    public final float getScale(){
        this.suppMatrix.getValues(this.matrixValues);
        return this.matrixValues[0];
    }

    private void updateMatrix() {
        zoom = 1.0f;
        // centerImage adjusts suppMatrix before the display matrix is rebuilt, so the image is
        // already clamped when it is shown.
        centerImage();
        setImageMatrix(getDisplayMatrix());
    }

    // Keeps the image covering the crop square by shifting it back inside the square's edges.
    private void centerImage() {
        float deltaX = 0;
        float deltaY = 0;

        RectF deltaRect = mapImageBounds(getDisplayMatrix());
        if (deltaRect == null) {
            return;
        }

        float height = getHeight();
        float width = getWidth();

        // Margins between the view edges and the centered crop square; for example, a 1080x1920
        // view with squareSize 880 gives 520 vertically and 100 horizontally.
        float squareHeight = ((height - squareSize) / 2);
        float squareWidth = ((width - squareSize) / 2);

        if (deltaRect.top > squareHeight) {
            deltaY = squareHeight - deltaRect.top;
        }

        // Checked after the top test, so when the image is shorter than the square this result
        // wins and the bottom edges are aligned.
        if (deltaRect.bottom < (height - squareHeight)) {
            deltaY = (height - squareHeight) - deltaRect.bottom;
        }

        if (deltaRect.left > squareWidth) {
            deltaX = squareWidth - deltaRect.left;

        }

        if (deltaRect.right < (width - squareWidth)) {
            deltaX = (width - squareWidth) - deltaRect.right;
        }

        // Posted onto suppMatrix so that the correction persists and later gestures start from the
        // clamped position.
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix into view pixels. It returns the
     * shared imageBounds, which each call overwrites, or null when there is no drawable.
     */
    private RectF mapImageBounds(Matrix matrix) {
        RectF result = null;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            this.imageBounds.set(0.0F,
                    0.0F,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            matrix.mapRect(this.imageBounds);
            result = this.imageBounds;
        }
        return result;
    }

    private int serverX;

    public void setServerX(int serverX) {
        this.serverX = serverX;
    }

    private int serverY;

    public void setServerY(int serverY) {
        this.serverY = serverY;
    }
}
