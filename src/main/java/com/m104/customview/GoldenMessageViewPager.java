/*
 * A ViewPager that moves to the next page by itself every intervalMillis and pauses while the user
 * touches it. startAutoScroll posts a GoldenAutoScrollTask, which reaches the pager only through a
 * weak reference and calls onClose. onClose advances one page and reposts the same task, so the
 * loop runs until stopAutoScroll removes it. The adapter reports an effectively endless page count
 * and maps positions onto its message list with a modulo, and the pager is as tall as its tallest
 * attached child.
 */
package com.m104.customview;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m104.R;
import com.m104.medicroom.fragments.GoldenMessageFragment;
import com.m104.medicroom.models.GoldMessageModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ViewUtils;

public class GoldenMessageViewPager extends ViewPager implements GoldenMessageFragment.OnDismissListener {
    /**
     * True whenever no task is scheduled, and it starts true through markStopped. Start and stop
     * both check it, so repeated calls do nothing.
     */
    private volatile boolean stopped;
    private GoldenAutoScrollTask autoScrollTask;
    /**
     * The delay between pages in ms. Each startAutoScroll overwrites it, and touch release
     * restarts with the last value.
     */
    public long intervalMillis = 20000;

    public GoldenMessageViewPager(Context context) {
        super(context);
        markStopped();
    }

    public GoldenMessageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        markStopped();
    }

    private void markStopped() {
        stopped = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures each attached page with an unspecified height and pins the pager to the largest
        // result, so a pager with no children gets height 0.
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
        // Any press or drag stops the timer, and repeated MOVE events hit the stopped guard.
        // Lifting or cancelling starts a fresh full interval.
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
        // While the scroll is already running, only the interval changes, and the next repost uses
        // it.
        if (stopped) {
            stopped = false;
            autoScrollTask = new GoldenAutoScrollTask(GoldenMessageViewPager.this);
            postDelayed(autoScrollTask, timerMills);
        }
    }

    public void stopAutoScroll() {
        if (!stopped) {
            stopped = true;
            // removeCallbacks drops the pending post, and clearing the weak reference turns the
            // old task into a no-op if it is run anyway.
            removeCallbacks(autoScrollTask);
            autoScrollTask.clearListener();
            autoScrollTask = null;
        }
    }

    @Override
    public void onClose() {
        // Runs on each task tick. It returns once stopped; otherwise it advances with a smooth
        // scroll and schedules the next tick.
        if (stopped || autoScrollTask == null) return;
        setCurrentItem(getCurrentItem() + 1, true);
        postDelayed(autoScrollTask, intervalMillis);
    }

    /**
     * Pausing is the same as stopping, so resuming needs startAutoScroll.
     */
    public void pauseAutoScroll() {
        stopAutoScroll();
    }

    public static class GoldenMessageAdapter extends PagerAdapter {
        /**
         * A synchronized copy of the list passed in, so later changes to the caller's list do not
         * reach the pager.
         */
        private List<GoldMessageModel> messages = Collections.synchronizedList(new ArrayList<GoldMessageModel>());
        private Reference<Context> contextRef;

        public GoldenMessageAdapter(Context context, List<GoldMessageModel> models) {
            this.messages.addAll(models);
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public int getCount() {
            // effectively endless paging; positions wrap around the message list
            return messages.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // With 3 messages, position 7 shows message 7 % 3 = 1. getCount returns 0 for an empty
            // list, so this modulo is not reached then.
            final GoldMessageModel model = messages.get(position % messages.size());
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            final View root = inflater.inflate(R.layout.golden_message_layout, container, false);
            final ImageView pic = (ImageView) ViewUtils.findView(root, R.id.gold_image);
            TextView jobTitle = (TextView) ViewUtils.findView(root, R.id.jobTitle);
            TextView companyName = (TextView) ViewUtils.findView(root, R.id.companyName);
            TextView giver = (TextView) ViewUtils.findView(root, R.id.giver);
            TextView goldMessage = (TextView) ViewUtils.findView(root, R.id.goldMessage);

            Context context = contextRef.get();
            if (model != null) {
                // A non-empty URL is loaded as a bitmap into a custom target, and a failed load
                // shows ic_800logo through the error drawable. A null or empty URL shows the logo
                // directly. Glide is bound to the application context, so the request is not tied
                // to an activity's lifecycle.
                if (model.getPicUrl() != null && !"".equals(model.getPicUrl()))
                    Glide.with(context.getApplicationContext()).asBitmap().load(model.getPicUrl()).error(R.drawable.ic_800logo).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> animation) {
                            pic.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            pic.setImageDrawable(errorDrawable);
                        }
                    });
                else
                    pic.setImageResource(R.drawable.ic_800logo);
                jobTitle.setText(model.getJobTitle());
                companyName.setText(model.getCompanyName());
                giver.setText(model.getGiverName());
                goldMessage.setText(model.getGoldMsg());
            }
            // The root view itself is the page key that isViewFromObject and destroyItem rely on.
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

        /**
         * The real number of messages, unlike getCount.
         */
        public int getMessageCount() {
            return messages.size();
        }

    }

    /**
     * A posted runnable that holds its pager only weakly, so a pending post does not keep the
     * pager alive.
     */
    static class GoldenAutoScrollTask implements Runnable {
        private Reference<GoldenMessageFragment.OnDismissListener> listenerRef;

        public GoldenAutoScrollTask(GoldenMessageFragment.OnDismissListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        public void clearListener() {
            if (listenerRef != null)
                listenerRef.clear();
            listenerRef = null;
        }

        @Override
        public void run() {
            // Returns quietly once stopAutoScroll has cleared the reference or the pager has been
            // collected.
            if (listenerRef == null || listenerRef.get() == null)
                return;
            GoldenMessageFragment.OnDismissListener listener = listenerRef.get();
            if (listener != null)
                listener.onClose();
        }
    }
}
