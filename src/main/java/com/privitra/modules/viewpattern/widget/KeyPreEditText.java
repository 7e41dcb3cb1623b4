/*
 * EditText that hands key events to a caller-supplied callback before the input method handles
 * them. Once a callback is set, its return value replaces the default onKeyPreIme handling
 * entirely. Without one, the superclass behaves as usual.
 */
package com.privitra.modules.viewpattern.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyPreEditText extends AppCompatEditText {
    private KeyPreImeCallback mCallback;
    public KeyPreEditText(Context context) {
        super(context);
    }

    public KeyPreEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyPreEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setKeyPreImeCallback(KeyPreImeCallback callback) {
        mCallback = callback;
    }

    /**
     * With a callback set, super.onKeyPreIme is never called, so the callback alone decides
     * whether the event is consumed.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (mCallback != null) {
            return mCallback.onKeyPreIME(keyCode, event);
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public interface KeyPreImeCallback {
        boolean onKeyPreIME(int keyCode, KeyEvent event);
    }
}
