/*
 * Image view whose height always follows its width at a fixed ratio.
 */
package com.m104.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MedicRoomADRectImageView extends ImageView {

    public MedicRoomADRectImageView(Context context) {
        super(context);
    }

    public MedicRoomADRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicRoomADRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement runs first and its result is then replaced; the height spec is
        // ignored, so a width of 1080 gives Math.round(1080 × 0.3831) = 414 pixels of height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        float ratio = 0.3831f;
        int height = Math.round(width * ratio);
        setMeasuredDimension(width, height);
    }
}
