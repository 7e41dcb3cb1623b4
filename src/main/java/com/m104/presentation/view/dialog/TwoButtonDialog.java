/*
 * Builds a confirmation dialog with an optional title, a message given as plain text, HTML or a
 * Spanned, an optional custom content view, two buttons and a "do not warn again" checkbox. The
 * setters store their values and update the views only after onCreate has bound them, so they can
 * be chained before show. onCreate then replays every stored value. When the checkbox is ticked, a
 * click on either button writes true under a SharedPreferences key built from a tag. From then on
 * show() skips the dialog and runs the fallback instead, until reset() writes false. Button clicks
 * never dismiss the dialog by themselves.
 */
package com.m104.presentation.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.view.spannable.CustomURLSpan;

@Deprecated
public class TwoButtonDialog extends Dialog {
    private static final String DEFAULT_PREF_NAME = "TWO_BUTTON_DIALOG_PREF";
    /**
     * For example, the tag "MainActivity" gives the key "MainActivity_do_not_warn_again".
     */
    private static final String TAG_FORMAT = "%s_do_not_warn_again";
    private Activity mActivity;
    private boolean mDoNotWarnAgainFlag = false;
    /**
     * Defaults to the activity's simple class name, so every dialog from the same activity class
     * shares one key unless a custom tag is given.
     */
    private String mDoNotWarnAgainTag;
    private boolean mHasHtmlMessage = false;

    private TextView mBtnLeft;

    private boolean mIsLeftVisible = true;

    private View mContentView;
    private TextView mBtnRight;

    private boolean mIsRightVisible = true;
    private String mLeftBtnText;
    private String mMessageText;
    /**
     * Kept apart from mMessageText; onCreate applies it after the plain message, so when both are
     * set the spanned text wins.
     */
    private Spanned mSpannableMessageText;
    private Runnable mOnCancelListener;

    private SharedPreferences mSp;

    private String mTitleText;

    private TextView mTvMessage;

    private TextView mTvTitle;

    private CheckBox mDoNotWarnAgainCheckBox;

    private FrameLayout mViewContainer;

    private String mRightBtnText;

    private OnButtonClicked mRightBtnListener;
    private OnButtonClicked mLeftBtnListener;

    private Runnable mDoNotWarnFallback;

    public TwoButtonDialog(Activity context, String prefName) {
        super(context);
        mActivity = context;
        mDoNotWarnAgainTag = context.getClass().getSimpleName();
        // Stores are opened in private mode, and each prefName keeps its own set of flags.
        mSp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        fade(true);
    }

    public TwoButtonDialog(Activity context) {
        this(context, DEFAULT_PREF_NAME);
    }

