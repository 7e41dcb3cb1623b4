/*
 * A horizontal image banner: one slide per page of a RecyclerView that snaps page by page, a row of
 * dots for the current slide, an optional timer that moves to the next slide, and optional looping,
 * in which the list carries copies at both ends and jumps back to the real slide when a copy
 * settles. Positions given to and reported by the listeners and setSelectedSlide are user slide
 * positions; selectedSlidePosition is the list position, which positionController translates.
 * init must be called once (MainApplication) with the service that loads the slide images.
 */
package com.m104.presentation.feature.bannerslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.feature.bannerslider.adapters.PositionController;
import com.m104.presentation.feature.bannerslider.adapters.SliderAdapter;
import com.m104.presentation.feature.bannerslider.adapters.SliderRecyclerViewAdapter;
import com.m104.presentation.feature.bannerslider.event.OnSlideChangeListener;
import com.m104.presentation.feature.bannerslider.event.OnSlideClickListener;

public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;

    /**
     * List position of the slide on screen.
     */
    public int selectedSlidePosition = 0;
    public PositionController positionController;
    /**
     * Set to true just before the timer moves the banner, so a change listener can tell a timed
     * change from a swipe; listeners clear it.
     */
    public boolean isAutoSlide = false;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final SsSnapHelper snapHelper;
    private final LinearLayout indicators;
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private final Runnable timerRunnable = this::moveToNextSlide;

    private SliderAdapter sliderAdapter;
    private SliderRecyclerViewAdapter sliderRecyclerViewAdapter;
    private OnSlideClickListener onSlideClickListener;
    private OnSlideChangeListener onSlideChangeListener;
    private int interval = 0;
    private boolean loopSlides = false;
    private boolean indicatorsVisible = true;

    public Slider(@NonNull Context context) {
        this(context, null);
    }

    public Slider(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Slider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(recyclerView);
        // A fling restarts the countdown, so the timer never moves the banner right after a swipe.
        snapHelper = new SsSnapHelper(position -> restartTimer());
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    timerHandler.removeCallbacks(timerRunnable);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSlideSettled();
                }
            }
        });

        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        indicators.setLayoutParams(indicatorParams);
        addView(indicators);
    }

    public static void init(ImageLoadingService imageLoadingService) {
        Slider.imageLoadingService = imageLoadingService;
    }

    public static ImageLoadingService getImageLoadingService() {
        if (imageLoadingService == null) {
            throw new IllegalStateException("Call Slider.init(ImageLoadingService) first");
        }
        return imageLoadingService;
    }

    /**
     * Shows the given slides from the first one; null removes them and stops the timer.
     */
    public void setAdapter(@Nullable SliderAdapter sliderAdapter) {
        this.sliderAdapter = sliderAdapter;
        if (sliderAdapter == null) {
            positionController = null;
            sliderRecyclerViewAdapter = null;
            recyclerView.setAdapter(null);
            timerHandler.removeCallbacks(timerRunnable);
            buildIndicators();
            return;
        }
        positionController = new PositionController(sliderAdapter, loopSlides);
        sliderRecyclerViewAdapter = new SliderRecyclerViewAdapter(sliderAdapter, positionController);
        sliderRecyclerViewAdapter.setOnSlideClickListener(onSlideClickListener);
        recyclerView.setAdapter(sliderRecyclerViewAdapter);
        selectedSlidePosition = positionController.getListPosition(positionController.getFirstUserSlidePosition());
        layoutManager.scrollToPosition(selectedSlidePosition);
        buildIndicators();
        restartTimer();
    }

    /**
     * Milliseconds between timed moves; 0 or less turns the timer off.
     */
    public void setInterval(int interval) {
        this.interval = interval;
        restartTimer();
    }

    public void setLoopSlides(boolean loopSlides) {
        if (this.loopSlides == loopSlides) {
            return;
        }
        this.loopSlides = loopSlides;
        if (sliderAdapter != null) {
            setAdapter(sliderAdapter);
        }
    }

    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
        if (sliderRecyclerViewAdapter != null) {
            sliderRecyclerViewAdapter.setOnSlideClickListener(onSlideClickListener);
        }
    }

    public void setSlideChangeListener(OnSlideChangeListener onSlideChangeListener) {
        this.onSlideChangeListener = onSlideChangeListener;
    }

    /**
     * Turns the edge glow shown when the banner is pulled past its first or last slide on or off.
     */
    public void setScrollEffectEnabled(boolean enabled) {
        recyclerView.setOverScrollMode(enabled ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }

    public void setSelectedSlide(int position) {
        setSelectedSlide(position, true);
    }

    public void setSelectedSlide(int position, boolean animate) {
        if (positionController == null || position < 0 || position >= sliderAdapter.getItemCount()) {
            return;
        }
        int listPosition = positionController.getListPosition(position);
        if (animate) {
            recyclerView.smoothScrollToPosition(listPosition);
        } else {
            layoutManager.scrollToPosition(listPosition);
            onSlideSelected(listPosition);
        }
        restartTimer();
    }

    public void hideIndicators() {
        indicatorsVisible = false;
        indicators.setVisibility(GONE);
    }

    public void stopTimer() {
        timerHandler.removeCallbacks(timerRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    private void restartTimer() {
        timerHandler.removeCallbacks(timerRunnable);
        if (interval > 0 && positionController != null && sliderAdapter.getItemCount() > 1) {
            timerHandler.postDelayed(timerRunnable, interval);
        }
    }

    private void moveToNextSlide() {
        if (positionController == null || sliderAdapter.getItemCount() <= 1) {
            return;
        }
        isAutoSlide = true;
        recyclerView.smoothScrollToPosition(positionController.getNextListPosition(selectedSlidePosition));
        restartTimer();
    }

    /**
     * Reads the slide the snap settled on; a loop copy is swapped for its real slide without
     * animation before the change is reported.
     */
    private void onSlideSettled() {
        if (positionController == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int listPosition = layoutManager.getPosition(snapView);
        int realPosition = positionController.getRealListPosition(listPosition);
        if (realPosition != listPosition) {
            layoutManager.scrollToPosition(realPosition);
        }
        if (realPosition != selectedSlidePosition) {
            onSlideSelected(realPosition);
        }
        restartTimer();
    }

    /**
     * Reports the slide to the change listener, also when it is already the selected one (a slide
     * asked for by setSelectedSlide is reported even if setAdapter selected it).
     */
    private void onSlideSelected(int listPosition) {
        selectedSlidePosition = listPosition;
        int userSlidePosition = positionController.getUserSlidePosition(listPosition);
        updateIndicators(userSlidePosition);
        if (onSlideChangeListener != null) {
            onSlideChangeListener.onSlideChange(userSlidePosition);
        }
    }

    private void buildIndicators() {
        indicators.removeAllViews();
        int count = sliderAdapter == null ? 0 : sliderAdapter.getItemCount();
        indicators.setVisibility(indicatorsVisible && count > 1 ? VISIBLE : GONE);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dot.setLayoutParams(params);
            indicators.addView(dot);
        }
        if (positionController != null) {
            updateIndicators(positionController.getUserSlidePosition(selectedSlidePosition));
        }
    }

    private void updateIndicators(int userSlidePosition) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == userSlidePosition ? Color.WHITE : Color.argb(128, 255, 255, 255));
            indicators.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
