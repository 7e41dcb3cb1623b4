/*
 * Shows a card holding an image slider of ad models, or a static image in its place, and reports
 * clicks, slide changes and first-time views to callbacks set through fluent setters. The view
 * inflates its own layout and binds its children and listeners in onFinishInflate.
 * setPrimaryBanner later swaps in a new adapter and list, registers the listeners again and clears
 * the view history. Clicks are held back by a lock window, repeated slide positions are dropped,
 * and each model is reported as viewed once until the history is cleared. The slider timer is
 * controlled by start, pause and stop, and it is also stopped on detach and on lifecycle destroy.
 */
package com.m104.presentation.feature.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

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
    private static final String TAG_LOG = "PromotionAdView";
    /**
     * Passed to Slider.setInterval; pauseBanner passes Integer.MAX_VALUE instead, so the timer has
     * no practical next tick.
     */
    private static final int BANNER_INTERVAL = 5000;

    // in millis
    private static final int CLICK_LOCK_TIME_MILLIS = 2000;
    private Runnable mPrimaryStaticCallback;
    private ClickCallback1<BaseAdModel> mPrimaryBannerViewCallback;
    private ClickCallback1<BaseAdModel> mPrimaryBannerClickCallback;
    private ClickCallback1<BaseAdModel> mPrimaryBannerSliderChangeCallback;

    private Slider vBanner;
    private CardView cardBanner;
    private ImageView ivStaticBanner;
    /**
     * Starts as an empty adapter so onFinishInflate can attach one before any data arrives.
     */
    private BannerSliderAdapter mAdapter = new BannerSliderAdapter(Collections.emptyList());
    /**
     * The same list the current adapter holds; the slide change listener reads models from it.
     */
    private List<BaseAdModel> mBannerModelList;

    /**
     * Models already reported to the view callback. Duplicates are detected through BaseAdModel
     * equality.
     */
    private final Set<BaseAdModel> mViewHistory = new HashSet<>();

    /**
     * MIN_VALUE means no slide change has been seen yet, so startBanner skips restoring a
     * position.
     */
    private int mPrevBannerPosition = Integer.MIN_VALUE;
    private int mClickLockTimeMillis = CLICK_LOCK_TIME_MILLIS;
    /**
     * With 0 as the start value, the first click is always past the lock window.
     */
    private long mBannerClickTimestamp = 0;

    /**
     * Read only in onFinishInflate to pick the first interval; after that, only startBanner and
     * pauseBanner change it.
     */
    private boolean isDefaultStart = true;
    private boolean hideIndicators = false;

    public PromotionAdView(Context context) {
        super(context);
        initComponents(context);
        onFinishInflate();
    }

    public PromotionAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public PromotionAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PromotionAdView);
            // Reads the first attribute of the PromotionAdView styleable, defaulting to showing
            // indicators.
            hideIndicators = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
    }

    private void initComponents(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // Children are inflated straight into this view, which onFinishInflate then searches
            // by id.
            layoutInflater.inflate(R.layout.view_promotion_ad, this);
        }
    }

    /**
     * Called again whenever the adapter is replaced, so both listeners are set on the slider once
     * more.
     */
    private void setBannerListeners() {
        vBanner.setOnSlideClickListener(position -> {
            final long now = System.currentTimeMillis();
            // Example with a 2000 ms lock: a click at 10000 passes, one at 11500 is ignored (1500
            // <= 2000), one at 12001 passes. Ignored clicks do not move the timestamp.
            if (now - mBannerClickTimestamp <= mClickLockTimeMillis) {
                return;
            }
            mBannerClickTimestamp = now;

            if (mAdapter != null) {
                final List<BaseAdModel> models = mAdapter.getBaseAdModelList();
                // With one model, any position the slider reports maps to index 0.
                if (models.size() <= 1) {
                    position = 0;
                }
                if (mPrimaryBannerClickCallback != null) {
                    mPrimaryBannerClickCallback.click(models.get(position));
                }
            }
        });

        vBanner.setSlideChangeListener(position -> {
            // A change to the position already recorded is dropped, so neither callback fires
            // twice for it.
            if (mPrevBannerPosition == position) {
                return;
            }
            mPrevBannerPosition = position;

            // The change callback fires only for slides not flagged as auto. The flag is reset
            // below after every handled change, so each auto advance must set it again.
            if (!vBanner.isAutoSlide && mPrimaryBannerSliderChangeCallback != null
                    && mBannerModelList != null) {
                mPrimaryBannerSliderChangeCallback.click(mBannerModelList.get(position));
            }
            // View logging runs for both auto and user slide changes.
            logEvent(position);
            vBanner.isAutoSlide = false;
        });
    }

    public void setClickLockTimeMillis(int timeInMillis) {
        mClickLockTimeMillis = timeInMillis;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        vBanner = findViewById(R.id.slider_banner);
        ivStaticBanner = findViewById(R.id.static_banner);
        cardBanner = findViewById(R.id.banner_card);
        vBanner.setScrollEffectEnabled(false);
        vBanner.setInterval(isDefaultStart ? BANNER_INTERVAL : Integer.MAX_VALUE);
        vBanner.setAdapter(mAdapter);
        if (hideIndicators) {
            vBanner.hideIndicators();
        }
        setBannerListeners();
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
                .filter(it -> !TextUtils.isEmpty(it.getImageUrl()))
                .toList();
    }

    public void setPrimaryBanner(List<BaseAdModel> baseModelList) {
        baseModelList = ensureModelList(baseModelList);
        // A list with no model that has an image hides the whole card and leaves the previous
        // adapter and list in place.
        if (baseModelList == null || baseModelList.size() == 0) {
            cardBanner.setVisibility(GONE);
            return;
        }

        cardBanner.setVisibility(VISIBLE);
        ivStaticBanner.setVisibility(GONE);
        vBanner.setVisibility(VISIBLE);

        // The adapter keeps the filtered list, and mBannerModelList points to the same list.
        mAdapter = new BannerSliderAdapter(baseModelList);
        mBannerModelList = baseModelList;
        mPrevBannerPosition = Integer.MIN_VALUE;
        vBanner.setAdapter(mAdapter);

        // Cleared so that each banner in the new list is reported as viewed again.
        mViewHistory.clear();
        setBannerListeners();
    }

    /**
     * Shows a placeholder image over the slider; the card's visibility is left as it is.
     */
    public void enableErrorBanner() {
        ivStaticBanner.setVisibility(VISIBLE);
        ivStaticBanner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_gray));
        ivStaticBanner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivStaticBanner.setImageResource(R.drawable.ic_pic_error_img);
        vBanner.setVisibility(GONE);
    }

    public void setStaticBannerRes(int res) {
        ivStaticBanner.setVisibility(View.VISIBLE);
        vBanner.setVisibility(View.GONE);
        if (ivStaticBanner != null) {
            ivStaticBanner.setImageResource(res);
        }
    }

    /**
     * Setters return this so a caller can chain them.
     */
    public PromotionAdView primaryStaticBannerListener(Runnable listener) {
        mPrimaryStaticCallback = listener;
        return this;
    }

    public PromotionAdView primaryBannerViewListener(ClickCallback1<BaseAdModel> listener) {
        mPrimaryBannerViewCallback = listener;
        return this;
    }

    public PromotionAdView primaryBannerClickListener(ClickCallback1<BaseAdModel> listener) {
        mPrimaryBannerClickCallback = listener;
        return this;
    }

    public PromotionAdView primaryBannerSliderChangeCallback(ClickCallback1<BaseAdModel> listener) {
        mPrimaryBannerSliderChangeCallback = listener;
        return this;
    }

    /**
     * Reports a model at most once per history. It is added to the history only when a view
     * callback is set, so a model shown while no callback was set is still reported later.
     */
    private void logEvent(int position) {
        if (mAdapter != null) {
            final List<BaseAdModel> models = mAdapter.getBaseAdModelList();
            if (0 <= position && position < models.size()) {
                BaseAdModel baseAdModel = models.get(position);
                if (mViewHistory.contains(baseAdModel)) {
                    return;
                }
                if (mPrimaryBannerViewCallback != null) {
                    mPrimaryBannerViewCallback.click(baseAdModel);
                    mViewHistory.add(models.get(position));
                }
            }
        }
    }

    public void resetViewHistory() {
        mViewHistory.clear();
    }

    /**
     * Takes the first slide position from the slider's position controller; returns this for
     * chaining.
     */
    public PromotionAdView logFirstScreenView() {

        if (vBanner != null && vBanner.positionController != null) {
            final int firstUserSlidePosition = vBanner.positionController.getFirstUserSlidePosition();
            logEvent(firstUserSlidePosition);
        }
        return this;
    }

    public PromotionAdView logCurrentScreenView() {
        if (vBanner != null && vBanner.positionController != null) {
            // Converts the slider's selected slide position through the position controller before
            // logging.
            final int currentUserSlidePosition = vBanner.positionController.getUserSlidePosition(vBanner.selectedSlidePosition);
            logEvent(currentUserSlidePosition);
        }
        return this;
    }

    public PromotionAdView setDefaultStart(boolean start) {
        isDefaultStart = start;
        return this;
    }

    /**
     * Stops the slider timer when the observed lifecycle is destroyed. Resume and pause do
     * nothing.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        Timber.d("PromotionAdView onDestroy");
        stopBanner();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    /**
     * Stops the timer on detach as well, so it stops even without a lifecycle owner.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopBanner();
    }

    /**
     * Restores the normal interval and, if a slide position was seen before, selects that slide
     * again.
     */
    public void startBanner() {
        if (vBanner != null) {
            vBanner.setInterval(BANNER_INTERVAL);
            if (mPrevBannerPosition >= 0) {
                vBanner.setSelectedSlide(mPrevBannerPosition);
            }
        }
    }

    /**
     * Pauses by setting the largest interval instead of stopping the timer, so startBanner can
     * resume it.
     */
    public void pauseBanner() {
        if (vBanner != null) {
            vBanner.setInterval(Integer.MAX_VALUE);
        }
    }

    public void stopBanner() {
        if (vBanner != null) {
            vBanner.stopTimer();
        }
    }

    /**
     * Binds each slide's image URL from the model list. The bounds check makes a position outside
     * the list bind nothing.
     */
    public static class BannerSliderAdapter extends SliderAdapter {
        private final List<BaseAdModel> baseAdModelList;

        BannerSliderAdapter(List<BaseAdModel> baseAdModelList) {
            this.baseAdModelList = baseAdModelList;
        }

        List<BaseAdModel> getBaseAdModelList() {
            return baseAdModelList;
        }

        @Override
        public int getItemCount() {
            return baseAdModelList.size();
        }

        @Override
        public void onBindImageSlide(final int position, final ImageSlideViewHolder imageSlideViewHolder) {
            if (0 <= position && position < baseAdModelList.size()) {
                imageSlideViewHolder.bindImageSlide(baseAdModelList.get(position).getImageUrl());
            }
        }
    }
}