    public TwoButtonDialog fade(boolean isFade) {
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = isFade ? R.style.PopupDialogStyle : 0;
        }
        return this;
    }

    public TwoButtonDialog rightListener(OnButtonClicked listener) {
        mRightBtnListener = listener;
        return this;
    }

    public TwoButtonDialog leftListener(OnButtonClicked listener) {
        mLeftBtnListener = listener;
        return this;
    }
    public TwoButtonDialog cancelListener(Runnable r) {
        mOnCancelListener = r;
        return this;
    }

    public TwoButtonDialog setRightVisible(boolean isRightVisible) {
        this.mIsRightVisible = isRightVisible;
        return this;
    }

    public TwoButtonDialog setLeftVisible(boolean isLeftVisible) {
        this.mIsLeftVisible = isLeftVisible;
        return this;
    }

    public TwoButtonDialog title(String text) {
        mTitleText = text;
        if (mTvTitle != null) {
            if (TextUtils.isEmpty(text)) {
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(text);
            }
        }
        return this;
    }

    public TwoButtonDialog title(int resId) {
        return title(mActivity.getString(resId));
    }

    public TwoButtonDialog message(String text) {
        mMessageText = text;
        if (mTvMessage != null) {
            if (TextUtils.isEmpty(text)) {
                mTvMessage.setVisibility(View.GONE);
            } else {
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(text);
            }
        }
        return this;
    }

    /**
     * Only hasHtml decides whether the text goes through ViewHelper.formatHtml before it reaches a
     * message setter.
     */
    public TwoButtonDialog message(String message, boolean hasHtml) {
        this.mHasHtmlMessage = hasHtml;
        if (hasHtml) {
            message(ViewHelper.formatHtml(message));
        } else {
            message(message);
        }
        return this;
    }

    public TwoButtonDialog message(Spanned message) {
        mSpannableMessageText = message;
        if (mTvMessage != null) {
            if (TextUtils.isEmpty(message)) {
                mTvMessage.setVisibility(View.GONE);
            } else {
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(mSpannableMessageText);
                // The stored Spanned is shown as given here; onCreate additionally runs it through
                // linkifyHTML.
                mTvMessage.setMovementMethod(LinkMovementMethod.getInstance()); // make HTML links clickable
            }
        }
        return this;
    }

    public TwoButtonDialog message(int resId) {
        return message(mActivity.getString(resId));
    }

    public TwoButtonDialog rightButton(String text) {
        mRightBtnText = text;
        if (mBtnRight != null) {
            mBtnRight.setText(text);
        }
        return this;
    }

    public TwoButtonDialog rightButton(int resId) {
        return rightButton(mActivity.getString(resId));
    }


    public TwoButtonDialog leftButton(String text) {
        mLeftBtnText = text;
        if (mBtnLeft != null) {
            mBtnLeft.setText(text);
        }
        return this;
    }

    public TwoButtonDialog leftButton(int resId) {
        return leftButton(mActivity.getString(resId));
    }

    /**
     * A null view empties and hides the container, and a non-null view replaces any earlier child.
     * An Android view that already has a parent cannot be added here.
     */
    public TwoButtonDialog contentView(View v) {
        mContentView = v;
        if (mViewContainer != null) {
            if (v != null) {
                mViewContainer.setVisibility(View.VISIBLE);
                mViewContainer.removeAllViews();
                mViewContainer.addView(mContentView);
            } else {
                mViewContainer.removeAllViews();
                mViewContainer.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Once the views exist, this empties the container and drops the reference. Showing the same
     * instance again therefore shows no custom content until contentView is called again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mViewContainer != null) {
            mViewContainer.removeAllViews();
            if (mContentView != null) {
                mContentView = null;
            }
        }
    }

    public TwoButtonDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Writes false under the key for the current tag, so a custom tag must be set with
     * doNotWarnAgain before calling this.
     */
    public TwoButtonDialog reset() {
        setPref(false);
        return this;
    }

    public TwoButtonDialog doNotWarnAgain(boolean enabled, String tag) {
        mDoNotWarnAgainFlag = enabled;
        mDoNotWarnAgainTag = tag; // Use custom tag to clear don't warn again effects.
        return this;
    }
    public TwoButtonDialog onDoNotWarnFallback(Runnable fallback) {
        mDoNotWarnFallback = fallback;
        return this;
    }

    /**
     * Nothing happens while the activity is finishing. If the flag for the current tag is true, or
     * there is no preference store, the fallback runs in place of the dialog. Exceptions thrown by
     * super.show are caught, so the caller never sees them.
     */
    @Override
    public void show() {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mSp != null && !mSp.getBoolean(getPrefTag(), false)) {
                try {
                    super.show();
                } catch (Exception e) {
                    if (mActivity != null) {
                        mActivity.isFinishing();
                    }
                }
            } else {
                if (mDoNotWarnFallback != null) {
                    mDoNotWarnFallback.run();
                }
            }
        }
    }

    /**
     * The tag is read at call time, so changing it later moves the flag to a different key.
     */
    private String getPrefTag() {
        return String.format(TAG_FORMAT, mDoNotWarnAgainTag);
    }

    private void setPref(boolean value) {
        if (mSp != null) {
            // apply() writes in the background without blocking the click handler.
            mSp.edit().putBoolean(getPrefTag(), value).apply();
        }
    }

    public static TwoButtonDialog makeDialog(Activity activity) {
        return new TwoButtonDialog(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_core_view_dialog);

        mTvTitle = findViewById(R.id.title);
        mTvMessage = (TextView) findViewById(R.id.message);
        mViewContainer = (FrameLayout) findViewById(R.id.view_container);
        mBtnRight = findViewById(R.id.btn_right);
        mBtnLeft = findViewById(R.id.btn_left);
        mDoNotWarnAgainCheckBox = findViewById(R.id.do_not_warn_again);

        mBtnRight.setOnClickListener(onRightClicked);
        mBtnLeft.setOnClickListener(onLeftClicked);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // Replays stored values; a null or empty title or message hides its view because
        // TextUtils.isEmpty treats null as empty.
        title(mTitleText);
        message(mMessageText);
        contentView(mContentView);


        // Web URLs in the text are linked, while links that came with the HTML keep their ranges.
        if (mSpannableMessageText != null) {
            mTvMessage.setText(linkifyHTML(mSpannableMessageText, Linkify.WEB_URLS));
            mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mTvMessage.setLinkTextColor(ContextCompat.getColor(mActivity, R.color.link_blue));
            // Line spacing uses 0 extra pixels and a multiplier of 1.3.
            mTvMessage.setLineSpacing(0, (float) 1.3);
            mTvMessage.setVisibility(View.VISIBLE);
        }

        if (mLeftBtnText != null) {
            mBtnLeft.setText(mLeftBtnText);
        }
        // INVISIBLE keeps the hidden button's space, so the other button stays where it is.
        mBtnLeft.setVisibility(mIsLeftVisible ? View.VISIBLE : View.INVISIBLE);

        if (mRightBtnText != null) {
            mBtnRight.setText(mRightBtnText);
        }
        mBtnRight.setVisibility(mIsRightVisible ? View.VISIBLE : View.INVISIBLE);
        mDoNotWarnAgainCheckBox.setVisibility(mDoNotWarnAgainFlag ? View.VISIBLE : View.GONE);

        // Only when both buttons are hidden is the whole button row removed.
        if (!this.mIsLeftVisible && !this.mIsRightVisible) {
            findViewById(R.id.button_layout).setVisibility(View.GONE);
        }

        // The Runnable is read when the cancel happens, so cancelListener still takes effect if
        // called after creation. Any cancel listener set on the dialog before onCreate is replaced
        // here.
        setOnCancelListener(di -> {
            if (mOnCancelListener != null) {
                mOnCancelListener.run();
            }
        });
    }

    /**
     * The listener runs before the checkbox is checked, and the flag is saved only if the box is
     * ticked at click time.
     */
    private View.OnClickListener onRightClicked = view -> {
        if (mRightBtnListener != null)  {
            mRightBtnListener.onClicked(this, view);
        }
        if (mDoNotWarnAgainCheckBox != null
                && mDoNotWarnAgainCheckBox.isChecked()) {
            setPref(true);
        }
    };

    private View.OnClickListener onLeftClicked = view -> {
        if (mLeftBtnListener != null){
            mLeftBtnListener.onClicked(this, view);
        }
        if (mDoNotWarnAgainCheckBox != null
                && mDoNotWarnAgainCheckBox.isChecked()) {
            setPref(true);
        }
    };

    /**
     * Linkify.addLinks drops the URLSpans already in the text. For example, an HTML link on the
     * word "here" spanning 0 to 4 would be lost because "here" is not a web URL. The loop
     * afterwards puts each one back as a CustomURLSpan on the same range.
     */
    private Spannable linkifyHTML(CharSequence text, int mask) {
        Spannable buffer = new SpannableString(text);

        // remember the links that came with the HTML so they can be put back after Linkify
        URLSpan[] oldSpans = buffer.getSpans(0, buffer.length(), URLSpan.class);
        LinkSpec[] specs = new LinkSpec[oldSpans.length];
        for (int i = 0; i < oldSpans.length; i++) {
            specs[i] = new LinkSpec(new CustomURLSpan(oldSpans[i].getURL()), buffer.getSpanStart(oldSpans[i]),
                    buffer.getSpanEnd(oldSpans[i]));
        }

        Linkify.addLinks(buffer, mask);

        for (LinkSpec spec : specs) {
            buffer.setSpan(spec.span, spec.start, spec.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return buffer;
    }

    /**
     * Holds a link span with its start and end so it can be put back after Linkify changes the
     * text's spans.
     */
    static final class LinkSpec {
        final CustomURLSpan span;
        final int start;
        final int end;

        LinkSpec(CustomURLSpan span, int start, int end) {
            this.span = span;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * The dialog is handed to the callback so it can dismiss it, because clicks do not close it.
     */
    public interface OnButtonClicked {
        void onClicked(Dialog dialog, View v);
    }

}
