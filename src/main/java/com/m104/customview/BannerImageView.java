/*
 * An image view whose measured height always follows its measured width, so a banner keeps the
 * same shape at any width. The ratio starts at 0.463768, and the constructors that take attributes
 * replace it with index 0 of the AdBannerLayout styleable. onMeasure lets the superclass measure
 * first and then overrides both dimensions.
 */
package com.m104.customview;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.R;

/**
 * <pre>
 * 效果 : 依寬度與比例自訂 ImageView 的高度
 * </pre>
 */
public class BannerImageView extends AppCompatImageView {

    /**
     * 長條廣告圖檔比例
     */
    private float aspectRatio = 0.463768F;

    public BannerImageView(Context context) {
        super(context);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AdBannerLayout
        );
        // When the attribute is absent, the same default ratio is kept.
        aspectRatio = typedArray.getFloat(0, 0.463768F);
        typedArray.recycle();
    }

    public BannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AdBannerLayout, defStyleAttr, 0
        );
        aspectRatio = typedArray.getFloat(0, 0.463768F);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is replaced by the setMeasuredDimension call below, and the height
        // spec is never read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int calculateWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 1080 gives round(1080 × 0.463768) = round(500.87) = 501 pixels
        // of height.
        int calculateHeight = Math.round(calculateWidth * aspectRatio);

        setMeasuredDimension(calculateWidth, calculateHeight);
    }

}
