/*
 * ImageView that fills its padded area the way a center crop does, but positions the visible
 * window inside the image by horizontal and vertical fractions: 0 shows the left or top edge and 1
 * the right or bottom edge. MATRIX scaling is forced at construction, and the matrix is recomputed
 * whenever the size changes or new offsets are set.
 */
package com.m104.presentation.customview.chat_ui.model.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/*
 * Extend ImageView to provide a way to crop image by different anchor point
 */
public class BottomCropImageView extends ImageView {
    private float mHorizontalOffsetPercent = 0f;
    private float mVerticalOffsetPercent = 0f;

    private static final float DEFAULT_HORIZONTAL_OFFSET = 0f;
    private static final float DEFAULT_VERTICAL_OFFSET = 0f;

    public BottomCropImageView(Context context) {
        super(context);
        setup();
    }

    public BottomCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BottomCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyCropOffset();
    }

    private void setup() {
        // Without MATRIX scale type, setImageMatrix has no effect on drawing.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public void setCropOffset(float offsetXPercent, float offsetYPercent) {
        if (offsetXPercent < 0f || offsetYPercent < 0f || offsetXPercent > 1f || offsetYPercent > 1f) {
            throw new IllegalArgumentException("Offset values must be a float between 0.0 and 1.0");
        }
        this.mHorizontalOffsetPercent = offsetXPercent;
        this.mVerticalOffsetPercent = offsetYPercent;
        applyCropOffset();
    }

    private void applyCropOffset() {
        Matrix matrix = getImageMatrix();

        RectF drawableRect = null;
        RectF viewRect = new RectF(0, 0, getRight() - getLeft() - getPaddingLeft() - getPaddingRight(),
                getBottom() - getTop() - getPaddingTop() - getPaddingBottom());

        int w = 0;
        int h = 0;
        if (getDrawable() != null) {
            w = getDrawable().getIntrinsicWidth();
            h = getDrawable().getIntrinsicHeight();
        }

        // Picks the scale that makes the image cover the view; when the image is relatively wider,
        // the height decides. Example: a 400x200 image in a 100x100 view gives 400*100 > 200*100,
        // so scale = 100/200 = 0.5.
        float scale = 0f;
        //find the smaller side
        if (w * viewRect.height() > h * viewRect.width()){
            //crop the width side
            scale = viewRect.height() / h;
        } else {
            //crop the height side
            scale = viewRect.width() / w;
        }

        // dx and dy are the view size in image pixels, that is, the part of the image that stays
        // visible: 200x200 in the example.
        float dx = viewRect.width() / scale;
        float dy = viewRect.height() / scale;

        //compute left and top based on the percent
        float left = (w-dx)*mHorizontalOffsetPercent;
        float top = (h-dy)*mVerticalOffsetPercent;

        // With the example and a horizontal offset of 1, left = (400-200)*1 = 200, so the right
        // half is shown; top is 0 because the heights already match.
        drawableRect = new RectF(left, top, left+dx, top+dy);

        matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);
    }
}
