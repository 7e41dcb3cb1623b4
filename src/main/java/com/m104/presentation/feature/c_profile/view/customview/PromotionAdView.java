/*
 * Shows a card holding either a rotating banner slider built from ad models or a single static
 * image. It reports clicks, first-time views and manual slide changes to callbacks the host
 * registers through chained setters. The constructors inflate the layout, while onFinishInflate
 * finds the child views, installs an empty adapter and wires the listeners; setPrimaryBanner later
 * swaps in a real adapter and wires them again. The slider's timer interval serves as its play
 * state: an Integer.MAX_VALUE interval keeps it from advancing, and stopBanner runs on detach and
 * on lifecycle destroy. A view-history set makes each model's view callback fire once until the
 * list or history is reset.
 */
package com.m104.presentation.feature.c_profile.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.annimon.stream.Stream;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.feature.bannerslider.Slider;
import com.m104.presentation.feature.bannerslider.adapters.SliderAdapter;
import com.m104.presentation.feature.bannerslider.viewholder.ImageSlideViewHolder;
import com.m104.presentation.model.BaseAdModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class PromotionAdView extends ConstraintLayout implements DefaultLifecycleObserver {

    private final static String TAG_LOG = "PromotionAdView";

    /**
     * Minimum gap in milliseconds between accepted slide clicks; a click must come strictly later
     * than this after the last accepted one.
     */
    private static final int CLICK_LOCK_TIME_MILLIS = 2000;
    /**
     * Default auto-advance period in milliseconds.
     */
    private static final int BANNER_INTERVAL = 5000;

    private Slider vBanner;
    private ImageView ivStaticBanner;
    private CardView cardBanner;
    /**
     * Interval that startBanner restores; only setBannerInterval changes it.
     */
    private int mBannerInterval = BANNER_INTERVAL;

    /**
     * Starts as an adapter over an empty list so the slider has an adapter before any data
     * arrives; setPrimaryBanner replaces it rather than updating it.
     */
    private BannerSliderAdapter mAdapter = new BannerSliderAdapter(Collections.emptyList());
    private ClickCallback1<BaseAdModel> mPrimaryBannerClickCallback;
    private ClickCallback1<BaseAdModel> mPrimaryBannerViewCallback;
    private ClickCallback1<BaseAdModel> mPrimaryBannerSliderChangeCallback;
    private Runnable mPrimaryStaticCallback;
    /**
     * Models whose view callback has already fired, matched by BaseAdModel equals and hashCode;
     * cleared by setPrimaryBanner and resetViewHistory.
     */
    private Set<BaseAdModel> mViewHistory = new HashSet<>();
    /**
     * Last position seen by the change listener; Integer.MIN_VALUE means none yet, so startBanner
     * skips reselecting and the first change event always passes the inequality check.
     */
    private int mPrevBannerPosition = Integer.MIN_VALUE;
    private int mClickLockTimeMillis = CLICK_LOCK_TIME_MILLIS;
    /**
     * Time of the last accepted click; starting at 0 lets the first click through.
     */
    private long mBannerClickTimestamp = 0L;
    /**
     * Read only in onFinishInflate, so it affects the initial interval only if set before that
     * runs.
     */
    private boolean isDefaultStart = true;
    /**
     * Filled from the first attribute of the PromotionAdView styleable; true hides the slider
     * indicators in onFinishInflate.
     */
    private boolean hideIndicators=false;
    /**
     * The same list instance the adapter holds, used by the slide-change callback.
     */
    private List<BaseAdModel> mBannerModelList;

    public PromotionAdView(Context context) {
        super(context);
        initComponents(context);
        onFinishInflate();
    }

    public PromotionAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflation so hideIndicators is set by the time
        // onFinishInflate reads it.
        initAttrs(context,attrs);
        initComponents(context);
    }

    public PromotionAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PromotionAdView);
            // Index 0 is the first attribute in the PromotionAdView styleable; it defaults to
            // false when absent.
            hideIndicators= a.getBoolean(0,false);
            a.recycle();

        }
    }

    private void initComponents(Context context) {
        // Inflates with this view as parent, so the layout's children attach directly under it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_promotion_ad, this);
        }
    }

    /**
     * Called from onFinishInflate and again from setPrimaryBanner; each call replaces the slider's
     * previous listeners.
     */
    private void setBannerListeners() {
        vBanner.setOnSlideClickListener((position) -> {
            long now = System.currentTimeMillis();
            long timeDiff = now - mBannerClickTimestamp;
            // With the default 2000 ms lock, a click at t=1500 after one accepted at t=0 is
            // ignored, while one at t=2001 is accepted and restarts the window.
            if (timeDiff > mClickLockTimeMillis) {
                mBannerClickTimestamp = now;
                if (mAdapter != null) {
                    List<BaseAdModel> items = mAdapter.getBaseAdModelList();
                    // A single-item list always reports its only model, whatever position the
                    // slider gives; larger lists use the position directly.
                    int realPosition = items.size() <= 1 ? 0 : position;
                    if (mPrimaryBannerClickCallback != null) {
                        mPrimaryBannerClickCallback.click(items.get(realPosition));
                    }
                }
            }
        });

        vBanner.setSlideChangeListener(position -> {
            // A repeated report of the same position is ignored.
            if (mPrevBannerPosition != position) {
                mPrevBannerPosition = position;
                // The change callback fires only when the slider's isAutoSlide flag is false.
                if (!vBanner.isAutoSlide) {
                    //log slider change event
                    if (mPrimaryBannerSliderChangeCallback != null) {
                        if (mBannerModelList != null)
                        mPrimaryBannerSliderChangeCallback.click(mBannerModelList.get(position));
                    }
                }
                // View logging runs for every new position, whatever the flag.
                logEvent(position);
                // Cleared after each handled change, so the flag applies to one change only.
                vBanner.isAutoSlide = false;
            }
        });
    }

    /**
     * set click lock time millis
     *
     * @param clickLockTimeMillis click lock time in milliseconds
     */
    public void setClickLockTimeMillis(int clickLockTimeMillis) {
        // Applies from the next click onward; even 0 drops a second click within the same
        // millisecond, because the check is strictly greater.
        mClickLockTimeMillis = clickLockTimeMillis;
    }

    @Override
    protected void onFinishInflate() {
        // The children exist only after inflation, so lookups and slider setup happen here and not
        // in the constructors.
        super.onFinishInflate();
        vBanner = findViewById(R.id.slider_banner);
        ivStaticBanner = findViewById(R.id.static_banner);
        cardBanner = findViewById(R.id.banner_card);

        vBanner.setScrollEffectEnabled(false);
        // When isDefaultStart is false, an Integer.MAX_VALUE interval (about 24.8 days) keeps the
        // slider still until startBanner restores mBannerInterval.
        vBanner.setInterval(isDefaultStart ? mBannerInterval : Integer.MAX_VALUE);
        //initial banner ad
        vBanner.setAdapter(mAdapter);

        if(hideIndicators){
            vBanner.hideIndicators();
        }

        setBannerListeners();

        // Static image clicks go straight to the Runnable, with no click lock.
        ivStaticBanner.setOnClickListener(view -> {
            if (mPrimaryStaticCallback != null) {
                mPrimaryStaticCallback.run();
            }
        });


    }

    private List<BaseAdModel> ensureModelList(List<BaseAdModel> baseModelList) {
        if (baseModelList == null) {
            return Collections.emptyList();
        }

        return Stream.of(baseModelList)
                .filter(baseAdModel -> !TextUtils.isEmpty(baseAdModel.getImageUrl()))
                .toList();
    }

    /**
     * Set banner ad source list
     *
     * @param baseModelList ad source list
     */
    public void setPrimaryBanner(@Nullable List<BaseAdModel> baseModelList) {
        baseModelList = ensureModelList(baseModelList);
        // A list with no model that has an image hides the whole card and leaves the previous
        // adapter and view history in place.
        if (baseModelList == null || baseModelList.size() == 0) {
            cardBanner.setVisibility(View.GONE);
            return;
        }
        cardBanner.setVisibility(View.VISIBLE);
        // A non-empty list always switches from the static or error image back to the slider.
        ivStaticBanner.setVisibility(GONE);
        vBanner.setVisibility(VISIBLE);
        // The adapter holds the filtered list by reference, not a copy.
        mAdapter = new BannerSliderAdapter(baseModelList);
        mBannerModelList=baseModelList;
        vBanner.setAdapter(mAdapter);

        // Cleared so every model in the new list can trigger the view callback once more.
        mViewHistory.clear();

        setBannerListeners();


    }

    /**
     * Shows a centred error image on a gray background and hides the slider; card visibility is
     * left as it is.
     */
    public void enableErrorBanner() {
        ivStaticBanner.setVisibility(View.VISIBLE);
        ivStaticBanner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_gray));
        ivStaticBanner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivStaticBanner.setImageResource(R.drawable.ic_pic_error_img);
        vBanner.setVisibility(GONE);

    }


    /**
     * Shows the given drawable in place of the slider; the background and scale type set by
     * enableErrorBanner stay as they were.
     */
    public void setStaticBannerRes(int resId) {
        ivStaticBanner.setVisibility(View.VISIBLE);
        vBanner.setVisibility(GONE);

        if (ivStaticBanner != null) {
            ivStaticBanner.setImageResource(resId);
        }
    }

    /**
     * The listener when static banner get clicked
     *
     * @param listener callback
     * @return current instance
     */
    public PromotionAdView primaryStaticBannerListener(Runnable listener) {
        mPrimaryStaticCallback = listener;
        return this;
    }

    /**
     * The listener when banner is being viewed
     *
     * @param listener callback
     * @return current instance
     */
    public PromotionAdView primaryBannerViewListener(ClickCallback1<BaseAdModel> listener) {
        mPrimaryBannerViewCallback = listener;
        return this;
    }

    /**
     * The listener when user clicks current banner item
     *
     * @param listener callback
     * @return current instance
     */
    public PromotionAdView primaryBannerClickListener(ClickCallback1<BaseAdModel> listener) {
        mPrimaryBannerClickCallback = listener;
        return this;
    }


    /**
     * The listener receives the model at the new position only for changes made while the slider's
     * isAutoSlide flag is false, and only after setPrimaryBanner has supplied a list.
     */
    public PromotionAdView primaryBannerSliderChangeCallback(ClickCallback1<BaseAdModel> listener) {
        mPrimaryBannerSliderChangeCallback = listener;
        return this;
    }

    /**
     * Log the current banner view count
     *
     * @param position current slider position
     */
    private void logEvent(int position) {
        // Out-of-range positions are ignored. A model is recorded only after a view callback has
        // run, so a model seen while no callback is registered is reported later, once one is set.
        if (mAdapter != null) {
            List<BaseAdModel> items = mAdapter.getBaseAdModelList();
            if (position >= 0 && position < items.size()) {
                BaseAdModel baseResumePreviewModel = items.get(position);
                if (!mViewHistory.contains(baseResumePreviewModel)) {
                    if (mPrimaryBannerViewCallback != null) {
                        mPrimaryBannerViewCallback.click(baseResumePreviewModel);
                        mViewHistory.add(items.get(position));
                    }
                }
            }
        }

    }

    public void resetViewHistory() {
        mViewHistory.clear();
    }

    /**
     * Reports the slider's first user slide position, which helps before any change event has
     * fired; does nothing until the slider and its position controller exist.
     */
    public PromotionAdView logFirstScreenView() {
        if (vBanner != null && vBanner.positionController != null) {
            logEvent(vBanner.positionController.getFirstUserSlidePosition());
        }
        return this;
    }

    public PromotionAdView logCurrentScreenView() {
        if (vBanner != null && vBanner.positionController != null) {
            // Converts the selected slide position through the position controller before logging
            // it.
            logEvent(vBanner.positionController.getUserSlidePosition(vBanner.selectedSlidePosition));
        }
        return this;
    }

    /**
     * start the slider when the view is initialized
     *
     * @param isDefaultStart flag for if default start
     */
    public PromotionAdView setDefaultStart(boolean isDefaultStart) {
        this.isDefaultStart = isDefaultStart;
        return this;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // remain empty
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Runs only if the host has added this view as an observer of a lifecycle.
        Timber.d("PromotionAdView onDestroy");
        stopBanner();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // remain empty
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer when the view leaves the window, even with no lifecycle observer
        // registered.
        stopBanner();
    }

    public void startBanner() {
        if (vBanner != null) {
            // Restores the configured interval, then reselects the last seen position if a change
            // has already been recorded.
            vBanner.setInterval(mBannerInterval);
            if (mPrevBannerPosition >= 0) {
                vBanner.setSelectedSlide(mPrevBannerPosition);
            }
        }
    }

    public void pauseBanner() {
        if (vBanner != null) {
            // Keeps the timer running but with an Integer.MAX_VALUE interval, unlike stopBanner,
            // which stops the timer.
            vBanner.setInterval(Integer.MAX_VALUE);
        }
    }

    public void stopBanner() {
        if (vBanner != null) {
            vBanner.stopTimer();
        }
    }

    public void setBannerInterval(int millis) {
        // Stored for later startBanner calls and applied at once if the slider exists.
        mBannerInterval = millis;
        if (vBanner != null) {
            vBanner.setInterval(millis);
        }
    }

    /**
     * Binds each slide to its model's image URL; positions outside the list are skipped.
     */
    static class BannerSliderAdapter extends SliderAdapter {

        private List<BaseAdModel> baseAdModelList;

        BannerSliderAdapter(List<BaseAdModel> baseAdModelList) {
            this.baseAdModelList = baseAdModelList;
        }

        @Override
        public int getItemCount() {
            return baseAdModelList.size();
        }

        @Override
        public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
            if (position >= 0 && position < baseAdModelList.size()) {
                viewHolder.bindImageSlide(baseAdModelList.get(position).getImageUrl());
            }
        }

        List<BaseAdModel> getBaseAdModelList() {
            // Returns the held list itself, the same instance passed to the constructor.
            return baseAdModelList;
        }
    }
}
