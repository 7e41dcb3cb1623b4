/*
 * A looping banner pager. BannerAdapter shows ad images over an effectively endless page count,
 * wraps positions with a modulo, and opens an ad page when a banner is tapped. Auto-scroll is a
 * self-reposting BannerAutoScrollTask that reaches the pager through a weak reference and calls
 * onBannerAdvance, which moves one page forward and posts the task again until stopAutoScroll
 * cancels it; touch pauses and resumes it. A row of dots can be added as a decor view, and the
 * pager's height follows its tallest child.
 */
package com.m104.customview;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.m104.AdActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.medicroom.models.BannerAdModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.SectionViewHolder;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class InfiniteViewPager extends ViewPager implements SectionViewHolder.BannerCallback {
    /**
     * True while no advance is scheduled. It gates start and stop, so repeated calls are no-ops.
     */
    private volatile boolean stopped;
    private BannerAutoScrollTask autoScrollTask;
    /**
     * Defaults to 5000 ms and is replaced by the value given to each startAutoScroll.
     */
    public long intervalMillis = 5000;

    public InfiniteViewPager(Context context) {
        super(context);
        markStopped();
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        markStopped();
    }

    private void markStopped() {
        stopped = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child counts, including an indicator row added by setViewPagerIndicator, and the
        // tallest measured one fixes the pager height exactly.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height)
                height = h;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Holding or dragging cancels the pending advance, and release or cancel restarts with a
        // full intervalMillis delay.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll(intervalMillis);
                break;
        }

        return super.onTouchEvent(ev);
    }

    public boolean isStopped() {
        return stopped;
    }

    public void startAutoScroll(long timerMills) {
        intervalMillis = timerMills;
        // A new task is created only from the stopped state, so one chain of posts exists at a
        // time.
        if (stopped) {
            stopped = false;
            autoScrollTask = new BannerAutoScrollTask(InfiniteViewPager.this);
            postDelayed(autoScrollTask, timerMills);
        }
    }

    public void stopAutoScroll() {
        if (!stopped) {
            stopped = true;
            removeCallbacks(autoScrollTask);
            // Clearing the weak reference turns the old task into a no-op even if it still runs.
            autoScrollTask.clearListener();
            autoScrollTask = null;
        }
    }

    @Override
    public void onBannerAdvance() {
        // Each tick moves one page ahead with a smooth scroll and reposts the same task after
        // intervalMillis.
        if (stopped || autoScrollTask == null) return;
        setCurrentItem(getCurrentItem() + 1, true);
        postDelayed(autoScrollTask, intervalMillis);
    }

    /**
     * Builds imageSize dots with indicator_bg, 10 px side margins and 5 px padding in a horizontal
     * row. Because the row is marked isDecor, the ViewPager places it at the bottom and it does
     * not scroll with the pages. Each call adds another row.
     */
    public void setViewPagerIndicator(int imageSize) {
        ImageView[] imageViews = new ImageView[imageSize];
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(params);
            imageView.setPadding(5, 0, 5, 0);
            imageView.setBackgroundResource(R.drawable.indicator_bg);
            imageView.setEnabled(true);
            imageViews[i] = imageView;
        }
        LinearLayout pagerIndicator = new LinearLayout(getContext());

        LinearLayout.LayoutParams vlp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vlp2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        pagerIndicator.setLayoutParams(vlp2);
        pagerIndicator.setOrientation(LinearLayout.HORIZONTAL);
        pagerIndicator.setBackgroundResource(R.color.color_transparent);
        for (ImageView imageView : imageViews) {
            pagerIndicator.addView(imageView);
        }

        ViewPager.LayoutParams decorParams = new ViewPager.LayoutParams();
        decorParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        decorParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        decorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        decorParams.isDecor = true;
        addView(pagerIndicator, decorParams);
    }

    public static class BannerAdapter extends PagerAdapter {
        private Reference<Context> contextRef;
        /**
         * A synchronized copy of the ads passed to the constructor.
         */
        private List<BannerAdModel> banners = Collections.synchronizedList(new ArrayList<BannerAdModel>());

        public BannerAdapter(Context context, List<BannerAdModel> adModels) {
            this.banners.addAll(adModels);
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public int getCount() {
            // effectively endless paging; positions wrap around the banner list
            return banners.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions wrap onto the banner list: with 4 banners, page 10 shows banner 10 % 4 =
            // 2. An empty list reports 0 pages, so this is not reached then.
            final BannerAdModel ad = banners.get(position % banners.size());
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            final View root = inflater.inflate(R.layout.viewpager_item, container, false);
            final ImageView adImage = (ImageView) ViewUtils.findView(root, R.id.image_view);
            final String url = StringUtils.emptyIfNull(ad.adUrl);
            final Context context = contextRef.get();
            // An image loads only if the context is still reachable, is an Activity, and
            // ActivityUtils does not report it dead. Otherwise the page stays without an image.
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                if (!ActivityUtils.isActivityDead(activity)) {
                    // A URL ending in .gif, in any letter case, loads as an animated GIF with all
                    // disk caching, and anything else loads as a static bitmap. Both show
                    // ic_loading until ready.
                    if (url.toLowerCase().endsWith(".gif")) {
                        Glide.with(activity).asGif().load(ad.adUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_loading).into(adImage);
                    } else {
                        Glide.with(activity).asBitmap().load(ad.adUrl).placeholder(R.drawable.ic_loading).into(adImage);
                    }
                }
            }

            // Each page gets its own listener that holds that banner's click URL.
            root.setOnClickListener(new AdClickListener(ad.adClickUrl));
            container.addView(root);
            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public int getBannerCount() {
            return banners.size();
        }

        static class AdClickListener implements OnClickListener {
            private String adUrl;

            public AdClickListener(String adUrl) {
                this.adUrl = adUrl;
            }

            /**
             * Does nothing unless the clicked view's context is an Activity that is not finishing
             * and the URL is non-empty. Then it opens AdActivity with the URL, the advertisement
             * title and hideMenu set to true.
             */
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                if (!(context instanceof Activity)) return;

                final Activity activity = (Activity) context;
                if (activity.isFinishing() || StringUtils.isEmpty(adUrl)) return;

                Intent intent = new Intent(activity, AdActivity.class);

                intent.putExtra("myAdFullUrl", adUrl);
                intent.putExtra("myAdTitle", MainApp.getInstance().getString(R.string.advertisement));
                intent.putExtra("hideMenu", true);

                activity.startActivity(intent);
            }
        }
    }

    /**
     * The runnable the pager posts. The weak reference keeps a pending post from holding the pager
     * alive.
     */
    static class BannerAutoScrollTask implements Runnable {
        private Reference<SectionViewHolder.BannerCallback> listenerRef;

        public BannerAutoScrollTask(SectionViewHolder.BannerCallback listener) {
            listenerRef = new WeakReference<SectionViewHolder.BannerCallback>(listener);
        }

        public void clearListener() {
            if (listenerRef != null)
                listenerRef.clear();
            listenerRef = null;
        }

        @Override
        public void run() {
            // Returns once stopAutoScroll has cleared the reference or the pager has been
            // collected.
            if (listenerRef == null || listenerRef.get() == null)
                return;
            SectionViewHolder.BannerCallback listener = listenerRef.get();
            if (listener != null)
                listener.onBannerAdvance();
        }
    }
}
