/*
 * Caps a block of content at an initial height and overlays a tap-to-expand prompt along its
 * bottom edge, but only when the content measured taller than that height. XML attributes set the
 * cap, the prompt text and the background style. onFinishInflate builds the prompt view, and the
 * first onLayout decides whether to collapse. Tapping the prompt calls expand, which restores
 * wrap-content height, removes the prompt and notifies the listener; resetViewMore makes the next
 * layout decide again.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;

public class ExpandableLinearLayout extends FrameLayout {
    /**
     * Collapsed height in pixels, read from attribute index 1 or else 200dp converted with the
     * display density, for example 400px at density 2.0.
     */
    private float mInitialHeight;
    private static final float DEFAULT_HEIGHT = 200f;

    private LinearLayout mInnerLinearLayout;

    private OnExpandListener mOnExpandListener;
    private View mPromptView;
    /**
     * True until the first layout has run the collapse check; resetViewMore sets it again.
     */
    private boolean mIsFirstAttempt = true;
    private Drawable mIndicator;
    private String mPromptText;
    private int mPromptTextRadius = 0;

    public interface OnExpandListener{
        void onExpand();
    }

    public ExpandableLinearLayout(Context context)
    {
        super(context);
        initAttrs(context, null);
        initComponents(context);
        // Inflation from XML calls onFinishInflate on its own, but a view built in code does not
        // get that call, so it is made here to create the prompt.
        onFinishInflate();
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs,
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
        // Only whether this value is zero matters, in onFinishInflate, where it picks the prompt
        // background.
        this.mPromptTextRadius = (int) ta.getDimension(3, 0f);
        ta.recycle();
        this.mIndicator = ContextCompat.getDrawable(getContext(), R.drawable.cv_ic_icon_job_down_orange);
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
     * Needs layout params on this view. Removing a prompt that is not a child has no effect, so
     * expand can be called whether or not the view collapsed.
     */
    public void expand() {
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
        // Inflated against this view only to get fitting layout params, without attaching; it is
        // added only when onLayout collapses the view.
        this.mPromptView = LayoutInflater.from(getContext()).inflate(R.layout.cv_expandable_linear_layout_button, this, false);
        TextView mTextView = (TextView) this.mPromptView.findViewById(R.id.cv_text);
        ViewGroup textHolder = (ViewGroup) this.mPromptView.findViewById(R.id.cv_text_holder);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mPromptView.setLayoutParams(params);
        // A zero radius gives the text holder a flat gray color, and any other value gives it the
        // drawable background.
        if (this.mPromptTextRadius == 0) {
            textHolder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.card_gray));
        }
        else {
            textHolder.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.cv_bg_expandable_linear_layout_button));
        }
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
        // Collapse to the initial height and show the prompt on the first layout only
        if (this.mIsFirstAttempt) {
            // Only content strictly taller than the cap collapses: with a 400px cap, 401px content
            // collapses and 400px content stays as it is. The flag is cleared either way, so later
            // layouts, including those after expand, do not collapse again until resetViewMore.
            if (measuredHeight > this.mInitialHeight) {
                getLayoutParams().height = (int) this.mInitialHeight;
                addView(this.mPromptView);
            }
            this.mIsFirstAttempt = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Restores wrap-content height and drops the prompt, so the next layout measures the full
     * content and decides afresh.
     */
    public void resetViewMore()
    {
        this.mIsFirstAttempt = true;
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        removeView(mPromptView);
    }

    /**
     * Applies the new cap to the current height at once, so the view takes exactly this height
     * whatever the content size; it needs layout params to be set.
     */
    public void setInitialHeight(float initialHeight) {
        this.mInitialHeight = initialHeight;
        getLayoutParams().height = (int) this.mInitialHeight;
    }

    public float getInitialHeight() {
        return this.mInitialHeight;
    }

}
