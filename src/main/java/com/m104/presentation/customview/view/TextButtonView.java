/*
 * Shows a clickable text field styled as an input, with an optional floating hint label, a
 * description line, an error line and a dropdown icon. The layout binding is inflated in the
 * constructor, so initAttrs only stores XML values in fields, and onFinishInflate applies them to
 * the inner views in one pass. setError and setText keep the description, error and hint-label
 * visibility in step, and refreshDescErrContainer recomputes whether their container is in use.
 * setOnClickListener wraps the caller's listener in a time-based guard against repeated taps.
 *
 * Written in Java so Kotlin callers can use both the property form (`text`, `error`) and the
 * getter/setter calls, as they do throughout the resume screens.
 */
package com.m104.presentation.customview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.m104.presentation.R;
import com.m104.presentation.customview.util.FocusUtil;
import com.m104.presentation.databinding.CvTextButtonViewBinding;

/**
 * Text button View with hint, and extra information shown by desc, error and drop down icon.
 */
public class TextButtonView extends LinearLayout {

    private static final int ELLIPSIZE_NONE = 0;
    private static final int ELLIPSIZE_START = 1;
    private static final int ELLIPSIZE_MIDDLE = 2;
    private static final int ELLIPSIZE_END = 3;
    private static final int ELLIPSIZE_MARQUEE = 4;
    private static final int DEFAULT_CLICK_AVOID_INTERVAL_MILLIS = 500;

    /**
     * Minimum gap between accepted clicks, in milliseconds, compared against
     * SystemClock.elapsedRealtime.
     */
    private int mClickAvoidIntervalMillis = DEFAULT_CLICK_AVOID_INTERVAL_MILLIS;
    private CharSequence mError;
    private CharSequence mText;
    private String mHint;
    private String mDesc;
    private boolean isHideDropIcon = false;
    /**
     * -1 means no limit is applied, since setMaxLines ignores values of zero or less.
     */
    private int mMaxLines = -1;
    private int mEllipsize = ELLIPSIZE_NONE;
    private View.OnClickListener mOnClickListenerOverride;
    /**
     * Starts at 0, so the first click passes whenever device uptime already exceeds the interval.
     */
    private long mLastClickTime = 0;

    private final CvTextButtonViewBinding binding;

    public TextButtonView(@NonNull Context context) {
        this(context, null);
    }

    public TextButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical before the layout is inflated into this view.
        setOrientation(VERTICAL);
        binding = CvTextButtonViewBinding.inflate(LayoutInflater.from(context), this);
        // Without an AttributeSet, every field keeps its declared default.
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    /**
     * Init `R.styleable.TextButtonView` attribute.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextButtonView, 0, 0);
        mText = a.getString(R.styleable.TextButtonView_android_text);
        mHint = a.getString(R.styleable.TextButtonView_android_hint);
        mDesc = a.getString(R.styleable.TextButtonView_desc);
        // The platform android:ellipsize enum values 0 to 4 line up with the ELLIPSIZE constants.
        mEllipsize = a.getInt(R.styleable.TextButtonView_android_ellipsize, ELLIPSIZE_NONE);
        mMaxLines = a.getInt(R.styleable.TextButtonView_android_maxLines, -1);
        isHideDropIcon = a.getBoolean(R.styleable.TextButtonView_isHideDropIcon, false);
        mClickAvoidIntervalMillis = a.getInt(R.styleable.TextButtonView_clickAvoidIntervalMillis,
                DEFAULT_CLICK_AVOID_INTERVAL_MILLIS);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setEllipsize(mEllipsize);
        setMaxLines(mMaxLines);
        // A non-null hint is both the inner text's placeholder and the separate label above it.
        if (mHint != null) {
            binding.cvInnerText.setHint(mHint);
            binding.cvHint.setText(mHint);
        }
        if (!TextUtils.isEmpty(mDesc)) {
            binding.cvDesc.setText(mDesc);
            binding.cvDesc.setVisibility(View.VISIBLE);
        } else {
            binding.cvDesc.setVisibility(View.GONE);
        }
        // Must follow the description visibility change, since the container state derives from it.
        refreshDescErrContainer();
        // setText also decides whether the hint label shows, so it runs after mHint is applied.
        setText(mText);
        binding.cvDropdownIcon.setVisibility(isHideDropIcon ? View.GONE : View.VISIBLE);
    }

    private static void enableUse(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void refreshDescErrContainer() {
        // A hidden description with a visible error still keeps the container in use.
        enableUse(binding.cvDescErrContainer,
                binding.cvDesc.getVisibility() == View.VISIBLE || binding.cvError.getVisibility() == View.VISIBLE);
    }

    public void setError(@Nullable CharSequence error) {
        mError = error;
        binding.cvError.setText(error);
        // An empty string counts as no error, so setError("") clears the error state just like null.
        if (!TextUtils.isEmpty(mError)) {
            binding.cvInputContainer.setActivated(true);
            // The error is always shown in this branch, so the container is made visible directly.
            binding.cvDescErrContainer.setVisibility(View.VISIBLE);
            binding.cvDesc.setVisibility(View.GONE);
            binding.cvError.setVisibility(View.VISIBLE);
            int errorTextColor = ContextCompat.getColor(getContext(), R.color.darkish_pink);
            binding.cvHint.setTextColor(errorTextColor);
            binding.cvInnerText.setHintTextColor(errorTextColor);
        } else {
            binding.cvInputContainer.setActivated(false);
            binding.cvError.setVisibility(View.GONE);
            // The description returns only if one was configured; the container is then recomputed.
            if (!TextUtils.isEmpty(mDesc)) {
                binding.cvDesc.setVisibility(View.VISIBLE);
            }
            int defaultHintColor = ContextCompat.getColor(getContext(), R.color.secondary_gray);
            binding.cvHint.setTextColor(defaultHintColor);
            binding.cvInnerText.setHintTextColor(defaultHintColor);
            refreshDescErrContainer();
        }
    }

    /**
     * String overload so Kotlin callers may write `error = "..."`.
     */
    public void setError(String error) {
        setError((CharSequence) error);
    }

