/*
 * Bridges Lottie's animation start and end callbacks to an Animation.AnimationListener, so code
 * written against that listener can observe the Lottie playback. Each callback passes
 * getAnimation(), the view's current View animation if any, and is skipped when no listener is
 * set.
 */
package com.m104.presentation.customview.view;

import android.content.Context;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieAnimationView;

public class SwipeRefreshLottieAnimationView extends LottieAnimationView {

    private Animation.AnimationListener mViewLayoutListener;

    public SwipeRefreshLottieAnimationView(Context context) {
        super(context);
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        mViewLayoutListener = listener;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();

        if (mViewLayoutListener != null) {
            mViewLayoutListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (mViewLayoutListener != null) {
            mViewLayoutListener.onAnimationEnd(getAnimation());
        }
    }
}
