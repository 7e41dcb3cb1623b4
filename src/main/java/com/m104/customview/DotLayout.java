/*
 * A layout that inflates a row of dot images and, while running, moves the highlight one dot
 * forward every 200 ms. startSwitching posts a DotSwitcher runnable, which re-posts itself after
 * each pass, and stopSwitching removes it from the queue. The switcher holds the layout only
 * weakly and keeps an ever-growing counter whose remainder picks the lit dot.
 */
package com.m104.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.R;

/**
 * <b>功能說明</b> :
 * 依序切換 DOT 狀態的 CustomView
 *
 */
public class DotLayout extends LinearLayout {
    private DotSwitcher switcher;

    public DotLayout(Context context) {
        super(context);
        initView(context);
    }

    public DotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DotLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        inflate(context, R.layout.comp_dot_layout, this);
        // The same switcher instance is posted and removed, which lets removeCallbacks find the
        // pending post.
        switcher = new DotSwitcher(this);
    }

    /**
     * 開始運作
     */
    public void startSwitching() {
        post(switcher);
    }

    /**
     * 停止運作
     */
    public void stopSwitching(){
        // Only the queued run is dropped. currentIndex is kept, so a restart continues from the
        // next dot.
        removeCallbacks(switcher);
    }

    /**
     * 改變 dot 的選取狀態
     * @param imageView ImageView
     * @param enabled boolean
     */
    private void setDotState(ImageView imageView, boolean enabled) {
        if (enabled) {
            imageView.setImageResource(R.drawable.dot_enabled);
        } else {
            imageView.setImageResource(R.drawable.dot_disabled);
        }
    }

    static class DotSwitcher implements Runnable {
        /**
         * The layout is held weakly, so a queued pass does not keep it alive. Once it is
         * collected, run does nothing and stops re-posting.
         */
        private Reference<DotLayout> layoutRef;
        private int currentIndex;

        public DotSwitcher(DotLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        public void setCurrentIndex(int position) {
            currentIndex = position;
        }

        @Override
        public void run() {
            DotLayout layout = layoutRef.get();

            if (layout != null) {
                // This expects the first child to be the inflated LinearLayout that holds the
                // dots.
                LinearLayout dotItemLayout = (LinearLayout) layout.getChildAt(0);
                int itemCount = dotItemLayout.getChildCount();
                // For example, with 3 dots and currentIndex 7, 7 % 3 = 1, so the second dot is lit
                // and the rest are dimmed.
                int itemIndex = currentIndex % itemCount;
                View view;

                // 切換 dot 狀態標記點
                for (int i = 0; i < itemCount; i++) {
                    view = dotItemLayout.getChildAt(i);

                    // Children that are not ImageViews are skipped but still count toward the
                    // index.
                    if (view instanceof ImageView) {
                        layout.setDotState((ImageView) view, itemIndex == i);
                    }
                }

                setCurrentIndex(currentIndex + 1);
                // Re-posting from inside run keeps the cycle going until stopSwitching removes it.
                layout.postDelayed(this, 200);
            }
        }
    }
}
