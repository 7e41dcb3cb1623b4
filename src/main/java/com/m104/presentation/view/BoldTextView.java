/*
 * AppCompatTextView that always uses a bold sans-serif typeface. Every constructor first runs the
 * super constructor and then applies the typeface, so any typeface set through XML attributes is
 * replaced.
 */
package com.m104.presentation.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 粗體顯示的 TextView
 */
public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context) {
        super(context);
        setFontBold(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontBold(context);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFontBold(context);
    }

    /**
     * The context argument is not read; the style comes only from the fixed sans-serif and bold
     * pair.
     */
    private void setFontBold(Context context) {
        setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }
}
