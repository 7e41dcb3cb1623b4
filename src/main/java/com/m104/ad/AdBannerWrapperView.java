/*
 * Shows a list of ads in an endlessly swipeable pager with a row of dot indicators and reports
 * each page change to an optional listener. setAdViewPager builds the adapter, installs the
 * page-change listener and then parks the pager far from index 0 so it can be swiped either way.
 * setViewPagerIndicator is a separate call and should get the same count to fill the dot row. The
 * listener shares lastPosition, dragging and indicatorViews with the rest of the class and maps
 * the pager's large virtual index back to a real ad index with a modulo.
 */
package com.m104.ad;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.e104.entity.ad.Ad;
import com.m104.MainApp;
import com.m104.R;
import com.m104.ad.adapter.AdBannerAdapter;
import com.m104.customview.InfiniteViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewUtils2;

public class AdBannerWrapperView extends LinearLayout {

    private InfiniteViewPager viewPager;
    private LinearLayout indicatorLayout;

    private AdBannerAdapter adapter;
    /**
     * Dot views in ad order, filled by createIndicators and read by selectIndicator; while it is
     * empty no dot is ever highlighted.
     */
    private List<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Last selected virtual pager index, compared with the next one to pick the swipe direction;
     * reset to 0 whenever a new ad list is set.
     */
    private int lastPosition = 0;
    /**
     * True from the start of a user drag until the pager is idle again, so pages reached by
     * auto-scroll report false.
     */
    private boolean dragging = false;

    private IViewPagerScrollDirectionListener scrollDirectionListener;

    public interface IViewPagerScrollDirectionListener{
        public enum Direction{
            LEFT,
            RIGHT
        }

        /**
         * realPosition is already reduced to an index into the ad list; isDragging separates a
         * user swipe from an automatic page change.
         */
        void onScrollDirectionChanged(Direction direction, int realPosition, boolean isDragging);
    }

    public AdBannerWrapperView(Context context) {
        super(context);
        initView();
    }

    public AdBannerWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdBannerWrapperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.widget_ad_banner_wrapper, this);
        viewPager = (InfiniteViewPager) ViewUtils2.findView(this, R.id.vp_ad_viewpager1);
        indicatorLayout = (LinearLayout) ViewUtils2.findView(this, R.id.ll_indicators1);
    }

    /**
     * The listener is installed and its state reset before the starting item is set; the list
     * should not be empty because the listener takes positions modulo its size.
     */
    public void setAdViewPager(List<Ad> ads) {
        setViewPagerAdapter(ads);
        setViewPagerPageChangeListener(ads);
        setViewPagerAttributes(ads.size());
    }

    public void startAutoScroll() {
        // Has no effect until an adapter with at least one page exists, so calling it before
        // setAdViewPager does nothing.
        if (adapter != null && adapter.getCount() > 0) {
            viewPager.startAutoScroll(7000);
        }
    }

    public void stopAutoScroll() {
        if (adapter != null && adapter.getCount() > 0) {
            viewPager.stopAutoScroll();
        }
    }

    public void pauseAutoScroll() {
        if (adapter != null && adapter.getCount() > 0) {
            viewPager.stopAutoScroll();
        }
    }

    private void setViewPagerAdapter(List<Ad> ads) {
        adapter = new AdBannerAdapter<>(getContext(), ads);
        viewPager.setAdapter(adapter);
    }

    private void setViewPagerAttributes(int adSize) {
        viewPager.setOffscreenPageLimit(4);
        // A multiple of the ad count leaves room to swipe both ways and keeps the real index at 0:
        // with 5 ads the pager opens on item 500, and 500 % 5 = 0 matches the first dot, which
        // createIndicators enables.
        viewPager.setCurrentItem(adSize * 100);

        // Children and padding are not clipped so neighbouring pages can draw outside the current
        // page's bounds.
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        // Three density-independent pixels rounded to pixels: a density of 2.75 gives 8.25, set as
        // an 8 px gap.
        int pageMargin = Math.round(ViewUtils2.getDensity(MainApp.getInstance().getApplicationContext()) * 3);
        viewPager.setPageMargin(pageMargin);
    }

    public void setViewPagerIndicator(int adSize) {
        // Old dots are removed first so repeated calls don't stack rows; createIndicators refills
        // the indicatorViews field and returns that same list.
        clearIndicators();
        List<ImageView> indicatorViews = createIndicators(adSize);
        for (ImageView indicatorView : indicatorViews) {
            indicatorLayout.addView(indicatorView);
        }
    }

    private void setViewPagerPageChangeListener(final List<Ad> ads) {
        lastPosition = 0;
        dragging = false;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A higher virtual index than before is reported as LEFT and anything else, an
                // equal index included, as RIGHT; with 5 ads, moving from 500 to 501 sends LEFT
                // with real position 1.
                if (lastPosition < position) {//向左
                    notifyScrollDirection(IViewPagerScrollDirectionListener.Direction.LEFT, position % ads.size(), dragging);
                } else {//向右
                    notifyScrollDirection(IViewPagerScrollDirectionListener.Direction.RIGHT, position % ads.size(), dragging);
                }

                lastPosition = position;

                // The dot index is taken modulo the dot count, not the ad count, so the two must
                // match for the highlight to follow the ad.
                if (indicatorViews.size() > 0) {//selected indicator
                    selectIndicator(lastPosition % indicatorViews.size());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //注意：ViewPager.SCROLL_STATE_SETTLING的情況算在dragging(true)裡面，應該不會有問題
                if (ViewPager.SCROLL_STATE_DRAGGING == state) {
                    dragging = true;
                }
                else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    dragging = false;
                }
            }
        });
    }

    private void selectIndicator(int position) {
        // Every dot is disabled and then only the chosen one re-enabled, so exactly one stays
        // enabled; position must lie within the list.
        for (int i = 0; i < indicatorViews.size(); i++) {
            indicatorViews.get(i).setEnabled(false);
        }
        indicatorViews.get(position).setEnabled(true);
    }

    private void notifyScrollDirection(IViewPagerScrollDirectionListener.Direction direction, int realPosition, boolean dragging) {
        if (scrollDirectionListener != null) {
            scrollDirectionListener.onScrollDirectionChanged(direction, realPosition, dragging);
        }
    }

    private List<ImageView> createIndicators(int count){
        indicatorViews.clear();
        ImageView imageView;
        for (int i = 0; i < count; i++) {
            imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins and padding here are raw pixel values, not scaled by density.
            params.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(params);
            imageView.setPadding(5, 0, 5, 0);
            imageView.setBackgroundResource(R.drawable.background_ad_indicator_circle);

            // Only the first dot starts enabled, matching the real index 0 that
            // setViewPagerAttributes opens on.
            if (i != 0) {
                imageView.setEnabled(false);
            }
            else {
                imageView.setEnabled(true);
            }
            indicatorViews.add(imageView);
        }
        return indicatorViews;
    }

    private void clearIndicators(){
        indicatorLayout.removeAllViews();
    }

    public void setViewPagerScrollDirectionListener(IViewPagerScrollDirectionListener listener){
        scrollDirectionListener = listener;
    }

}
