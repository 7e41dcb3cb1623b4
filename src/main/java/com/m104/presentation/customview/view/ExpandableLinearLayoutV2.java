/*
 * Caps content at an initial height with a bottom tap-to-expand prompt, and tracks whether the
 * user has expanded so that checkExpandStatus keeps an expanded view open. The first onLayout, and
 * checkExpandStatus when given a content height, collapse the view to its initial height and show
 * the prompt when the content is at least that tall, or restore wrap-content and drop the prompt
 * otherwise. The prompt shows a configurable indicator drawable after its text, and tapping it
 * calls expand. resetViewMore clears both flags so the next layout decides again.
 */
package com.m104.presentation.customview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;

public class ExpandableLinearLayoutV2 extends FrameLayout {
    private float mInitialHeight;
    private static final float DEFAULT_HEIGHT = 200f;

    private LinearLayout mInnerLinearLayout;

    private OnExpandListener mOnExpandListener;
    private View mPromptView;
    private boolean mIsFirstAttempt = true;
    private Drawable mIndicator;
    private String mPromptText;
    private int mPromptTextRadius = 0;
    /**
     * Set by expand and cleared only by resetViewMore; while it is set, the prompt is not added
     * again.
     */
    private boolean isClickExpand = false;

    public interface OnExpandListener{
        void onExpand();
    }

    public ExpandableLinearLayoutV2(Context context)
    {
        super(context);
        initComponents(context);
    }

    public ExpandableLinearLayoutV2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public ExpandableLinearLayoutV2(Context context, AttributeSet attrs,
                                  int defStyle)
    {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs)
    {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayout, 0, 0);
        this.mInitialHeight = ta.getDimension(1,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT, getResources().getDisplayMetrics()));
        this.mPromptText = ta.getString(2);
        if (TextUtils.isEmpty(this.mPromptText)) {
            this.mPromptText = context.getString(R.string.cv_expand_linear_layout_prompt);
        }
        this.mPromptTextRadius = (int) ta.getDimension(3, 0f);
        // The indicator comes from attribute index 0, and the default drawable is used when none
        // is given.
        this.mIndicator = ta.getDrawable(0);
        if (null == this.mIndicator) {
            this.mIndicator = ContextCompat.getDrawable(getContext(), R.drawable.cv_ic_icon_job_down_orange);
        }
        ta.recycle();
    }

    private void initComponents(Context context)
    {

    }

    public OnExpandListener getOnExpandListener() {
        return this.mOnExpandListener;
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.mOnExpandListener = onExpandListener;
    }

    /**
     * Marks the view as expanded before resizing, so later checkExpandStatus calls keep
     * wrap-content instead of collapsing again.
     */
    public void expand() {
        isClickExpand = true;
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        removeView(mPromptView);
        if (null != this.mOnExpandListener) {
            this.mOnExpandListener.onExpand();
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        int padLeftRight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        this.mPromptView = LayoutInflater.from(getContext()).inflate(R.layout.cv_expandable_linear_layout_button, this, false);
        TextView mTextView = (TextView) this.mPromptView.findViewById(R.id.cv_text);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mPromptView.setLayoutParams(params);
        // The background goes on the whole prompt view here: white for a zero radius, the drawable
        // otherwise.
        if (this.mPromptTextRadius == 0) {
            this.mPromptView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        else {
            this.mPromptView.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.cv_bg_expandable_linear_layout_button));
        }
        // Puts the indicator after the text at its intrinsic size.
        mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.mIndicator, null);
        mTextView.setText(this.mPromptText);
        this.mPromptView.setOnClickListener(v -> expand());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int measuredHeight = bottom - top;
        // Decide on the first layout whether to collapse and show the prompt
        if (this.mIsFirstAttempt) {
            // Content at least as tall as the cap collapses: with a 400px cap, content of exactly
            // 400px collapses and gets the prompt.
            if (measuredHeight >= this.mInitialHeight) {
                getLayoutParams().height = (int) this.mInitialHeight;
                if (!isClickExpand) {
                    // Removing first keeps addView from failing when the prompt is already a
                    // child, since a view can have only one parent.
                    removeView(mPromptView);
                    addView(this.mPromptView);
                }
            }
            else {
                // Shorter content keeps wrap-content height and loses the prompt.
                getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                if (!isClickExpand) {
                    this.removeView(this.mPromptView);
                }
            }
            this.mIsFirstAttempt = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Clears the expanded state and re-arms the first-layout check; the prompt stays in place
     * until that layout or checkExpandStatus removes it or adds it again.
     */
    public void resetViewMore() {
        this.isClickExpand = false;
        this.mIsFirstAttempt = true;
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    }

    /**
     * Lets callers re-run the collapse decision with a content height they measured after a
     * change. The cap is truncated to int before comparing, so a 400.6px cap collapses content of
     * 400px. An expanded view only gets wrap-content back, and no prompt is added.
     */
    public void checkExpandStatus(int measuredHeight) {
        if (measuredHeight >= (int) this.mInitialHeight) {
            if (!isClickExpand) {
                getLayoutParams().height = (int) this.mInitialHeight;
                this.removeView(this.mPromptView);
                this.addView(this.mPromptView);
            }
            else {
                getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            }
        }
        else {
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            if (!isClickExpand) {
                this.removeView(this.mPromptView);
            }
        }
    }
}
