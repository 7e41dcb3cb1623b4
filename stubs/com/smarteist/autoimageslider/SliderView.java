/*
 * Stand-in for Smarteist AutoImageSlider's SliderView (not served): a swipeable row of pages from
 * a SliderViewAdapter, moved by swiping or by slideToNext/PreviousPosition, telling a
 * CurrentPageListener which page is shown.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {

    public interface CurrentPageListener {
        void onCurrentPageChanged(int currentPosition);
    }

    private final ViewPager viewPager;
    private CurrentPageListener currentPageListener;

    public SliderView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no slider attributes from attrs and only passes them to FrameLayout, unlike
     * the library's SliderView, which applies its own XML attributes such as auto cycling and the
     * page indicator.
     */
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (currentPageListener != null) {
                    currentPageListener.onCurrentPageChanged(position);
                }
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        viewPager.setAdapter(adapter);
    }

    public void setCurrentPageListener(CurrentPageListener listener) {
        currentPageListener = listener;
    }

    public void setCurrentPagePosition(int position) {
        viewPager.setCurrentItem(position, false);
    }


    public void slideToNextPosition() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    public void slideToPreviousPosition() {
        viewPager.setCurrentItem(Math.max(0, viewPager.getCurrentItem() - 1), true);
    }
}