    /**
     * Returns an empty string when no error is set.
     */
    public String getError() {
        return mError == null ? "" : mError.toString();
    }

    /**
     * Set the type of ellipsize TextView will follow. See TextView.setEllipsize.
     * ELLIPSIZE_NONE and unknown values leave the current ellipsize unchanged.
     */
    public void setEllipsize(int ellipsize) {
        switch (ellipsize) {
            case ELLIPSIZE_START:
                binding.cvInnerText.setEllipsize(TextUtils.TruncateAt.START);
                break;
            case ELLIPSIZE_MIDDLE:
                binding.cvInnerText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            case ELLIPSIZE_END:
                binding.cvInnerText.setEllipsize(TextUtils.TruncateAt.END);
                break;
            case ELLIPSIZE_MARQUEE:
                binding.cvInnerText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                break;
            default:
                break;
        }
    }

    /**
     * Set max lines on this View, only applied when "maxLines" is larger than zero.
     */
    public void setMaxLines(int maxLines) {
        if (maxLines > 0) {
            binding.cvInnerText.setMaxLines(maxLines);
        }
    }

    public void setText(@Nullable CharSequence text) {
        mText = text;
        binding.cvInnerText.setText(text);
        // The label above shows only when text and hint are both non-empty; with empty text the
        // inner placeholder shows the hint instead.
        enableUse(binding.cvHint, !TextUtils.isEmpty(text) && !TextUtils.isEmpty(mHint));
    }

    /**
     * String overload so Kotlin callers may write `text = "..."`.
     */
    public void setText(String value) {
        setText((CharSequence) value);
    }

    public String getText() {
        return mText == null ? "" : mText.toString();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClick) {
        // Read at click time, so the wrapper always calls the most recently set listener.
        mOnClickListenerOverride = onClick;
        if (onClick != null) {
            // Ignore clicks within the avoid interval and hide the keyboard before delegating.
            super.setOnClickListener(view -> {
                long now = SystemClock.elapsedRealtime();
                // With 500 ms: after a click accepted at 1000, a tap at 1300 is ignored and one at
                // 1600 is accepted.
                if (now - mLastClickTime >= mClickAvoidIntervalMillis) {
                    // Focus is briefly obtainable in touch mode so requestFocus can move it onto
                    // this view before the keyboard is hidden.
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                    FocusUtil.hideKeyboard(view);
                    view.setFocusableInTouchMode(false);
                    // Only accepted clicks are recorded, so ignored taps don't extend the window.
                    mLastClickTime = now;
                    if (mOnClickListenerOverride != null) {
                        mOnClickListenerOverride.onClick(view);
                    }
                }
            });
        } else {
            super.setOnClickListener(null);
        }
    }
}
