/*
 * Text view used as a button that debounces clicks. setOnClickListener wraps the given listener
 * and drops taps that arrive within the configured interval of the last accepted one. Before
 * forwarding a click, it takes focus and hides the keyboard.
 */
package com.m104.presentation.customview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.m104.presentation.R;
import com.m104.presentation.customview.util.FocusUtil;

public class TextActionButtonView extends AppCompatTextView {
    /**
     * Used when the layout does not set the interval attribute.
     */
    private static final int DEFAULT_CLICK_AVOID_INTERVAL_MILLIS = 500;

    /**
     * Elapsed-realtime stamp of the last click that reached the listener; it starts at 0 so the
     * first click passes.
     */
    private long mLastClickTime;
    private View.OnClickListener mOnClickListenerOverride;
    private int mClickAvoidIntervalMillis = DEFAULT_CLICK_AVOID_INTERVAL_MILLIS;

    public TextActionButtonView(Context context) {
        super(context);
    }

    public TextActionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public TextActionButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextActionButtonView, 0, 0);

        mClickAvoidIntervalMillis = attributes.getInt(0,
                DEFAULT_CLICK_AVOID_INTERVAL_MILLIS);

        attributes.recycle();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        mOnClickListenerOverride = l;

        if (l != null) {
            super.setOnClickListener(v -> {
                if (mOnClickListenerOverride != null) {
                    // Measured from the last accepted click: with the 500 ms default, after a
                    // click at 1000 ms a click at 1300 ms is dropped and one at 1600 ms passes.
                    if ((SystemClock.elapsedRealtime() - mLastClickTime) < mClickAvoidIntervalMillis) {
                        Log.d("m104v2", "Multiple click detected!! threshold: " + mClickAvoidIntervalMillis);
                        return;
                    }

                    // Focusable in touch mode is on only long enough to pull focus away from any
                    // text field before hiding the keyboard, then turned off so later taps are not
                    // spent on gaining focus.
                    v.setFocusableInTouchMode(true);
                    TextActionButtonView.this.requestFocus();

                    FocusUtil.hideKeyboard(v);

                    v.setFocusableInTouchMode(false);

                    mLastClickTime = SystemClock.elapsedRealtime();

                    mOnClickListenerOverride.onClick(v);
                }
            });
        } else {
            // A null listener removes the debouncing wrapper from the view as well.
            super.setOnClickListener(null);
        }
    }
}
