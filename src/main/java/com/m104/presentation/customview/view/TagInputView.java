/*
 * Extends the text input view with a tag submit button placed inside the input frame, and hands
 * the typed text to an OnTagSubmit callback. Submission comes either from the keyboard send action
 * or from a tap on the button, and both read the current text of the inner edit text. The button's
 * enabled state follows the error state and whether any text is entered, and the keyboard path
 * honours that state too. An invisible end drawable as wide as the button keeps the text from
 * running under it.
 */
package com.m104.presentation.customview.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.m104.presentation.R;

public class TagInputView extends TextInputView {

    private ImageButton tagAddView;
    private Drawable tagAddViewDummyDrawable;
    private OnTagSubmit onTagSubmit;

    public TagInputView(Context context) {
        super(context);
    }

    public TagInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the callback and returns this so the call can be chained.
     */
    public TagInputView onSubmit(OnTagSubmit onTagSubmit) {
        this.onTagSubmit = onTagSubmit;
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs after the superclass has finished inflating, since the button is attached to the
        // input frame obtained from it.
        updateTagAddView();
        getBinding().cvInnerEditText.setSingleLine();
        getBinding().cvInnerEditText.setEllipsize(TextUtils.TruncateAt.END);

        // A single line together with the send action turns the keyboard's enter key into a
        // submit.
        getBinding().cvInnerEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        getBinding().cvInnerEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId== EditorInfo.IME_ACTION_SEND) {
                    CharSequence inputText = getBinding().cvInnerEditText.getText();
                    // The keyboard path submits only while the button is enabled, so it obeys the
                    // same error and empty-text rules as a tap.
                    if (onTagSubmit != null &&
                            inputText != null &&
                            tagAddView != null && tagAddView.isEnabled()) {
                        onTagSubmit.onTagSubmit(inputText.toString());
                    }

                    requestFocus();

                    // Returning true consumes the send action even when nothing was submitted.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void setError(CharSequence text, boolean forceUpdate) {
        super.setError(text, forceUpdate);
        if(tagAddView!=null){
            // The button is enabled only with no error and some input: an empty error with text
            // abc enables it, while any error text disables it.
            tagAddView.setEnabled(TextUtils.isEmpty(text) && !TextUtils.isEmpty(getInputText()));
        }
    }

    private void updateTagAddView() {
        TextInputEditText textInputEdit = getTextInputEdit();
        FrameLayout inputFrame = getInputFrame();

        // The button is created once; later calls only refresh the spacer drawable.
        if (tagAddView == null && inputFrame != null) {
            tagAddView = (ImageButton) LayoutInflater.from(getContext()).inflate(R.layout.cv_tag_input_button, inputFrame, false);
            inputFrame.addView(tagAddView);

            // Disabled buttons receive no clicks, so this listener only checks the callback and
            // the text.
            tagAddView.setOnClickListener(v -> {
                if (onTagSubmit != null && textInputEdit.getText() != null) {
                    onTagSubmit.onTagSubmit(textInputEdit.getText().toString());
                }
            });

            tagAddView.setEnabled(!TextUtils.isEmpty(getInputText()));
        }

        if (tagAddViewDummyDrawable == null) {
            tagAddViewDummyDrawable = new ColorDrawable();
        }

        // A one-pixel-high empty drawable as wide as the button's minimum width reserves room at
        // the end of the text; with no button its width is 0.
        tagAddViewDummyDrawable.setBounds(0, 0, tagAddView != null ? tagAddView.getMinimumWidth() : 0, 1);

        Drawable[] relativeDrawables = TextViewCompat.getCompoundDrawablesRelative(textInputEdit);
        // Relative drawables are ordered start, top, end, bottom, so only the end slot is replaced
        // and the others are kept.
        TextViewCompat.setCompoundDrawablesRelative(
                textInputEdit,
                relativeDrawables[0],
                relativeDrawables[1],
                tagAddViewDummyDrawable,
                relativeDrawables[3]);
    }

    /**
     * Sets the button state directly; the next setError call recomputes it, and nothing happens
     * before the button exists.
     */
    public void setTagAddViewEnabled(boolean enabled) {
        if (enabled) {
            enableTagAddView();
        } else {
            disableTagAddView();
        }
    }

    private void disableTagAddView() {
        if (tagAddView != null) {
            tagAddView.setEnabled(false);
        }
    }

    private void enableTagAddView() {
        if (tagAddView != null) {
            tagAddView.setEnabled(true);
        }
    }

    public interface OnTagSubmit {
        void onTagSubmit(CharSequence tag);
    }
}
